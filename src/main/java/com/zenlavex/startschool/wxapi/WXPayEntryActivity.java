/*
 * Turns WeChat's pay result into the app's own result codes and broadcasts them. Each intent goes
 * through the OpenSDK handler. A pay response is mapped to success, cancel or failure and posted
 * on RxBus as a WeChatPayCallBackEvent, carrying the pay type cached by PmCacheHelper. It is then
 * passed to any static listener. The activity finishes after every response, and at once when the
 * intent is not handled.
 */
package com.zenlavex.startschool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenlavex.common.event.pay.WeChatPayCallBackEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.lib_base.helper.RxBus;

/**
 * @Description: 微信支付结果页：结果以 WeChatPayCallBackEvent 发出（支付类型为发起支付时记下的类型），
 * 旧版页面经 setListener 设置的监听同时收到
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public interface WeiXinPayStateListener {
        void onWeChatPaySuccess();

        void onWeChatPayFail();

        void onWeChatPayCancel();
    }

    /**
     * Static, so it stays set across instances until setListener replaces it or sets it to null.
     */
    private static WeiXinPayStateListener sListener;

    public static void setListener(WeiXinPayStateListener listener) {
        sListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (!WeChatHelper.getInstance(this).initWeChatApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are reported; other response types just finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int callBackType;
            // ERR_OK means success and ERR_USER_CANCEL means cancel; every other code counts as
            // failure.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callBackType = WeChatPayCallBackEvent.CallBackType.PAY_SUCCESS;
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callBackType = WeChatPayCallBackEvent.CallBackType.PAY_CANCEL;
            } else {
                callBackType = WeChatPayCallBackEvent.CallBackType.PAY_FAILED;
            }
            // The event is posted before the listener is called.
            RxBus.getInstance().post(new WeChatPayCallBackEvent(PmCacheHelper.getInstance().getWeChatNowPayType(), callBackType));

            // The listener receives the same outcome as the event, through one method per result.
            if (sListener != null) {
                if (callBackType == WeChatPayCallBackEvent.CallBackType.PAY_SUCCESS) {
                    sListener.onWeChatPaySuccess();
                } else if (callBackType == WeChatPayCallBackEvent.CallBackType.PAY_CANCEL) {
                    sListener.onWeChatPayCancel();
                } else {
                    sListener.onWeChatPayFail();
                }
            }
        }
        finish();
    }
}
