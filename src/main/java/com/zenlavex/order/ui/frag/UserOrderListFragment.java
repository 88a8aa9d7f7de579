/*
 * A list fragment that shows the user's orders, pages them by creation time and opens order
 * details on tap. When mIsLoadMorePage is set, getData builds the cursor from the last loaded item
 * and passes it to the presenter. The presenter's results come back through notifyOrderData into
 * updateData. After the view is created, the fragment subscribes to payment result events, and
 * each event resets paging and reloads from the first page. Tapping an order whose group status is
 * -1, 0 or 1 records a tracking location and opens the details page with that item; taps on other
 * statuses are ignored.
 */
package com.zenlavex.order.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.common.entity.order.MyOrdersEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.lib_base.databinding.CommonRefreshListBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.listener.OnItemClickListener;
import com.zenlavex.order.ui.adapter.UserOrderListAdapter;
import com.zenlavex.order.ui.contract.UserOrderListContract;

import java.util.List;

/**
 * @category 订单列表页面
 */
public class UserOrderListFragment extends BaseBindingListFragment<UserOrderListContract.Presenter, CommonRefreshListBinding, MyOrdersEntity.ListBean, UserOrderListAdapter>
        implements UserOrderListContract.UiView {

    @Override
    protected void getData() {
        // A null cursor asks for the first page.
        String createTime = null;
        if (mIsLoadMorePage) {
            //加载更多时以最后一条数据的创建时间请求
            int size = getAdapter().getData().size();
            // With 20 items loaded, the cursor is the createtime of the item at index 19,
            // converted to a string. This requires the adapter to hold at least one item whenever
            // load-more runs.
            createTime = String.valueOf(getAdapter().getData().get(size - 1).getCreatetime());
        }

        //请求数据
        getPresenter().getMyOrderList(createTime, mIsLoadMorePage);
    }

    @Override
    public void notifyOrderData(List<MyOrdersEntity.ListBean> beans, boolean isCanLoadMore) {
        updateData(beans, isCanLoadMore);
    }


    @Override
    public void onDestroy() {
        if (null != getAdapter()) {
            // The null check covers a fragment destroyed before its adapter exists; the adapter's
            // timers are cancelled before the parent teardown.
            getAdapter().cancelAllTimers();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(payResultEvent -> {
            //刷新数据
            mIsLoadMorePage = false;
            getData();
        }).isDisposed();

        setOnItemClickListener(new OnItemClickListener<UserOrderListAdapter, MyOrdersEntity.ListBean>() {
            @Override
            protected void onItemClick(UserOrderListAdapter adapter, View view, int position, MyOrdersEntity.ListBean item) {
                if (item.getOrderGroupStatus() != -1 && item.getOrderGroupStatus() != 0 && item.getOrderGroupStatus() != 1) {
                    //只有状态为 -1、0、1 的订单可进入详情
                    return;
                }
                //埋点
                EventTrackingHelper.newInstance(UserOrderListFragment.this.getContext()).updatePageLastEventLocation(UserOrderListFragment.this, "order_my_orders@items");
                //进入订单详情
                ARouterHelper.getInstance().startActivity("/Order/OrderDetails", "OrderInfo", item);
            }
        });
    }

    @Override
    protected Drawable getItemDecoration() {
        // Returning null supplies no divider drawable for the list.
        return null;
    }

    @Override
    protected UserOrderListAdapter createAdapter() {
        // The adapter is built around the fragment's list view mRvList.
        return new UserOrderListAdapter(mRvList);
    }

    @Override
    protected UserOrderListContract.Presenter createPresenter() {
        return new UserOrderListContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
