/*
 * Screen for writing a comment on one work item. showPage passes a work id and a list position as
 * extras, and onCreate reads them, binds the input field and adds a right-hand title action. That
 * action either warns about empty text or submits it. On success it posts a CommitCommentEvent
 * carrying the position on the shared bus, shows a toast and closes; on failure it only shows a
 * toast and stays open.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.event.CommitCommentEvent;
import com.zenlavex.startschool.net.StudyApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;

public class WorkCommentActivity extends AppBaseUiActivity {
    /**
     * Target of the comment, taken from the intent; it is null if the starting intent had no
     * workId extra.
     */
    String workId;
    /**
     * Sent back in the posted event, and -1 when the extra is missing.
     */
    int position;
    @BindView(R.id.et_comment_input)
    EditText mEtCommentInput;

    public static void showPage(Context context, String workId, int position){
        Intent intent = new Intent(context, WorkCommentActivity.class);
        intent.putExtra("workId", workId);
        intent.putExtra("position", position);
        // NEW_TASK lets callers pass a non-activity Context, which startActivity otherwise
        // rejects.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_comment);
        // Binding must follow setContentView so the input field can be found under the decor view.
        ButterKnife.bind(this);
        workId = getIntent().getStringExtra("workId");
        position = getIntent().getIntExtra("position",-1);
        setRightTextView("评论", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected; whitespace-only text counts as content
                // and is submitted.
                if (TextUtils.isEmpty(mEtCommentInput.getText().toString()))
                    CustomToastDialog.showCustomToastDialogSigh(getString(R.string.please_input_comment_content),WorkCommentActivity.this);
                else
                    commitComment();
            }
        });
    }

    private void commitComment() {
        // The user id comes from the stored user info, so a user record is expected to be present.
        // The text is read again here, at send time.
        StudyApis.getInstance(mContext).submitWorkComment(TAG, workId, String.valueOf(PMNewsSpf.getInstance().getUserInfo().getUid()), mEtCommentInput.getText().toString(), new BaseApi.OnApiResponseListener<ApiEntity>() {
            @Override
            public void onApiResponse(ApiEntity<ApiEntity> result) {
                if (result.isOk()) {
                    // Subscribers such as WorkCommentListFragment reload their list when this
                    // event arrives.
                    BusHelper.getInstance().post(new CommitCommentEvent(position));
                    showToast("发表评论成功");
                    finish();
                }else
                    showToast("评论失败");
            }
        });
    }

    @Override
    protected void handlePageBack() {
        // Back first dismisses the soft keyboard if it is showing. Only a back press with the
        // keyboard hidden closes the screen.
        if (UiUtils.isShowSoftInput(mEtCommentInput)){
            UiUtils.hideSoftInput(mEtCommentInput);
        }else {
            finish();
        }
    }
}
