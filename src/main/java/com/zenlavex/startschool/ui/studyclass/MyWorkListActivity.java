/*
 * Opens the act_my_work_list layout for a course. showPage puts the course id under key_courseId,
 * and onCreate only sets the layout, so anything in it that needs the course must read
 * key_courseId from this activity's intent.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * The student's works of the class (MyWorkListFragment), for the course (key_courseId).
 */
public class MyWorkListActivity extends AppBaseUiActivity {

    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, MyWorkListActivity.class);
        intent.putExtra("key_courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_work_list);
    }
}
