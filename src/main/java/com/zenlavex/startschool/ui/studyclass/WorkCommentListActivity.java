/*
 * Screen that lists the comments of one work item. showPage stores the work id and a showPublish
 * flag as extras. onCreate loads the layout and, only when the flag is true, adds a right-hand
 * icon that opens WorkCommentActivity for the same work id.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

public class WorkCommentListActivity extends AppBaseUiActivity {
    String workId;
    boolean showPublish;
    public static void showPage(Context context, String workId, boolean showPublish){
        Intent intent = new Intent(context, WorkCommentListActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("showPublish", showPublish);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_comment_list);
        workId = getIntent().getStringExtra("workId");
        // Defaults to false, so a caller that omits the extra gets no publish icon.
        showPublish = getIntent().getBooleanExtra("showPublish",false);
        if (showPublish){
            setRightIconTextView(getResources().getString(R.string.ic_bianji), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 0 is always passed here; WorkCommentListFragment reloads on any
                    // CommitCommentEvent, whatever position it carries.
                    WorkCommentActivity.showPage(mContext,workId,0);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
