/*
 * Shows the course screen by loading the act_my_course layout after the base activity setup, with
 * no further behavior.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

public class MyCourseActivity extends AppBaseUiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_course);
    }
}
