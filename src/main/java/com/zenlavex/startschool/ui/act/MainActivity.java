package com.zenlavex.startschool.ui.act;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.startschool.databinding.ActMainBinding;

/**
 * @Description: 首页（推荐、会员、学习中心、我的四个标签页）
 */
@Route(path = "/App/Main")
public class MainActivity extends BaseBindingActivity<BasePresenter, ActMainBinding> {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ActMainBinding initViewBinding() {
        return ActMainBinding.inflate(getLayoutInflater());
    }
}
