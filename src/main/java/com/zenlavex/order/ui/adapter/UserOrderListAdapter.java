/*
 * Renders the user's orders, setting each row's status text, colour and buy button from the
 * order's group status. Unpaid orders still inside their payment window can run a per-row
 * countdown to the deadline. Timers live in a map keyed by adapter position, so rebinding a row
 * cancels its old timer before starting another, and cancelAllTimers stops every stored timer.
 * When a deadline is found passed, either at bind time or when a timer finishes, the item itself
 * is switched to status -1, so later binds take the expired branch directly.
 */
package com.zenlavex.order.ui.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.entity.order.MyOrdersEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.order.R;

/**
 * 我的订单
 */
public class UserOrderListAdapter extends BaseAdapter<MyOrdersEntity.ListBean> {
    /**
     * Timers are only ever put into this map, never removed. A new countdown at the same position
     * replaces the entry after the old timer is cancelled.
     */
    private final SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    public UserOrderListAdapter(RecyclerView mRecyclerView) {
        super(mRecyclerView, R.layout.item_my_orders);
    }

    private void startCountDown(@NonNull BaseViewHolder helper, TextView mTvStatus, TextView mBuy, MyOrdersEntity.ListBean item) {
        /*
         * 通过有效期结束时间和当前时间，计算出倒计时的时间差
         */
        mTvStatus.setVisibility(View.VISIBLE);

        // Milliseconds left until the payment deadline. The caller only gets here when the end
        // time is still ahead, so this is positive; for example, an end time 90,000 ms ahead gives
        // a countdown of about 90 seconds.
        long mSecond = item.getValidPeriodEndTime() - System.currentTimeMillis();

        // Stops an earlier timer for this position so it no longer writes into this row's views.
        if (countDownTimers.get(helper.getAdapterPosition()) != null) {
            countDownTimers.get(helper.getAdapterPosition()).cancel();
        }
        CountDownTimer mCountDownTimer = new CountDownTimer(mSecond, 1000) {

            @Override
            public void onFinish() {
                //手动修改文字
                mTvStatus.setText("已过期");
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                mBuy.setText("重新购买");
                // Order types 3 and 4 lose the buy button once expired, and other types keep it
                // with the buy-again text.
                if (item.getPtype() == 3 || item.getPtype() == 4) {
                    mBuy.setVisibility(View.GONE);
                }
                // Changes the data, not just the view, so a rebind after expiry goes through case
                // -1 instead of starting a new countdown.
                item.setOrderGroupStatus(-1);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (null != mTvStatus) {
                    // Whole seconds come from integer division, so 59,600 ms becomes 59 before
                    // TimeUtils.change formats it.
                    mTvStatus.setText(String.format("待付款 %s", TimeUtils.change((int) (millisUntilFinished / 1000))));
                }
            }
        }.start();

        // Stored under the position read at bind time, and cancelAllTimers reaches timers only
        // through this map.
        countDownTimers.put(helper.getAdapterPosition(), mCountDownTimer);
    }

    /**
     * 取消所有的倒计时
     */
    public void cancelAllTimers() {
        if (countDownTimers != null) {
            int size = countDownTimers.size();
            // Cancels each stored timer but leaves every entry in the map.
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrdersEntity.ListBean item) {
        // Keeps this holder out of the recycler pool, so views captured by a running countdown are
        // not rebound to a different order.
        helper.setIsRecyclable(false);
        helper.setText(R.id.tv_title, item.getProductTitle());

        helper.setText(R.id.tv_price, "¥" + item.getTotalFee());
        helper.setText(R.id.tv_order_no, "订单号：" + item.getOrderno());
        TextView mTvStatus = (TextView) helper.getView(R.id.tv_status);
        TextView mBuy = (TextView) helper.getView(R.id.tv_buy);
        // As the texts show, 0 is unpaid, 1 paid, -2 refunded, -3 partly refunded and -1 expired.
        // Any other value leaves the row's status views untouched.
        switch (item.getOrderGroupStatus()) {
            case 0:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.red_fc4825));

                /*
                 *   - 倒计时开始
                 *   - 倒计时结束变更为已过期，不展示去支付，重新购买代替
                 */
                if (item.getValidPeriodEndTime() > System.currentTimeMillis()) {//还在支付时间内
                    if (item.isIsShowCountDown()) { // 显示倒计时
                        startCountDown(helper, mTvStatus, mBuy, item);
                    } else {
                        mTvStatus.setVisibility(View.INVISIBLE);
                    }
                    // For play type 5, the pay button is hidden once the sign-up time has passed,
                    // even though the payment window is still open.
                    if (item.getPlayType() == 5 && item.getSignUpTime() < System.currentTimeMillis()) {
                        mBuy.setVisibility(View.GONE);
                    } else {
                        mBuy.setText("去支付");
                        mBuy.setVisibility(View.VISIBLE);
                    }
                } else {
                    //手动修改文字
                    mTvStatus.setText("已过期");
                    mTvStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                    if (item.getPtype() == 3 || item.getPtype() == 4) {
                        mBuy.setVisibility(View.GONE);
                    } else {
                        mBuy.setVisibility(View.VISIBLE);
                    }
                    // Same effect as the timer's onFinish: the item becomes -1, so the next bind
                    // uses case -1.
                    item.setOrderGroupStatus(-1);
                }

                break;
            case 1:
                // Here setGone with false hides the buy button.
                helper.setText(R.id.tv_status, "已付款").setGone(R.id.tv_buy, false);
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                break;
            case -2:
                mTvStatus.setText("已退款");
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                mBuy.setVisibility(View.GONE);
                break;
            case -3:
                mTvStatus.setText("部分退款");
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                mBuy.setVisibility(View.GONE);
                break;
            case -1:
                mTvStatus.setTextColor(ContextCompat.getColor(mContext, com.zenlavex.lib_base.R.color.gray_999));
                mTvStatus.setText("已过期");
                mBuy.setText("重新购买");
                if (item.getPtype() == 3 || item.getPtype() == 4) {
                    mBuy.setVisibility(View.GONE);
                } else {
                    mBuy.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
