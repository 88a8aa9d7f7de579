/*
 * Settings screen that shows account, network, cache, store, feedback and about rows, and acts on
 * taps through the single onClick switch. Login and bind state come from PMNewsSpf, which is read
 * in onCreate for which rows to show and again in onResume for the header. Cache size is counted,
 * and the cache cleared, on a background thread by countCacheCmd and clearCacheCmd. Each posts its
 * result back to the UI thread to update the clear-cache row. Logout posts a
 * UserStatusChangedEvent on the bus so that subscribers can react, then closes this screen.
 */
package com.zenlavex.startschool.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.common.widget.SwitchView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.startschool.util.CustomDialogShowMsg;
import com.zenlavex.startschool.util.DialogUtils;
import com.zenlavex.startschool.util.FileUtils;
import com.zenlavex.startschool.widget.SettingItemLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingActivity extends AppBaseUiActivity implements OnClickListener {

    private LinearLayout userInfoLayout;
    private CircleImageView userInfoImg;
    private SettingItemLayout userInfoItemLayout, bindPhoneLayout, netControlLayout, contactUsLayout, aboutUsLayout;
    private SwitchView netControlBtn;
    private Button btnLoginOut;
    private SettingItemLayout stlClearCache;
    /**
     * Divider under the bind-phone row; it is shown or hidden together with that row.
     */
    private View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting);

        findViewById(R.id.setting__userinfo_layout).setOnClickListener(this);

        userInfoImg = (CircleImageView) findViewById(R.id.setting__userinfo_img);
        userInfoItemLayout = (SettingItemLayout) findViewById(R.id.setting__userinfo_stl);
        bindPhoneLayout = (SettingItemLayout) findViewById(R.id.setting__bindphone_stl);
        line = findViewById(R.id.linbebelowphone);
        // The bind-phone row and its divider are hidden once a phone is bound. This is read only
        // here, so a bind made from this screen shows up only when the activity is created again.
        bindPhoneLayout.setVisibility(PMNewsSpf.getInstance().isBindPhone() ? View.GONE : View.VISIBLE);
        line.setVisibility(PMNewsSpf.getInstance().isBindPhone() ? View.GONE : View.VISIBLE);
        bindPhoneLayout.setOnClickListener(this);
        netControlBtn = (SwitchView) findViewById(R.id.setting_netcontrol_switchview);
        netControlBtn.setOnClickListener(this);
        // The switch starts from the saved mobile-network preference; onClick writes it back.
        netControlBtn.setOpened(PMNewsSpf.getInstance().isEnableNetMobile());
        stlClearCache = (SettingItemLayout) findViewById(R.id.setting__clear_cache_stl);
        stlClearCache.setOnClickListener(this);
        findViewById(R.id.setting__market_marke_stl).setOnClickListener(this);
        findViewById(R.id.setting__feedback_stl).setOnClickListener(this);
        findViewById(R.id.setting__aboutus_stl).setOnClickListener(this);
        btnLoginOut = (Button) findViewById(R.id.btn_login_out);
        btnLoginOut.setOnClickListener(this);
        // The logout button is shown only to a logged-in user; the logout handler hides it again.
        btnLoginOut.setVisibility(PMNewsSpf.getInstance().isUserLogin() ? View.VISIBLE : View.GONE);
        // File sizes are counted off the main thread; countCacheCmd fills in the row text when the
        // count is done.
        AsyncTask.execute(countCacheCmd);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting__userinfo_layout:
                // A logged-in user opens the profile, anyone else the login screen; onResume then
                // redraws the header for whichever state results.
                if (PMNewsSpf.getInstance().isUserLogin()) {
                    startActivity(UserInfoActivity.class);
                } else {
                    startActivity(AccountLoginActivity.class);
                }
                break;

            case R.id.setting__bindphone_stl:
                // BizUtils.checkLogin gates the bind screen; with the true flag it may act for a
                // logged-out user before returning false.
                if (BizUtils.checkLogin(this, true)) {
                    startActivity(BindPhoneActivity.class);
                }
                break;

            case R.id.setting_netcontrol_switchview:
                // isOpened() read here counts as the new state. Turning mobile data on needs the
                // warning dialog, while turning it off is saved at once with no prompt.
                if (netControlBtn.isOpened()) {
                    CustomDialogShowMsg.showTitleMsg(this, SettingActivity.this, "网络提醒",
                            "使用2G/3G/4G网络观看视频会消耗较多流量。确定要开启吗?", "取消", "确定",
                            new CustomDialogShowMsg.CallBackDialog() {

                                @Override
                                public void onCancel(Dialog dialog) {
                                    dialog.dismiss();
                                    // Cancel rolls the switch back to off before saving, so the
                                    // stored flag and the switch agree.
                                    netControlBtn.setOpened(false);
                                    PMNewsSpf.getInstance().updateEnableNetMobile(netControlBtn.isOpened());
                                }

                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Confirm keeps the switch as it is and saves that state.
                                    PMNewsSpf.getInstance().updateEnableNetMobile(netControlBtn.isOpened());
                                }
                            });
                } else {
                    PMNewsSpf.getInstance().updateEnableNetMobile(netControlBtn.isOpened());
                }
                break;
            case R.id.setting__clear_cache_stl:
                CustomDialogShowMsg.showTitleMsg(this, SettingActivity.this, null, "确认清除缓存?",
                        "取消", "确定",
                        new CustomDialogShowMsg.CallBackDialog() {

                            @Override
                            public void onCancel(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                // The loading dialog shown here is closed by clearCacheCmd once
                                // the files are gone.
                                showLoadingDialog("缓存清理中...");
                                AsyncTask.execute(clearCacheCmd);
                            }
                        });
                break;
            case R.id.setting__market_marke_stl:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // NEW_TASK starts the store listing in its own task instead of this app's back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app store is installed, so there is nothing to open.
                }
                break;
            case R.id.setting__feedback_stl:
                // With the client that CompatUtils checks for installed, the URL built from three
                // Configs parts is opened by that app. Otherwise a page built from other Configs
                // parts opens in the in-app web view.
                if (CompatUtils.isQQClientAvailable(mContext)) {
                    String qqUrl = Configs.QQ_URL + Configs.QQ_CONTACT + Configs.QQ_URL_VERSION;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                } else {
                    String href = Configs.QQ_HREF + Configs.QQ_CONTACT + Configs.QQ_HREF_KEYS;
                    DefaultWebViewActivity.showPage(this, "", href);
                }
                break;
            case R.id.setting__aboutus_stl:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.btn_login_out:
                DialogUtils.showNoticeDialog(SettingActivity.this, "确定退出登录？", "退出", "取消", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logout clears the session and the member flag before posting the event,
                        // so subscribers read the logged-out state.
                        PMNewsSpf.getInstance().userLogout();
                        PMNewsSpf.getInstance().updateIsMember(false);
                        BusHelper.getInstance().post(new UserStatusChangedEvent());
                        showToast("已退出登录");
                        btnLoginOut.setVisibility(View.GONE);
                        // The activity closes right away, so nothing else on this screen needs
                        // redrawing.
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Runs on an AsyncTask worker thread. FileUtils.getCacheSize does the counting there, and the
     * text is handed to runOnUiThread because views may only be changed on the main thread.
     */
    private Runnable countCacheCmd = new Runnable() {
        @Override
        public void run() {
            //统计出来的缓存
            final String sizeStr = FileUtils.getCacheSize(mContext);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A leading space keeps the size text apart from whatever the row draws beside
                    // it.
                    stlClearCache.setItemRightText(" " + sizeStr);
                }
            });
        }
    };

    private Runnable clearCacheCmd = new Runnable() {
        @Override
        public void run() {
            // Clearing runs on the worker thread. The UI work that follows must wait until this
            // call returns.
            FileUtils.clearCache(mContext);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The row is set straight to zero instead of counting the cache again after
                    // clearing.
                    stlClearCache.setItemRightText("0M");
                    closeLoadingDialog();
                    showToast("缓存清理成功");
                }
            });
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The header is refreshed on each resume because the profile and login screens opened from
        // here can change login state, nickname or avatar.
        if (!PMNewsSpf.getInstance().isUserLogin()) {
            userInfoImg.setImageResource(R.drawable.ic_notlogin_headimg);
            userInfoItemLayout.setItemLeftText("尚未登录");
        } else {
            userInfoItemLayout.setItemLeftText(PMNewsSpf.getInstance().getNickName());
            // The avatar is loaded from the stored address into the round image, with loading_bg
            // as the placeholder.
            ImageLoaderHelper.showImageCircleRadius(mContext, userInfoImg, PMNewsSpf.getInstance().getAvartar(),
                    R.drawable.loading_bg);
        }
    }

}
