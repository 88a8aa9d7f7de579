/*
 * Bottom-anchored dialog that prices three installment options (3, 6 and 12 terms) for one total
 * and lets the user pick one. The constructor binds the views, lays out the window and calls
 * notifyDataChange. That method recomputes all six amount strings through countPrice, then
 * setCurrentPrice copies the selected term's pair and reports it to the listener. A click on a
 * term row stores the term in num, swaps the row backgrounds, recomputes and closes the dialog.
 * setPrice reruns the same recomputation, and the price field is the shared input of every
 * calculation method.
 */
package com.zenlavex.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenlavex.common.R;
import com.zenlavex.common.databinding.DialogAntCreditPayBinding;
import com.zenlavex.lib_base.util.LogUtils;

import java.math.BigDecimal;

/**
 * The dialog is its own click listener, so the three term rows and the close label share one
 * onClick, which tells them apart by view id.
 */
public class AntCreditPayDialog extends Dialog implements View.OnClickListener {
    LinearLayout llyThree, llySix, llyTwelve;
    TextView tvThreeMonthPrice, tvSixMonthPrice, tvTwelveMonthPrice;
    TextView tvThreeCharge, tvSixCharge, tvTwelveCharge;
    TextView tvClose;

    private Context mContext;
    private AntCreditPayListener listener;

    /**
     * Total price. It is converted with BigDecimal.valueOf, which uses the double's shortest
     * decimal string, so 1000.0 enters the arithmetic as 1000.0 and not as a long binary
     * expansion.
     */
    private double price;
    /**
     * Selected term count. It starts at 3, and onClick only ever sets 3, 6 or 12, which are
     * exactly the cases setCurrentPrice handles.
     */
    private int num = 3;

    /**
     * Two-decimal strings filled by countPrice. Each *Price is principal plus fee per term, and
     * each *Charge is fee per term. currentPrice and currentCharge copy whichever pair num
     * selects.
     */
    private String threePrice;
    private String sixPrice;
    private String currentPrice;
    private String twelvePrice;
    private String threeCharge;
    private String sixCharge;
    private String currentCharge;
    private String twelveCharge;

    public AntCreditPayDialog(@NonNull Context context, double price) {
        super(context);
        mContext = context;
        this.price = price;
        // Inflated with no parent and not attached, so the root can be handed to setContentView in
        // initView.
        DialogAntCreditPayBinding binding = DialogAntCreditPayBinding.inflate(LayoutInflater.from(context), null, false);
        llyThree = binding.llyThree;
        tvThreeMonthPrice = binding.tvThreeMonthPrice;
        tvThreeCharge = binding.tvThreeCharge;
        llySix = binding.llySix;
        tvSixMonthPrice = binding.tvSixMonthPrice;
        tvSixCharge = binding.tvSixCharge;
        llyTwelve = binding.llyTwelve;
        tvTwelveMonthPrice = binding.tvTwelveMonthPrice;
        tvTwelveCharge = binding.tvTwelveCharge;
        tvClose = binding.tvClose;

        // Must run after every view field above is assigned, because it ends in notifyDataChange,
        // which writes to the six TextViews. The listener is still null here, so this first
        // computation reports to no one.
        initView(binding.getRoot());
        setOnClickListener();
    }

    /**
     * Fee per term: price times rate, split over num terms and rounded half-up to two decimals.
     * For price 1000 at 0.023 over 3 terms, the total fee is 23.000 and each term is 23 / 3 =
     * 7.67. A num of zero would make divide throw ArithmeticException.
     */
    private BigDecimal countFee(int num, double fee) {
        LogUtils.logD("花呗——总价：" + price + "---期数：" + num + "---费率：" + fee);
        BigDecimal feePrice = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(fee));
        LogUtils.logD("花呗——总服务费：" + feePrice.toString());
        BigDecimal finalPrice = feePrice.divide(new BigDecimal(num), 2, BigDecimal.ROUND_HALF_UP);
        LogUtils.logD("花呗——每期费用：" + finalPrice.toString());
        return finalPrice;
    }

    /**
     * Each rate is a fraction of the whole price, charged once and then spread over the terms. The
     * same literal feeds both calls of an option, so its fee and combined price stay consistent
     * only if both are edited together.
     */
    private void countPrice() {
        //3期   0.023
        threeCharge = countFee(3, 0.023).toString();
        threePrice = countPrinAndFee(3, 0.023).toString();
        //6期   0.045
        sixCharge = countFee(6, 0.045).toString();
        sixPrice = countPrinAndFee(6, 0.045).toString();
        //12期  0.075
        twelveCharge = countFee(12, 0.075).toString();
        twelvePrice = countPrinAndFee(12, 0.075).toString();
    }

    /**
     * Principal alone per term, rounded half-up to two decimals; 1000 over 12 terms gives 83.33.
     */
    private BigDecimal countPrin(int num) {
        BigDecimal finalPrice = BigDecimal.valueOf(price).divide(new BigDecimal(num), 2, BigDecimal.ROUND_HALF_UP);
        LogUtils.logD("花呗——每期本金：" + finalPrice.toString() + "---期数：" + num);
        return finalPrice;
    }

    /**
     * Plain sum of two amounts, with none of the rounding the public overload applies.
     */
    private BigDecimal countPrinAndFee(BigDecimal down, BigDecimal up) {
        return up.add(down);
    }

    private String getString(int strRes) {
        return mContext.getResources().getString(strRes);
    }

    /**
     * Edits the window's own attribute object: full width, height wrapped to content, anchored to
     * the bottom edge.
     */
    private WindowManager.LayoutParams initParams() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        return windowParams;
    }

    private void initView(View root) {
        setContentView(root);
        // A touch outside does not close the dialog; the close label or a term choice does.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawables visible, with
            // no default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        onWindowAttributesChanged(initParams());
        notifyDataChange();
    }

    /**
     * The order matters. countPrice must fill the six strings before setCurrentPrice copies and
     * reports one pair, and before the TextViews are formatted with them.
     */
    private void notifyDataChange() {
        countPrice();
        setCurrentPrice(num);
        tvThreeMonthPrice.setText(String.format(getString(R.string.ant_each_price), threePrice));
        tvSixMonthPrice.setText(String.format(getString(R.string.ant_each_price), sixPrice));
        tvTwelveMonthPrice.setText(String.format(getString(R.string.ant_each_price), twelvePrice));
        tvThreeCharge.setText(String.format(getString(R.string.ant_charge), threeCharge));
        tvSixCharge.setText(String.format(getString(R.string.ant_charge), sixCharge));
        tvTwelveCharge.setText(String.format(getString(R.string.ant_charge), twelveCharge));
    }

    /**
     * The parameter is a term count, not a price. Any value other than 3, 6 or 12 keeps the
     * previous current pair, but the listener is still called.
     */
    private void setCurrentPrice(int currentPrice) {
        switch (currentPrice) {
            case 3:
                this.currentPrice = threePrice;
                this.currentCharge = threeCharge;
                break;
            case 6:
                this.currentPrice = sixPrice;
                this.currentCharge = sixCharge;
                break;
            case 12:
                this.currentPrice = twelvePrice;
                this.currentCharge = twelveCharge;
                break;
        }
        if (listener != null) {
            listener.onData(currentPrice, this.currentPrice, currentCharge);
        }
    }

    /**
     * Both getters return the selected term's strings as of the latest notifyDataChange.
     */
    public String getCurrentCharge() {
        return currentCharge;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    /**
     * A term row sets num, highlights itself and grays the other two, then recomputes, which fires
     * onData, and closes. The close label returns early, so it closes without recomputing or
     * notifying. The isShowing checks skip dismiss when the dialog is not on screen.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lly_three) {
            this.num = 3;
            llyThree.setBackgroundResource(R.drawable.shape_around_yellow2_radius2);
            llySix.setBackgroundResource(R.drawable.shape_around_gray_radius2);
            llyTwelve.setBackgroundResource(R.drawable.shape_around_gray_radius2);
        } else if (viewId == R.id.lly_six) {
            this.num = 6;
            llyThree.setBackgroundResource(R.drawable.shape_around_gray_radius2);
            llySix.setBackgroundResource(R.drawable.shape_around_yellow2_radius2);
            llyTwelve.setBackgroundResource(R.drawable.shape_around_gray_radius2);
        } else if (viewId == R.id.lly_twelve) {
            this.num = 12;
            llyThree.setBackgroundResource(R.drawable.shape_around_gray_radius2);
            llySix.setBackgroundResource(R.drawable.shape_around_gray_radius2);
            llyTwelve.setBackgroundResource(R.drawable.shape_around_yellow2_radius2);
        } else if (viewId == R.id.tv_close) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }
        notifyDataChange();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Register the listener before a selection or setPrice to receive onData. The call made during
     * construction cannot reach it.
     */
    public void setListener(AntCreditPayListener listener) {
        this.listener = listener;
    }

    public void setOnClickListener() {
        llyThree.setOnClickListener(this);
        llySix.setOnClickListener(this);
        llyTwelve.setOnClickListener(this);
        tvClose.setOnClickListener(this);
    }

    /**
     * Replaces the total and recomputes every option, then reports the currently selected term.
     */
    public void setPrice(double price) {
        this.price = price;
        notifyDataChange();
    }

    /**
     * Per-term total including fee. The principal share and the fee share are each divided at five
     * decimals, summed, and only then rounded half-up to two. For 1000 over 3 terms at 0.023,
     * 333.33333 + 7.66667 = 341.00000, which gives 341.00. It is computed on its own, not by
     * adding the rounded charge to a rounded principal.
     */
    public BigDecimal countPrinAndFee(int num, double fee) {
        BigDecimal down = BigDecimal.valueOf(price).divide(new BigDecimal(num), 5, BigDecimal.ROUND_HALF_UP);
        BigDecimal up = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(fee)).divide(new BigDecimal(num), 5, BigDecimal.ROUND_HALF_UP);
        return down.add(up).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Receives the term count, the per-term total and the per-term fee whenever the selection is
     * recomputed.
     */
    public interface AntCreditPayListener {
        void onData(int num, String price, String charge);
    }
}
