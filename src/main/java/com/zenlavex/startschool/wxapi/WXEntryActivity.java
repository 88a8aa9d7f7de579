/*
 * Receives results sent back from WeChat and closes itself. Each incoming intent, whether first or
 * new, goes to the OpenSDK handler. An intent the handler does not take finishes the activity at
 * once. A handled request also finishes it, and so does a response, after it is logged.
 */
package com.zenlavex.startschool.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zenlavex.lib_base.util.LogUtils;

/**
 * @Description: 微信回调页（登录、分享、小程序等的结果），收到结果后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the latest one.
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
        // A request is not processed; the activity simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.logD("WeChat onResp: type=" + resp.getType() + " errCode=" + resp.errCode);
        finish();
    }
}
