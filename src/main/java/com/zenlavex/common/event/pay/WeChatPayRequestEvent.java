/*
 * Builds a WeChat PayReq and sends it while the object is being constructed. Each constructor
 * stores the context and pay type, takes or assembles the request, then calls sendReq. sendReq
 * writes the pay type into PmCacheHelper before it registers the app id and sends the request.
 * Creating the object therefore starts the payment, and getReq only exposes the request that was
 * sent.
 */
package com.zenlavex.common.event.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenlavex.common.entity.order.PayResultEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 微信支付 支付请求
 */

public class WeChatPayRequestEvent {

    /**
     * 支付类型
     */
    private int payType;
    /**
     * 请求信息
     */
    private PayReq req;

    private Context mContext;


    /**
     * 微信支付
     * 默认请求
     *
     * @param mPayReq     请求信息
     * @param paramPayType 支付类型
     */
    public WeChatPayRequestEvent(Context context, PayReq mPayReq, @WeChatPayType int paramPayType) {
        req = mPayReq;
        payType = paramPayType;
        mContext = context;
        //默认调用 发送微信请求
        sendReq();
    }

    /**
     * 微信支付
     * 根据返回结构 请求微信
     *
     * @param resultEntity 微信需要的信息
     * @param paramPayType 支付类型
     */
    public WeChatPayRequestEvent(Context context, PayResultEntity resultEntity, @WeChatPayType int
            paramPayType) {
        payType = paramPayType;
        mContext = context;
        // req must be assigned before sendReq runs, because sendReq reads req.appId.
        req = assemblePayReq(resultEntity);
        //默认调用 发送微信请求
        sendReq();
    }

    /**
     *  根据返回的逻辑 封装微信需要的结构
     */
    private PayReq assemblePayReq(PayResultEntity resultEntity) {
        // Copies the server's payment fields into the SDK request. The timestamp is converted with
        // String.valueOf because PayReq.timeStamp is a String.
        PayReq mPayReq = new PayReq();
        mPayReq.appId = resultEntity.getAppId();
        mPayReq.nonceStr = resultEntity.getNoncestr();
        mPayReq.packageValue = resultEntity.getPackageY();
        mPayReq.prepayId = resultEntity.getPrepayid();
        mPayReq.partnerId = resultEntity.getPartnerid();
        mPayReq.sign = resultEntity.getSign();
        mPayReq.timeStamp = String.valueOf(resultEntity.getTimestamp());
        return mPayReq;
    }

    /**
     * 微信支付
     * 根据请求结构 请求微信
     */
    private void sendReq() {
        PmCacheHelper.getInstance().updateWeChatNowPayType(payType);
        IWXAPI iwxapi = WeChatHelper.getInstance(mContext).initWeChatApi();
        // Registration uses the appId carried in the request, so a null req stops here with a
        // NullPointerException.
        iwxapi.registerApp(req.appId);
        iwxapi.sendReq(req);
    }

    public PayReq getReq() {
        return req;
    }


    /**
     * Source-only pay type codes. BUY_CLASS_PACKAGE takes 0xFF03 even though it is declared last.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WeChatPayType {
        /**
         * 购买会员
         */
        int BUY_MEMBER = 0xFF01;

        /**
         * 购买课程
         */
        int BUY_COURSE = 0xFF02;

        /**
         * 团参购买会员
         */
        int BUY_MEMBER_BY_GROUP = 0xFF04;

        /**
         * 直播间 打赏
         */
        int GIVE_REWARD_ON_LIVE = 0xFF05;

        /**
         * 购买课程包
         */
        int BUY_CLASS_PACKAGE = 0xFF03;

    }

}
