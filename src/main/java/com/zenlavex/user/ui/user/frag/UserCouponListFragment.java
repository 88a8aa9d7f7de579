/*
 * One tab of the user's coupon list, showing coupons of a single status in one list with no
 * paging. newInstance stores the status, getData passes it to the presenter, and the reply arrives
 * in notifyData, which hands it to updateData. The adapter also receives the status. A
 * CodeTurnCouponSuccessEvent on RxBus reloads the tab.
 */
package com.zenlavex.user.ui.user.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.user.MyCouponEntity;
import com.zenlavex.common.event.user.CodeTurnCouponSuccessEvent;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.user.ui.user.adapter.MyCouponListAdapter;
import com.zenlavex.user.ui.user.contract.UserCouponListFragContract;

import java.util.List;

public class UserCouponListFragment extends BaseBindingListFragment<UserCouponListFragContract.Presenter, CommonRefreshListBinding, MyCouponEntity, MyCouponListAdapter> implements UserCouponListFragContract.UiView {

    private String tabTitle;
    /**
     * Set only through newInstance; otherwise it stays 0, and it drives both the request and the
     * adapter.
     */
    private int couponStatus = 0;

    public static UserCouponListFragment newInstance(String title, int couponType) {
        UserCouponListFragment fragment = new UserCouponListFragment();

        fragment.tabTitle = title;
        fragment.couponStatus = couponType;

        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 清除背景色
        getBinding().rvList.setBackground(null);

        subscribeCouponTurnEvent();
    }

    private void subscribeCouponTurnEvent() {
        // Every CodeTurnCouponSuccessEvent calls retryLoad, so each subscribed tab reloads its
        // coupons.
        RxBus.getInstance().toObservable(this, CodeTurnCouponSuccessEvent.class).subscribe(couponTurnSuccessEvent -> retryLoad()).isDisposed();
    }

    @Override
    protected void getData() {
        // One request returns all coupons for this status.
        getPresenter().getMyCouponList(couponStatus);
    }

    @Override
    public void notifyData(List<MyCouponEntity> couponList, boolean dataSuccess) {
        updateData(couponList, dataSuccess);
    }

    @Override
    protected boolean isEnableLoadMore() {
        // Load-more is off because the presenter delivers the full list at once.
        return false;
    }

    @Override
    protected UserCouponListFragContract.Presenter createPresenter() {
        return new UserCouponListFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected MyCouponListAdapter createAdapter() {
        // The adapter receives the same status that is used for the request.
        return new MyCouponListAdapter(this, mRvList, couponStatus);
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }
}
