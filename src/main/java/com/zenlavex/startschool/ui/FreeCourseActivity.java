/*
 * Shows the free-course screen by inflating act_freecourse, with no logic beyond the base
 * activity's setup.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * Description:免费课程
 */
public class FreeCourseActivity extends AppBaseUiActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_freecourse);
    }
}
