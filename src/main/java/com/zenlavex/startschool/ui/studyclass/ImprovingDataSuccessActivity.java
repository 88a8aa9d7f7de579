/*
 * Shows a static success screen. showPage passes a course id extra with the NEW_TASK flag,
 * onCreate only sets the layout, and onResume resets the title to a fixed string each time the
 * screen comes back to the foreground.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

/**
 * 完善资料成功的界面
 */
public class ImprovingDataSuccessActivity extends AppBaseUiActivity {



    public static void showPage(Context context, String courseId) {
        Intent intent = new Intent(context, ImprovingDataSuccessActivity.class);
        intent.putExtra("key_courseId", courseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_improving_data_success);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not only on creation, so the fixed title is reapplied after any
        // change made while the screen was away.
        updateTitle("用数据驱动产品和运营第1期1117班");
    }
}
