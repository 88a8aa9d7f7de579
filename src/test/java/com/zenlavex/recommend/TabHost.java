package com.zenlavex.recommend;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.recommend.ui.MainRecommendFragment;
import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;

/** Holds tab 0 the way the main screen does (the main screen is tested with its own issue). */
public class TabHost extends BaseBindingActivity<BasePresenter, ViewBinding> {
    MainRecommendFragment tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tab = new MainRecommendFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    /** The home feed inside the tab, once the tab has added it. */
    MainRecommendChildFragment feed() {
        Steps.waitFor("the feed", () -> !tab.getChildFragmentManager().getFragments().isEmpty());
        return (MainRecommendChildFragment) tab.getChildFragmentManager().getFragments().get(0);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected ViewBinding initViewBinding() {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
