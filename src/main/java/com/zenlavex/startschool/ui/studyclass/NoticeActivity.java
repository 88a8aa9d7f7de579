/*
 * Shows the act_notice layout for a course. The id passed to showPage travels only as the
 * key_courseId extra, since onCreate just sets the layout and hands nothing on itself.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * The class's notices (NoticeFragment), for the course (key_courseId).
 */
public class NoticeActivity extends AppBaseUiActivity {

    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, NoticeActivity.class);
        intent.putExtra("key_courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_notice);
    }
}
