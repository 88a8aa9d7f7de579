/*
 * Runs the settings screen: the account entry, cache size and clearing, the switches for video
 * play and download on cellular networks, legal web pages, app sharing, store rating, the version
 * check and logout. onCreate fills the views from PmCacheHelper, starts a quiet version check
 * through the presenter, and reloads the avatar whenever a user status event arrives. onClick
 * dispatches each tapped item by view id to a route, a confirm dialog or a presenter call. The
 * presenter reports version results through checkUpdateVersion, which keeps them in updateInfo so
 * that a later tap on the update item can answer without a new request.
 */
package com.zenlavex.user.ui.user.act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.app.SettingUpdateBean;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.VersionUtils;
import com.zenlavex.user.databinding.ActSettingsBinding;
import com.zenlavex.user.ui.user.contract.SettingsContract;

import java.util.HashMap;

/**
 * 设置
 */
@Route(path = "/User/Settings")
public class SettingsActivity extends BaseBindingUiActivity<SettingsContract.Presenter, ActSettingsBinding> implements SettingsContract.UiView {

    /**
     * Holds the last result passed to checkUpdateVersion, which may be null. It stays null until
     * the first result arrives. While it is null, a tap on the update item asks the presenter
     * again instead of comparing versions locally.
     */
    private SettingUpdateBean updateInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the page's tracking location before anything is recorded. Later clicks log
        // sub-locations of it, such as user_settings@update. The version check that follows passes
        // false, while a tap on the update item passes true.
        resetLastEventLocation("user_settings");

        //初始化界面
        initData();
        //检测应用更新
        getPresenter().checkVersionUpdate(getBinding().silCheckUpdate, false);

        // On each UserStatusChangedEvent, only the avatar is refreshed. The account rows and the
        // logout button keep the visibility that initData gave them. The null check skips the
        // reload when no user info is cached.
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> {
                    //更新用户头像
                    if (PmCacheHelper.getInstance().getUserInfo() != null)
                        ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), getBinding().civAvatar, R.drawable.ic_avatar_default);
                }).isDisposed();
    }

    @Override
    protected SettingsContract.Presenter createPresenter() {
        return new SettingsContract.Presenter(this);
    }

    @Override
    public ActSettingsBinding initViewBinding() {
        return ActSettingsBinding.inflate(getLayoutInflater());
    }

    private void initData() {
        // The installed version name is appended to a fixed prefix, so a version name of 1.0 shows
        // as 当前版本：v1.0.
        getBinding().silCheckUpdate.setItemRightText("当前版本：v" + AppUtils.getAppVersionName(getContext()));
        // countCache returns the display text for the current cache size. The same item is later
        // overwritten with the text that clearCache returns.
        getBinding().silClearCache.setItemRightText(getPresenter().countCache());

        //账号管理
        if (PmCacheHelper.getInstance().isUserLogin()) {
            // The account entry and the logout button are shown only when PmCacheHelper reports a
            // login. Login state and user info are checked separately, so the avatar loads only
            // when both are present.
            getBinding().llyAccountManage.setVisibility(View.VISIBLE);
            getBinding().tvLoginOut.setVisibility(View.VISIBLE);
            //加载用户头像
            if (PmCacheHelper.getInstance().getUserInfo() != null)
                ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), getBinding().civAvatar, R.drawable.ic_avatar_default);
        } else {
            // For a guest, both views are GONE, so their click branches in onClick cannot be
            // reached.
            getBinding().llyAccountManage.setVisibility(View.GONE);
            getBinding().tvLoginOut.setVisibility(View.GONE);
        }

        //非wifi环境是否可以播放视频
        getBinding().switchNetVideo.setOpened(PmCacheHelper.getInstance().isAllowCellularPlay());

        //非wifi环境是否可以下载视频
        getBinding().switchNetDownload.setOpened(PmCacheHelper.getInstance().isAllowCellularDownload());
    }

    @Override
    public void setOnClickListener() {
        // The base class registers its own listeners first, then each settings item below is wired
        // to this activity's onClick.
        super.setOnClickListener();

        // A view missing from this list never reaches its branch in onClick, even though the
        // branch exists.
        getBinding().llyAccountManage.setOnClickListener(this);
        getBinding().silClearCache.setOnClickListener(this);
        getBinding().silJumpSetting.setOnClickListener(this);
        getBinding().silLogTest.setOnClickListener(this);
        getBinding().switchNetVideo.setOnClickListener(this);
        getBinding().switchNetDownload.setOnClickListener(this);
        getBinding().silGoScore.setOnClickListener(this);
        getBinding().silShare.setOnClickListener(this);
        getBinding().silAgreement.setOnClickListener(this);
        getBinding().silAboutUs.setOnClickListener(this);
        getBinding().silSdkInfo.setOnClickListener(this);
        getBinding().silUserInfo.setOnClickListener(this);
        getBinding().silPolicySetting.setOnClickListener(this);
        getBinding().silPolicy.setOnClickListener(this);
        getBinding().silCheckUpdate.setOnClickListener(this);
        getBinding().tvLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first. View ids are then matched against the user module's R,
        // while strings and drawables come from the common module's R.
        super.onClick(v);
        if (v.getId() == com.zenlavex.user.R.id.lly_account_manage) {//账号管理
            // Records user_settings@user_info as the page's last event location before routing to
            // account management.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "user_settings@user_info");
            ARouterHelper.getInstance().startActivity("/User/AccountManagement");

        } else if (v.getId() == com.zenlavex.user.R.id.sil_clear_cache) {//清理缓存
            //确定清理缓存
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_sure_clear_cache), isOk -> {
                        if (isOk) {
                            // Shows a loading dialog, then clears the cache synchronously on this
                            // thread. The result text then replaces the size shown on the item,
                            // and a success toast follows.
                            showLoadingDialog(getString(R.string.loading_cache_cleaning));
                            //清理缓存
                            getBinding().silClearCache.setItemRightText(getPresenter().clearCache());
                            showIconToastOk(getString(R.string.toast_cache_cleaned_successfully));
                        }
                    });

        } else if (v.getId() == com.zenlavex.user.R.id.sil_jump_setting) {//跳转设置保持APP后台运行
            ARouterHelper.getInstance().startActivity("/User/BgOperationGuide");

        } else if (v.getId() == com.zenlavex.user.R.id.sil_log_test) {//日志测试
            ARouterHelper.getInstance().startActivity("/User/LogTest");

        } else if (v.getId() == com.zenlavex.user.R.id.switch_net_video) {//非WiFi视频播放环境
            // The switch's current state decides the path. Turning it off happens at once, while
            // turning it on needs a confirmed dialog first.
            if (getBinding().switchNetVideo.isOpened()) {
                //关闭
                getBinding().switchNetVideo.setOpened(false);
                // The stored flag is written together with the switch, so initData restores the
                // same state the next time the screen opens.
                PmCacheHelper.getInstance().updateAllowCellularPlay(false);

                HashMap<String, Object> eventFields = new HashMap<>();
                eventFields.put("is_opened", false);
                // Tracks the change as a switch event on cellular_network_video_play, with
                // is_opened set to false.
                EventTrackingHelper.newInstance(getContext())
                        .addEvent(this, "switch", "cellular_network_video_play", "user_settings@switch_net_video", eventFields);
            } else {
                //开启
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(getString(R.string.dialog_network_reminder),
                                getString(R.string.dialog_confirm_open_config_watch_video_by_mobile_network),
                                ok -> {
                                    // Confirming turns the switch and the stored flag on and
                                    // tracks is_opened true. Declining sets both to off, so
                                    // neither is left on, and no event is tracked for it.
                                    if (ok) {
                                        getBinding().switchNetVideo.setOpened(true);
                                        PmCacheHelper.getInstance().updateAllowCellularPlay(true);

                                        HashMap<String, Object> eventFields2 = new HashMap<>();
                                        eventFields2.put("is_opened", true);
                                        EventTrackingHelper.newInstance(getContext())
                                                .addEvent(this, "switch", "cellular_network_video_play", "user_settings@switch_net_video", eventFields2);

                                    } else {
                                        getBinding().switchNetVideo.setOpened(false);
                                        PmCacheHelper.getInstance().updateAllowCellularPlay(false);
                                    }
                                });
            }

        } else if (v.getId() == com.zenlavex.user.R.id.switch_net_download) {//非WiFi下载视频
            // Follows the same pattern as the video play switch. It uses the download flag and the
            // event name cellular_network_video_download.
            if (getBinding().switchNetDownload.isOpened()) {
                //关闭
                getBinding().switchNetDownload.setOpened(false);
                PmCacheHelper.getInstance().updateAllowCellularDownload(false);

                HashMap<String, Object> eventFields = new HashMap<>();
                eventFields.put("is_opened", false);
                EventTrackingHelper.newInstance(getContext())
                        .addEvent(this, "switch", "cellular_network_video_download", "user_settings@switch_net_download", eventFields);
            } else {
                //开启
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(getString(R.string.dialog_network_traffic_reminder),
                                getString(R.string.dialog_confirm_open_config_download_video_by_mobile_network),
                                ok -> {
                                    // Confirming enables the download flag and tracks is_opened
                                    // true. Cancelling forces the switch and the stored flag to
                                    // false without tracking anything.
                                    if (ok) {
                                        getBinding().switchNetDownload.setOpened(true);
                                        PmCacheHelper.getInstance().updateAllowCellularDownload(true);

                                        HashMap<String, Object> eventFields2 = new HashMap<>();
                                        eventFields2.put("is_opened", true);
                                        EventTrackingHelper.newInstance(getContext())
                                                .addEvent(this, "switch", "cellular_network_video_download", "user_settings@switch_net_download", eventFields2);

                                    } else {
                                        getBinding().switchNetDownload.setOpened(false);
                                        PmCacheHelper.getInstance().updateAllowCellularDownload(false);
                                    }
                                });
            }

        } else if (v.getId() == com.zenlavex.user.R.id.sil_go_score) {//给个好评
            // The click is tracked before the store is opened, so it is logged even when no store
            // can handle the intent.
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "qidian", "user_settings@app_score");
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent openAppMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the store open in its own task instead of stacking on this activity.
            openAppMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // ActivityNotFoundException is caught, so a device with no handler for the market
                // scheme simply does nothing on this tap.
                startActivity(openAppMarketIntent);
            } catch (ActivityNotFoundException e) {
                // No app store is installed, so there is nothing to open.
            }

        } else if (v.getId() == com.zenlavex.user.R.id.sil_share) {//分享链接
            shareLink();

        } else if (v.getId() == com.zenlavex.user.R.id.sil_about_us) {// 关于我们
            // The common web page receives its title and URL as alternating key and value
            // arguments. The three pages below differ only in the title and in which Configs.LINK
            // constant they load.
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", "关于我们",
                    "webUrl", Configs.LINK.ABOUT_US);

        } else if (v.getId() == com.zenlavex.user.R.id.sil_sdk_info) {// 第三方SDK共享清单
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", "第三方SDK共享清单",
                    "webUrl", Configs.LINK.SDK_INFO);

        } else if (v.getId() == com.zenlavex.user.R.id.sil_user_info) {// 个人信息明示清单
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", "个人信息明示清单",
                    "webUrl", Configs.LINK.USER_INFO);

        } else if (v.getId() == com.zenlavex.user.R.id.sil_policy_setting) {//隐私政策设置
            ARouterHelper.getInstance().startActivity("/User/PrivacySettings");

        } else if (v.getId() == com.zenlavex.user.R.id.sil_agreement) {//用户许可服务协议
            // For the agreement and the privacy policy, both the title and the URL come from
            // string resources, not from Configs.
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", getString(R.string.account_service_agreement),
                    "webUrl", getString(R.string.url_qd_service_agreement));

        } else if (v.getId() == com.zenlavex.user.R.id.sil_policy) {//隐私政策
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", getString(R.string.account_privacy_policy),
                    "webUrl", getString(R.string.url_qd_privacy_policy));

        } else if (v.getId() == com.zenlavex.user.R.id.sil_check_update) {//应用更新
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "click", "qidian", "user_settings@update");
            // With a cached result, the decision is made locally. Without one, because no check
            // has reported yet or the last report was null, a new check is requested with the flag
            // set to true.
            if (updateInfo != null) {
                String loginVersionName = AppUtils.getAppVersionName(getContext(), getPackageName());
                // Only a compareVersion result of exactly 1 is treated as an available update. Any
                // other result hides the notice icon and shows the latest-version toast.
                if (VersionUtils.compareVersion(updateInfo.getCurVersion(), loginVersionName) == 1) {
                    getBinding().silCheckUpdate.showNoticeIcon();
                    // Passing true makes checkUpdateVersion show the go-to-store dialog. It also
                    // reassigns updateInfo to the same object.
                    checkUpdateVersion(updateInfo, true);
                } else {
                    getBinding().silCheckUpdate.hideNoticeIcon();
                    showToast("已经是最新版本");
                }
            } else {
                getPresenter().checkVersionUpdate(getBinding().silCheckUpdate, true);
            }

        } else if (v.getId() == com.zenlavex.user.R.id.tv_login_out) {//退出登录
            // Logout needs explicit confirmation. Only a confirmed dialog calls the presenter's
            // loginOut, and cancelling leaves the session untouched.
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_sure_exit_login),
                            getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
                            true, ok -> {
                                if (ok) {
                                    getPresenter().loginOut();
                                }
                            });
        }
    }

    @Override
    public void checkUpdateVersion(SettingUpdateBean updateBean, boolean isTips) {
        // The bean is stored even when it is null. A null bean clears the cache, so the next tap
        // on the update item requests a fresh check.
        this.updateInfo = updateBean;

        // A null bean changes nothing on screen: the notice icon and any toast stay as they were.
        if (updateInfo != null) {
            String loginVersionName = AppUtils.getAppVersionName(getContext(), getPackageName());
            // Applies the same rule as the click path: the icon is shown only when compareVersion
            // returns 1.
            if (VersionUtils.compareVersion(updateInfo.getCurVersion(), loginVersionName) == 1) {
                getBinding().silCheckUpdate.showNoticeIcon();

                // isTips decides whether the user is asked. With false, as in the check made from
                // onCreate, only the notice icon changes.
                if (isTips) {
                    new PmDialog.Builder(getContext())
                            .showTipsConfirmDialog(null, "检测到新版本，是否立即前往应用市场更新？", ok -> {
                                if (ok) {
                                    HashMap<String, Object> eventFields = new HashMap<>();
                                    // The tracked update event carries the offered version, so it
                                    // records which version the user chose to fetch.
                                    eventFields.put("new_version", updateInfo.getCurVersion());
                                    EventTrackingHelper.newInstance(getContext()).addEvent(this, "update", "qidian", "user_settings@update", eventFields);
                                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                                    Intent openAppMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    openAppMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Opens the store with the same intent and catch as the rating
                                    // item, so a missing store app ends the flow silently.
                                    try {
                                        startActivity(openAppMarketIntent);
                                    } catch (ActivityNotFoundException e) {
                                        // No app store is installed, so there is nothing to open.
                                    }
                                }
                            });
                }
            } else {
                getBinding().silCheckUpdate.hideNoticeIcon();
                // The latest-version toast appears only for an explicit request, so the quiet
                // check made on opening shows nothing when no update exists.
                if (isTips)
                    showToast("已经是最新版本");
            }
        }
    }

    /**
     * Opens the library's simple share dialog with a fixed URL, title and description. The
     * listener only records which platform was picked.
     */
    public void shareLink() {
        String url = "http://a.app.qq.com/o/simple.jsp?pkgname=YOUR_APP_PACKAGE";
        String title = "向你推荐“知行学苑”";
        String des = "一款致力于提升互联网人产品、运营及营销等能力的app";
        ShareHelper.shareLinkSimpleDialog(this, url, null, title, des, new ShareHelper.OnSharePlatSelectedListener() {
            @Override
            public void onSharePlatSelected(String platForm) {
                //埋点
                int shareChannel = -1;
                // Maps platform names to tracking channels: Wechat, WechatMoments and CopyLink.
                // Any other name, or null, leaves the value at -1, because equals is called on the
                // literal.
                if ("Wechat".equals(platForm)) shareChannel = DataType.ShareChannel.WECHAT_FRIEND;
                else if ("WechatMoments".equals(platForm))
                    shareChannel = DataType.ShareChannel.WECHAT_MOMENTS;
                else if ("CopyLink".equals(platForm))
                    shareChannel = DataType.ShareChannel.COPY;

                // Only a recognised platform passes this check. An unknown one stays at -1 and
                // records no share event.
                if (shareChannel > 0) {
                    HashMap<String, Object> eventFields = new HashMap<>();
                    eventFields.put("share_channel", shareChannel);
                    // Every tracked share from this screen is a link share, so the style is fixed
                    // and only the channel varies.
                    eventFields.put("share_style", DataType.ShareStyle.LINK);
                    EventTrackingHelper.newInstance(getContext())
                            .addEvent(SettingsActivity.this,
                                    "share",
                                    "qidian",
                                    "user_settings@share_app",
                                    eventFields);
                }
            }
        }, null);
    }

}
