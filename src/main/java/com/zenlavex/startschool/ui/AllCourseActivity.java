/*
 * Opens the all-course screen: showPage packs two course-type ids and two selected positions into
 * the intent, while onCreate only inflates act_allcourse and hides the toolbar.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.os.Bundle;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

public class AllCourseActivity extends AppBaseUiActivity {
    /**
     * Readers of these extras must use the same keys: key_coursetype_param1 and 2 for the ids and
     * key_coursepos1 and 2 for the positions.
     */
    public static void showPage(AppBaseActivity context, String sid1, String sid2, int selepos1, int selepos2) {
        Intent intent = new Intent(context, AllCourseActivity.class);
        intent.putExtra("key_coursetype_param1", sid1);
        intent.putExtra("key_coursetype_param2", sid2);
        intent.putExtra("key_coursepos1", selepos1);
        intent.putExtra("key_coursepos2", selepos2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_allcourse);
        hideToolbar();
    }
}
