/*
 * Lets the user turn push and personalized recommendation on or off, open the app's system
 * settings page, and read the service agreement or privacy policy in a web page. Switch states
 * start from cached values; the presenter's config is then requested, and requested again on each
 * UserStatusChangedEvent. A switch click sends an update through the presenter, disables that
 * switch and raises suppressSwitchEvents. The matching result callback applies the outcome after a
 * one-second delay and clears the flag. Turning either option off asks for confirmation first,
 * while turning it on sends the request at once.
 */
package com.zenlavex.user.ui.user.act;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActPrivacySettingsBinding;
import com.zenlavex.user.ui.user.contract.PrivacySettingsContract;

/**
 * 功能：隐私设置页面（推送、个性化推荐）
 */
@Route(path = "/User/PrivacySettings")
public class PrivacySettingsActivity extends BaseBindingUiActivity<PrivacySettingsContract.Presenter, ActPrivacySettingsBinding>
        implements PrivacySettingsContract.UiView {

    /**
     * A single flag shared by both switches. While it is true, clicks on either switch and both
     * check callbacks are ignored. It is set when an update is requested and cleared only in the
     * delayed result runnables, so a pending push update also blocks the recommendation switch.
     */
    private boolean suppressSwitchEvents = false;

    private void initView() {
        // The cached values give the switches a state right away, before the config request is
        // answered.
        getBinding().switchPush.setOpened(PmCacheHelper.getInstance().isPushEnabled());
        getBinding().switchPersonalizedRecommendation.setOpened(PmCacheHelper.getInstance().isPersonalizedRecommendEnabled());
        getPresenter().getConfig();
    }

    private void subEvent() {
        final PrivacySettingsActivity activity = this;
        // Each user status change asks the presenter for the config again. The subscription is
        // bound to this activity through toObservable(this, ...).
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(event -> activity.getPresenter().getConfig()).isDisposed();
    }

    @Override
    public void updatePushResult(final boolean success, final boolean opened) {
        // Shows a loading dialog, then applies the result after 1000 ms. On success the switch
        // shows the requested state; on failure it shows the opposite state and a retry toast
        // appears. Only then is the switch enabled again and suppressSwitchEvents cleared, so
        // clicks stay blocked for the whole delay.
        if (null != getBinding()) {
            showLoadingDialog(getString(com.zenlavex.common.R.string.loading_switching));
            getBinding().switchPush.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        getBinding().switchPush.setOpened(opened);
                    } else {
                        // For example, a failed request to close (opened false) sets the switch
                        // back to opened.
                        getBinding().switchPush.setOpened(!opened);
                        showToast("操作失败，请重试");
                    }
                    getBinding().switchPush.setEnabled(true);
                    suppressSwitchEvents = false;
                    closeLoadingDialog();
                }
            }, 1000);
        }
    }

    @Override
    public void updateRecommendResult(final boolean success, final boolean opened) {
        if (null != getBinding()) {
            showLoadingDialog(getString(com.zenlavex.common.R.string.loading_switching));
            getBinding().switchPersonalizedRecommendation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        getBinding().switchPersonalizedRecommendation.setOpened(opened);
                    } else {
                        getBinding().switchPersonalizedRecommendation.setOpened(!opened);
                        showToast("操作失败，请重试");
                    }
                    getBinding().switchPersonalizedRecommendation.setEnabled(true);
                    suppressSwitchEvents = false;
                    closeLoadingDialog();
                }
            }, 1000);
        }


    }

    @Override
    public void checkPushEnabled(boolean enabled) {
        if (null != getBinding() && !suppressSwitchEvents) {
            // Skipped while an update request is pending; otherwise the flag is raised only
            // around the state change.
            suppressSwitchEvents = true;
            getBinding().switchPush.setOpened(enabled);
            getBinding().switchPush.setEnabled(true);
            suppressSwitchEvents = false;
        }
    }

    @Override
    public void checkPersonalizedRecommendEnabled(boolean enabled) {
        if (null != getBinding() && !suppressSwitchEvents) {
            // Same as checkPushEnabled, and it is likewise skipped while an update is pending.
            suppressSwitchEvents = true;
            getBinding().switchPersonalizedRecommendation.setOpened(enabled);
            getBinding().switchPersonalizedRecommendation.setEnabled(true);
            suppressSwitchEvents = false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (vId == R.id.sil_system_permission) {
            AppUtils.launchAppDetailsSettings(getContext(), getPackageName());
        } else if (vId == R.id.switch_push) {
            // Clicks made while a request is pending do nothing.
            if (!suppressSwitchEvents) {
                // When the switch reads opened, this branch asks for confirmation and then
                // requests closing; otherwise the request to open is sent at once, with no dialog.
                if (getBinding().switchPush.isOpened()) {
                    final PrivacySettingsActivity activity = this;
                    new PmDialog.Builder(getContext())
                            .showTipsConfirmDialog(getString(com.zenlavex.common.R.string.dialog_reminder), "关闭推送会影响推送课程等重要信息的及时接收，确定关闭吗？", result -> {
                                if (result) {
                                    // The flag is raised only after the user confirms, and the
                                    // switch stays disabled until the result callback enables it
                                    // again.
                                    activity.suppressSwitchEvents = true;
                                    getPresenter().updatePushSwitch(false);
                                    getBinding().switchPush.setEnabled(false);
                                } else {
                                    // Cancelling sets the switch back to opened, so the setting is
                                    // left unchanged.
                                    getBinding().switchPush.setOpened(true);
                                }
                            });
                } else {
                    suppressSwitchEvents = true;
                    getPresenter().updatePushSwitch(true);
                    getBinding().switchPush.setEnabled(false);
                }
            }
        } else if (vId == R.id.switch_personalized_recommendation) {
            if (!suppressSwitchEvents) {
                if (getBinding().switchPersonalizedRecommendation.isOpened()) {
                    final PrivacySettingsActivity activity = this;
                    new PmDialog.Builder(getContext())
                            .showTipsConfirmDialog(getString(com.zenlavex.common.R.string.dialog_reminder), "关闭推荐开关可能无法推荐匹配您感兴趣的内容，确定关闭吗？", result -> {
                                if (result) {
                                    activity.suppressSwitchEvents = true;
                                    getPresenter().updateRecommendSwitch(false);
                                    getBinding().switchPersonalizedRecommendation.setEnabled(false);
                                } else {
                                    getBinding().switchPersonalizedRecommendation.setOpened(true);
                                }
                            });

                } else {
                    suppressSwitchEvents = true;
                    getPresenter().updateRecommendSwitch(true);
                    getBinding().switchPersonalizedRecommendation.setEnabled(false);
                }
            }
        } else if (vId == R.id.sil_agreement) {
            // Both links open the shared web page route, with the title and URL taken from string
            // resources.
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb"
                    , "webTitle", getString(com.zenlavex.common.R.string.account_service_agreement)
                    , "webUrl", getString(com.zenlavex.common.R.string.url_qd_service_agreement));
        } else if (vId == R.id.sil_policy) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb"
                    , "webTitle", getString(com.zenlavex.common.R.string.account_privacy_policy)
                    , "webUrl", getString(com.zenlavex.common.R.string.url_qd_privacy_policy));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView reads the cache and requests the config before subEvent subscribes to status
        // changes.
        initView();
        subEvent();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().silSystemPermission.setOnClickListener(this);
        getBinding().switchPush.setOnClickListener(this);
        getBinding().switchPersonalizedRecommendation.setOnClickListener(this);
        getBinding().silAgreement.setOnClickListener(this);
        getBinding().silPolicy.setOnClickListener(this);
    }

    @Override
    protected PrivacySettingsContract.Presenter createPresenter() {
        return new PrivacySettingsContract.Presenter(this);
    }

    @Override
    protected ActPrivacySettingsBinding initViewBinding() {
        return ActPrivacySettingsBinding.inflate(getLayoutInflater());
    }
}
