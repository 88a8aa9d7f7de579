/*
 * Immutable result of a WeChat payment callback, holding the callback status and the pay type.
 * Both are set in the constructor, and only getters exist.
 */
package com.zenlavex.common.event.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 微信支付的回调
 */

public class WeChatPayCallBackEvent {

    /**
     * 回调类型的类型
     */
    @CallBackType
    private int mCallBackType;

    /**
     * 回调的支付类型
     */
    private int mPayType;

    /**
     * The parameters take the pay type first and then the status, the reverse of the order in
     * which the fields are declared.
     */
    public WeChatPayCallBackEvent(int mPayType, @CallBackType int payCallbackStatus) {
        mCallBackType = payCallbackStatus;
        this.mPayType = mPayType;
    }

    public int getCallBackType() {
        return mCallBackType;
    }

    public int getPayType() {
        return mPayType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface CallBackType {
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
}
