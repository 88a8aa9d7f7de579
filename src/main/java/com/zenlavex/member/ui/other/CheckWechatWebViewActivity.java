/*
 * Intercepts weixin: links in the shared web view. When WeChat is installed, it hands the link to
 * the system and closes this screen; every other link goes to the parent's scheme check.
 */
package com.zenlavex.member.ui.other;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.ui.act.CommonWebViewActivity;
import com.zenlavex.lib_base.util.AppUtils;

@Route(path = "/Member/CheckWechatWeb")
public class CheckWechatWebViewActivity extends CommonWebViewActivity {

    @Override
    public boolean checkUrlScheme(String url) {
        if (url.startsWith("weixin:")) {
            // If WeChat is not installed, weixin: links fall through to the parent's check.
            if (AppUtils.isWeChatInstalled(getContext())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                finish();
                return true;
            }
        }
        return super.checkUrlScheme(url);
    }

}
