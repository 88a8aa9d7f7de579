/*
 * Opens a live-course detail screen. showPage passes the course id under "courseId" with
 * FLAG_ACTIVITY_NEW_TASK, so non-Activity contexts can start it, and logs a stats event. onCreate
 * only sets the act_livedetail layout and does not read that id.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.stat.StatService;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

/**
 * 直播课程详情页面
 */
public class LiveCourseDetailActivity extends AppBaseActivity {

    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, LiveCourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        StatService.trackCustomKVEvent(context, "homepage_courseDetail_liveInteraction", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_livedetail);
    }


}
