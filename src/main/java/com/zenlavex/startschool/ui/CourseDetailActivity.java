/*
 * Opens the course detail screen and records an analytics event each time it is opened; the screen
 * itself only inflates its layout.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.stat.StatService;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

/**
 * 课程详情页面
 */
public class CourseDetailActivity extends AppBaseActivity {

    public static void showPage(Context page, String courseId) {
        Intent intent = new Intent(page, CourseDetailActivity.class);
        intent.putExtra("key_courseId", courseId);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        page.startActivity(intent);
        // The custom event is logged through StatService with no key-value properties.
        StatService.trackCustomKVEvent(page, "homepage_courseDetail_live", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coursedetail);
    }
}
