/*
 * Displays the act_my_studyrecord layout inside the AppBaseUiActivity frame, with no logic of its
 * own beyond setting the content view.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

public class MyStudyRecordActivity extends AppBaseUiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_studyrecord);
    }
}
