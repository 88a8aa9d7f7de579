/*
 * Lets the user write a comment on a piece of work and post it from a toolbar action. onCreate
 * hands the intent's work id and list position to the presenter, which sends the comment and
 * reports the position back on success. Back first closes the soft keyboard and only leaves on the
 * next press.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.ActStudyWorkCommentBinding;

@Route(path = "/StudyCenter/WorkComment")
public class WorkCommentActivity extends BaseBindingUiActivity<WorkCommentContract.Presenter, ActStudyWorkCommentBinding> implements WorkCommentContract.UiView{

    @Override
    public ActStudyWorkCommentBinding initViewBinding() {
        return ActStudyWorkCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WorkCommentContract.Presenter createPresenter() {
        return new WorkCommentContract.Presenter(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getPresenter().mWorkId = getIntent().getStringExtra("workId");
        // Defaults to -1 when absent; it is only echoed back in the success event.
        getPresenter().mPosition = getIntent().getIntExtra("position", -1);

        addToolbarRightIconTextView("评论", 14, view -> {
            // 发布评论
            if (TextUtils.isEmpty(getBinding().etCommentInput.getText().toString())) {
                showIconToastWarning(getString(R.string.please_input_comment_content));
                return;
            }

            getPresenter().commitComment(getBinding().etCommentInput.getText().toString());
        });
    }


    @Override
    public void clickBack() {
        // A back press while the keyboard is open only hides it; a second press finishes the
        // screen.
        if (UiUtils.isShowSoftInput(getBinding().etCommentInput)) {
            UiUtils.hideSoftInput(getBinding().etCommentInput);
        } else {
            finish();
        }
    }

}
