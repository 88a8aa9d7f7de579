/*
 * Class notice page reached through its route; it only inflates its layout binding.
 */
package com.zenlavex.studycenter.ui.skillclass;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.studycenter.databinding.ActStudyNoticeBinding;

/**
 * <p/>
 * 技能课 入班后 入班公告页
 */
@Route(path = "/StudyCenter/ClassNotice",
        extras = 100001)
public class ClassNoticeActivity extends
        BaseBindingUiActivity<BasePresenter, ActStudyNoticeBinding> {

    @Override
    public ActStudyNoticeBinding initViewBinding() {
        return ActStudyNoticeBinding.inflate(getLayoutInflater());
    }

    /**
     * No presenter is created because the page loads nothing.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
