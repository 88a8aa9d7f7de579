/*
 * Holds one shared WeChat SDK client and uses it to open a customer-service chat. getInstance
 * stores the application context and creates the single helper. initWeChatApi lazily builds and
 * registers the client from that context, so getInstance must run first. jumpWeChatCs checks that
 * WeChat is installed, makes sure the client exists and checks the reported API level. It then
 * asks the user in a dialog before sending the chat request.
 */
package com.zenlavex.startschool.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.base.BaseApp;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.widget.CustomToast;

public class WeChatHelper {
    private static WeChatHelper mInstance;
    // 需要在微信开发者平台上申请
    private static final String WX_APPID = "YOUR_WECHAT_APP_ID";
    private static Context mContext;

    private static IWXAPI mWeChatApi = null;

    public static WeChatHelper getInstance(Context context) {
        // This runs on every call, so the static field always holds the application context of the
        // latest caller, never an Activity.
        mContext = context.getApplicationContext();
        if (mInstance == null) {
            synchronized (WeChatHelper.class) {
                // Checked again inside the lock so that threads racing past the first check still
                // create only one instance.
                if (mInstance == null) {
                    mInstance = new WeChatHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化微信API接口支持
     */
    public IWXAPI initWeChatApi() {
        if (mWeChatApi == null) {
            // Built only once, so later calls return the same registered client.
            mWeChatApi  = WXAPIFactory.createWXAPI(mContext, WX_APPID);
            mWeChatApi.registerApp(WX_APPID);
        }

        return mWeChatApi;
    }

    /**
     * 提示和拉起微信联系客服
     */
    public void jumpWeChatCs(Context context, String serviceUrl) {
        if (!AppUtils.isWeChatInstalled(BaseApp.getInstance())) {
            CustomToast.showIconShort(
                    String.format(BaseApp.getInstance().getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "微信"),
                    BaseApp.getInstance().getResources().getString(com.zenlavex.lib_base.R.string.ic_toast_warning));
            return;
        }
        if (mWeChatApi == null) {
            initWeChatApi();
        }
        // 微信版本需支持客服会话接口
        if (mWeChatApi.getWXAppSupportAPI() >= 671090490) {
            showCustomerServiceDialog(context, serviceUrl);
        }
    }

    private void showCustomerServiceDialog(Context context, String serviceUrl) {
        // A null or empty URL shows no dialog and sends nothing.
        if (TextUtils.isEmpty(serviceUrl)) {
            return;
        }

        final PmDialog.Builder builder = new PmDialog.Builder(context);

        //显示弹窗
        builder.showTipsConfirmDialog(
                "关联启动提示",
                "即将调起微信APP为您提供客服服务，是否同意？",
                "取消",
                "同意",
                confirmed -> {
                    if (confirmed) {
                        //如果同意拉起第三方App
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();

                        //优先使用全局配置中的corpId
                        final GlobalConfigEntity entity = PmCacheHelper.getInstance().getGlobalConfig();
                        // If the cached config is missing or has no corp id, the fixed value below
                        // is used.
                        if (entity != null && !TextUtils.isEmpty(entity.getCorpId())) {
                            req.corpId = entity.getCorpId();
                        } else {
                            //未取到corpId时使用默认值
                            req.corpId = "YOUR_WECHAT_CORP_ID";
                        }

                        req.url = serviceUrl;
                        // Sent through the static client that jumpWeChatCs made sure exists.
                        mWeChatApi.sendReq(req);
                    }
                });
    }
}
