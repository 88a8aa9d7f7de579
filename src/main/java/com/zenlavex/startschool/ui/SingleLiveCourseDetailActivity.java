/*
 * Opens a page that only shows the live course detail layout; the static launcher puts the course
 * id in the "courseId" extra, starts the page, then logs a custom analytics event through
 * StatService.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.stat.StatService;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

public class SingleLiveCourseDetailActivity extends AppBaseActivity {
    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, SingleLiveCourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        // The new-task flag lets callers start it from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        StatService.trackCustomKVEvent(context, "homepage_courseDetail_liveInteraction", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_single_livedetail);
    }
}
