/*
 * Hosts the work comment list screen. ARouter fills workId and publish, onCreate places a
 * WorkCommentListFragment in the ll_parent container, and when publish is true a toolbar edit icon
 * opens the /StudyCenter/WorkComment route for the same workId.
 */
package com.zenlavex.studycenter.ui.skillclass;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.CommonAddFragmentBinding;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;

/**
 * 作业评论列表
 */
@Route(path = "/StudyCenter/WorkCommentList")
public class WorkCommentListActivity extends BaseBindingUiActivity<BasePresenter, CommonAddFragmentBinding> {

    @Autowired(name = "workId")
    String workId;
    @Autowired(name = "publish")
    boolean publish;

    @Override
    protected BasePresenter createPresenter() {
        // The activity does no loading of its own; the hosted fragment builds its own presenter.
        return null;
    }

    @Override
    public CommonAddFragmentBinding initViewBinding() {
        return CommonAddFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the fragment manager restores the fragment it
        // already holds, so adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ll_parent, new WorkCommentListFragment())
                    .commitAllowingStateLoss();
        }

        if (publish) {
            // The composer route receives this workId plus a position of 0.
            addToolbarRightIconTextView(getString(com.zenlavex.lib_base.R.string.ic_edit_comment), v ->
                    ARouterHelper.getInstance().startActivity("/StudyCenter/WorkComment", "workId", workId, "position", 0));
        }
    }
}
