/*
 * Carries a payment outcome. The status is final and required by both constructors. The purchase
 * type defaults to -1, the UN_KNOWN code, unless it is passed in or set later.
 */
package com.zenlavex.common.event.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 支付回调的广播事件
 */

public class PayResultEvent {

    /**
     * 支付状态
     */
    private final int mStatus;

    /**
     * 购买的类型
     */
    @BUY_TYPE
    private int mBuyType = -1;


    /**
     * With this constructor the buy type stays -1 until setBuyType is called.
     */
    public PayResultEvent(@STATUS int paramsPayResultStatus) {
        mStatus = paramsPayResultStatus;
    }

    public int getBuyType() {
        return mBuyType;
    }

    public int getStatus() {
        return mStatus;
    }


    public void setBuyType(@BUY_TYPE int buyType) {
        mBuyType = buyType;
    }

    /**
     * 购买的类型
     */
    public PayResultEvent(@STATUS int paramsPayResultStatus, @BUY_TYPE int buyType) {
        mStatus = paramsPayResultStatus;
        mBuyType = buyType;
    }

    /**
     * Status codes use the range 0xFF01 to 0xFF03, the same three values as
     * WeChatPayCallBackEvent.CallBackType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATUS {
        /**
         * 支付成功
         */
        int PAY_SUCCESS = 0xFF01;
        /**
         * 支付失败
         */
        int PAY_FAILED = 0xFF02;
        /**
         * 支付取消
         */
        int PAY_CANCEL = 0xFF03;
    }

    /**
     * Source-only marker, kept just for compile-time checks of buy type values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BUY_TYPE {
        /**
         * 未知
         */
        int UN_KNOWN = -1;

        /**
         * 购买会员
         */
        int MEMBER = 1;
        /**
         * 购买课程
         */
        int COURSE = 2;

        /**
         * 课程包
         */
        int PACKAGE = 3;

    }

}
