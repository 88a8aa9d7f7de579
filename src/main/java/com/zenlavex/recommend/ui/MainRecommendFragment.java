package com.zenlavex.recommend.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.recommend.R;
import com.zenlavex.recommend.databinding.FragMainRecommendBinding;
import com.zenlavex.recommend.ui.frag.MainRecommendChildFragment;

/**
 * Tab 0 of the main screen: the title bar with the search bar and the message entry with its
 * unread badge, above the home feed (MainRecommendChildFragment), whose banner tints the bar.
 */
public class MainRecommendFragment extends BaseBindingFragment<MainRecommendContract.Presenter, FragMainRecommendBinding>
        implements MainRecommendContract.UiView {

    private MainRecommendChildFragment childFragment;

    /**
     * Called by the feed when the banner page changes, with the tint of that page.
     */
    public void setTitleBarBackgroundColor(@ColorInt int color) {
        getBinding().llyToolbarRecommend.setBackgroundColor(color);
    }

    @Override
    public void updateMessageUnreadCount(int unreadCount) {
        if (unreadCount > 0) {
            getBinding().tvUnreadTips.setText(String.valueOf(unreadCount));
            getBinding().tvUnreadTips.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvUnreadTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title bar starts below the status bar.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            getBinding().llyToolbarRecommend.setPadding(0, statusBarHeight, 0, 0);
        }
        if (childFragment == null) childFragment = (MainRecommendChildFragment) getChildFragmentManager().findFragmentById(R.id.fly_recommend_content);
        if (childFragment == null) {
            childFragment = new MainRecommendChildFragment();
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fly_recommend_content, childFragment)
                    .commitAllowingStateLoss();
        }
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> getPresenter().getMessageUnreadCount())
                .isDisposed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Messages read elsewhere lower the badge when the tab shows again.
        getPresenter().getMessageUnreadCount();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().llySearch.setOnClickListener(this);
        getBinding().rlyMyMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.lly_search) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "home_index@search");
            ARouterHelper.getInstance().startActivity("/Search/Search");
        } else if (v.getId() == R.id.rly_my_msg) {
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "home_index@message");
                ARouterHelper.getInstance().startActivity("/User/MessageCenter");
            }
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    protected MainRecommendContract.Presenter createPresenter() {
        return new MainRecommendContract.Presenter(this);
    }

    @Override
    protected FragMainRecommendBinding initViewBinding() {
        return FragMainRecommendBinding.inflate(getLayoutInflater());
    }
}
