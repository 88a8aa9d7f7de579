/*
 * Hosts the app's four main tabs in a ViewPager2 tied to a TabLayout, and acts as the view for
 * MainContract.MainPresenter. Route arguments injected into the Autowired fields pick the starting
 * tab and an optional page to open on top, both on creation and on each new intent. At the end of
 * onCreate it posts CHECK_MAIN_POP to itself, which asks the presenter for the home pop-ups; the
 * presenter answers through the dialog callbacks. checkPopAd then chains to the learning-plan
 * guide and, through a CHECK_NOTIFICATION_SWITCH event, to the notification prompt. Other RxBus
 * events switch tabs, check course access, open live classes and start SDK setup here.
 */
package com.zenlavex.startschool.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenlavex.common.constants.Keys;
import com.zenlavex.common.db.dao.AdPopRecord;
import com.zenlavex.common.db.util.AdPopRecordDaoUtil;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.InitPolyvEvent;
import com.zenlavex.common.event.InitPolyvLiveEvent;
import com.zenlavex.common.event.JumpPolyvClassEvent;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.event.main.ChangeMainSelectTabEvent;
import com.zenlavex.common.event.main.MainAsyShowDialogEvent;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.databinding.ActMainBinding;
import com.zenlavex.startschool.databinding.DialogAdPopBinding;
import com.zenlavex.startschool.databinding.DialogExMemberExpireBinding;
import com.zenlavex.startschool.databinding.DialogGiftBinding;
import com.zenlavex.startschool.databinding.DialogGuideOpenLearnPlanBinding;
import com.zenlavex.startschool.databinding.DialogMemberRenewalBinding;
import com.zenlavex.startschool.databinding.DialogOpenedExMemberBinding;
import com.zenlavex.startschool.databinding.DialogPushBinding;
import com.zenlavex.startschool.databinding.DialogUpdateBinding;
import com.zenlavex.startschool.databinding.ItemMainTabBinding;
import com.zenlavex.startschool.helper.JumpPolyvClassHelper;
import com.zenlavex.startschool.task.InitSdkWork;
import com.zenlavex.startschool.ui.adapter.MainFragmentTabAdapter;
import com.zenlavex.startschool.ui.contract.MainContract;

import java.util.List;

/**
 * @Description: 首页（推荐、会员、学习中心、我的四个标签页）
 * 打开时依次检查首页弹窗（礼包、会员续费/到期、更新、插屏广告、学习计划引导、通知开关），
 * 并接收其他页面交给首页处理的事件（切换标签、技能课权限、直播间、保利威初始化、推送别名标签）。
 */
@Route(path = "/App/Main")
public class MainActivity extends BaseBindingActivity<MainContract.MainPresenter, ActMainBinding> implements MainContract.MainView {

    // 两次返回键的间隔
    private static final long EXIT_INTERVAL = 2000;
    // 通知开关引导弹窗的间隔天数
    private static final int GUIDE_PUSH_INTERVAL_DAYS = 7;

    /**
     * Titles, icons and selected icons are parallel arrays indexed by tab position. They must stay
     * in the same order, and at least as long as the adapter's item count, or the mediator's
     * lambda reads past their end.
     */
    private static final int[] TAB_TITLES = {com.zenlavex.common.R.string.tab_first_page, com.zenlavex.common.R.string.tab_member,
            com.zenlavex.common.R.string.tab_learning_center, com.zenlavex.common.R.string.tab_user};
    private static final int[] TAB_IMAGES = {com.zenlavex.common.R.drawable.ic_tab_home, com.zenlavex.common.R.drawable.ic_tab_member,
            com.zenlavex.common.R.drawable.ic_tab_study_center, com.zenlavex.common.R.drawable.ic_tab_user};
    private static final int[] TAB_IMAGES_SELECTED = {com.zenlavex.common.R.drawable.ic_tab_home_selected, com.zenlavex.common.R.drawable.ic_tab_member_selected,
            com.zenlavex.common.R.drawable.ic_tab_study_center_selected, com.zenlavex.common.R.drawable.ic_tab_user_selected};

    // 选中的标签页
    @Autowired(name = "index")
    int mIndex;
    // 选中标签页后打开的页面（路由），及其课程id
    @Autowired(name = "targetPage")
    String mTargetPage;
    /**
     * Defaults to -1 so showTargetPage adds a courseId argument only when a positive id arrived.
     * ARouter's injector assigns Autowired fields directly, so they must not be private.
     */
    @Autowired(name = "courseId")
    int mCourseId = -1;
    /**
     * Passed on unchanged as the from argument of the target page.
     */
    @Autowired(name = "from")
    String mFromSource;

    private MainFragmentTabAdapter mTabAdapter;
    /**
     * Time of the last back press that only showed the exit toast; it is 0 until the first press.
     */
    private long mLastBackTime;

    @Override
    protected MainContract.MainPresenter createPresenter() {
        return new MainContract.MainPresenter(this);
    }

    @Override
    public ActMainBinding initViewBinding() {
        return ActMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. Tabs must exist before showTargetPage selects one, and the
        // subscriptions must be active before the CHECK_MAIN_POP post at the end, since this
        // activity is the one that handles it.
        initTabs();
        subscribeEvents();
        showTargetPage();

        // 启动时设置推送别名、标签（别名为登录用户的uid），绑定设备
        getPresenter().getAndResetUserPushTags(0, 0);
        // With no cached custom device id, the presenter is asked for one through getPhoneId
        // instead of binding the device now. The push-tag call above passes flag 0 and uid 0;
        // later calls take both values from ResetAliasTagsEvent.
        if (TextUtils.isEmpty(PmCacheHelper.getInstance().getCustomDeviceId())) {
            getPresenter().getPhoneId();
        } else {
            getPresenter().bindDeviceInfo();
        }
        // 首页弹窗
        RxBus.getInstance().post(new MainAsyShowDialogEvent(MainAsyShowDialogEvent.MainDialogEvent.CHECK_MAIN_POP));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the new intent the one the injector reads; without it, inject would read
        // the launch intent again.
        setIntent(intent);
        // Fields are reset to their defaults first, so an argument missing from the new intent
        // doesn't keep its old value. For example, a second launch without targetPage would
        // otherwise reopen the previous target page.
        mIndex = 0;
        mTargetPage = null;
        mCourseId = -1;
        mFromSource = null;
        ARouterHelper.getInstance().inject(this);
        showTargetPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 首次安装后的第一次使用结束
        PmCacheHelper.getInstance().updateIsNewInstallApp(false);
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    private void initTabs() {
        mTabAdapter = new MainFragmentTabAdapter(this);
        // Swiping is turned off, so pages change only through tab taps or selectTab.
        getBinding().vpMainFrag.setUserInputEnabled(false);
        getBinding().vpMainFrag.setAdapter(mTabAdapter);
        // The two false flags turn off the mediator's auto refresh and smooth scroll. Each tab
        // gets a custom view, inflated from ItemMainTabBinding, carrying the icons and title for
        // its position.
        new TabLayoutMediator(getBinding().tabFrag, getBinding().vpMainFrag, false, false, (tab, position) -> {
            ItemMainTabBinding item = ItemMainTabBinding.inflate(getLayoutInflater());
            item.itvTabMain.setShowMode(1);
            item.itvTabMain.setImgRes(TAB_IMAGES[position], TAB_IMAGES_SELECTED[position]);
            item.itvTabMain.setText(getString(TAB_TITLES[position]));
            tab.setCustomView(item.getRoot());
        }).attach();
        getBinding().tabFrag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabItem(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabItem(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener is added after attach, so the tab the mediator already selected never
        // reported a selection to it. This loop applies the selected or unselected look to every
        // tab once.
        for (int i = 0; i < getBinding().tabFrag.getTabCount(); i++) {
            updateTabItem(getBinding().tabFrag.getTabAt(i), i == getBinding().tabFrag.getSelectedTabPosition());
        }
    }

    private void updateTabItem(TabLayout.Tab tab, boolean selected) {
        // Tabs without a custom view are skipped, because their whole style lives in that view.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        ItemMainTabBinding item = ItemMainTabBinding.bind(tab.getCustomView());
        item.itvTabMain.setImgResSelect(selected);
        // Selected tabs use color_primary and the others use gray_999.
        item.itvTabMain.setTextColor(ContextCompat.getColor(this, selected ? com.zenlavex.lib_base.R.color.color_primary : com.zenlavex.lib_base.R.color.gray_999));
    }

    /**
     * 选中标签页
     */
    public void selectTab(int index) {
        // Out-of-range indexes are ignored rather than thrown; with four pages, an index of 4 or
        // -1 changes nothing.
        if (index < 0 || index >= mTabAdapter.getItemCount()) {
            return;
        }
        // Passing false jumps straight to the page with no animation.
        getBinding().vpMainFrag.setCurrentItem(index, false);
    }

    /**
     * 按打开首页时的参数选中标签页，并打开指定的页面
     */
    private void showTargetPage() {
        selectTab(mIndex);
        // The target page opens on top of the selected tab. courseId is sent only when it is above
        // 0, so a courseId of -1 or 0 routes with from alone.
        if (!TextUtils.isEmpty(mTargetPage)) {
            if (mCourseId > 0) {
                ARouterHelper.getInstance().startActivity(mTargetPage, "courseId", mCourseId, "from", mFromSource);
            } else {
                ARouterHelper.getInstance().startActivity(mTargetPage, "from", mFromSource);
            }
        }
    }

    private void subscribeEvents() {
        // 首页异步弹窗
        RxBus.getInstance().toObservable(this, MainAsyShowDialogEvent.class).subscribe(event -> {
            // CHECK_MAIN_POP starts the pop-up sequence by asking the presenter.
            // CHECK_NOTIFICATION_SWITCH is posted at the end of that sequence by
            // checkShowGuideOpenLearnPlan, and it only runs the notification prompt.
            if (MainAsyShowDialogEvent.MainDialogEvent.CHECK_MAIN_POP == event.getShowDialogType()) {
                getPresenter().getMainPopWindow();
            } else if (MainAsyShowDialogEvent.MainDialogEvent.CHECK_NOTIFICATION_SWITCH == event.getShowDialogType()) {
                checkShowPushDialog();
            }
        }).isDisposed();

        // 切换标签页
        RxBus.getInstance().toObservable(this, ChangeMainSelectTabEvent.class)
                .subscribe(event -> selectTab(event.getFirstTab())).isDisposed();

        // 技能课：判断能否观看，跳转学习或购买页
        RxBus.getInstance().toObservable(this, CheckSkillCourseWatchEvent.class)
                .subscribe(event -> getPresenter().isCanWatch(event.getCourseId(), event.isGoStudyPage())).isDisposed();

        // 进入保利威直播间/回放
        RxBus.getInstance().toObservable(this, JumpPolyvClassEvent.class)
                .subscribe(event -> JumpPolyvClassHelper.checkToken(this, event)).isDisposed();

        // 保利威点播、直播SDK初始化
        RxBus.getInstance().toObservable(this, InitPolyvEvent.class).subscribe(event -> initPolyv()).isDisposed();
        // The on-demand and live init events take the same path into initPolyv.
        RxBus.getInstance().toObservable(this, InitPolyvLiveEvent.class).subscribe(event -> initPolyv()).isDisposed();

        // 登录、登出、身份变化后重设推送别名、标签（登出时解绑其uid）
        RxBus.getInstance().toObservable(this, ResetAliasTagsEvent.class)
                .subscribe(event -> getPresenter().getAndResetUserPushTags(event.getFlag(), event.getUid())).isDisposed();
    }

    private void initPolyv() {
        // Nothing is enqueued until the privacy agreement is accepted. The request is one-time, so
        // each event schedules its own run.
        if (PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
            WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(InitSdkWork.class).build());
        }
    }

    //region 首页弹窗

    @Override
    public void showGiftDialog(MainPopWindowEntity.GiftInfoBean model) {
        // The shown flag is saved before the dialog is built, so it counts as shown even if the
        // user never taps it.
        PmCacheHelper.getInstance().updateShownGiftDialog(true);
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .setOnBindViewListener((holder, popupView) -> {
                    // Each dialog attaches its binding to the popup's inner view inside the bind
                    // listener and wires its click handlers there.
                    DialogGiftBinding binding = DialogGiftBinding.bind(popupView.getPopupImplView());
                    ImageLoaderUtils.loadImage(model.getImageUrl(), binding.rivImg);
                    binding.rivImg.setOnClickListener(v -> {
                        popupView.dismiss();
                        Bundle bundle = new Bundle();
                        // The gift model travels as a Serializable under GIFT_INFO_BEAN, inside a
                        // Bundle passed under the key "Bundle".
                        bundle.putSerializable(Keys.PAGE_JUMP.GIFT_INFO_BEAN, model);
                        ARouterHelper.getInstance().startActivity("/Recommend/NewGiftInfo", "Bundle", bundle);
                    });
                    binding.itvClose.setOnClickListener(v -> popupView.dismiss());
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_gift))
                .show();
    }

    @Override
    public void showOpenedExMemberDiaLog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    DialogOpenedExMemberBinding binding = DialogOpenedExMemberBinding.bind(popupView.getPopupImplView());
                    binding.tvGoStudy.setOnClickListener(v -> {
                        popupView.dismiss();
                        // Index 1 is the member tab, following TAB_TITLES order.
                        selectTab(1);
                    });
                    binding.itvClose.setOnClickListener(v -> popupView.dismiss());
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_opened_ex_member))
                .show();
    }

    @Override
    public void showRenewalDialog() {
        UserIdentityInfoEntity userInfo = PmCacheHelper.getInstance().getUserInfo();
        // Computed once and captured by the lambda, this decides both which timestamp is saved and
        // which text is shown. An expired user gets updateRemainDialogTime and member_has_expired.
        // Otherwise the dialog calls updateRenewalDialogTime and shows remaining_days, filled with
        // getRemainingTime(), or 0 when no user info is cached.
        boolean expired = null != userInfo && userInfo.isExpiredMember();
        if (expired) {
            PmCacheHelper.getInstance().updateRemainDialogTime(System.currentTimeMillis());
        } else {
            PmCacheHelper.getInstance().updateRenewalDialogTime(System.currentTimeMillis());
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    DialogMemberRenewalBinding binding = DialogMemberRenewalBinding.bind(popupView.getPopupImplView());
                    binding.tvRenewalTips.setText(expired ? getString(com.zenlavex.common.R.string.member_has_expired)
                            : getString(com.zenlavex.common.R.string.remaining_days, null != userInfo ? userInfo.getRemainingTime() : 0));
                    binding.tvSeeRenewalDiscount.setOnClickListener(v -> {
                        popupView.dismiss();
                        ARouterHelper.getInstance().startActivity("/Order/BuyMember", "isRenewal", true, "from", "fromMain");
                    });
                    binding.itvPopClose.setOnClickListener(v -> popupView.dismiss());
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_member_renewal))
                .show();
    }

    @Override
    public void exMemberExpireDialog(boolean expire) {
        // The time is saved up front, whatever the user does with the dialog. expire picks
        // overdue_tips_ex_member; otherwise member_ex_expire_tips is shown.
        PmCacheHelper.getInstance().updateExRemainDialogTime(System.currentTimeMillis());
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    DialogExMemberExpireBinding binding = DialogExMemberExpireBinding.bind(popupView.getPopupImplView());
                    binding.tvExpireTips.setText(expire ? com.zenlavex.common.R.string.overdue_tips_ex_member : com.zenlavex.common.R.string.member_ex_expire_tips);
                    binding.tvSeeMemberIntro.setOnClickListener(v -> {
                        popupView.dismiss();
                        selectTab(1);
                    });
                    binding.itvPopClose.setOnClickListener(v -> popupView.dismiss());
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_ex_member_expire))
                .show();
    }

    @Override
    public void checkShowUpdateDialog(MainPopWindowEntity.AppUpgradeLogBean updateInfo) {
        // Marked as shown before display. A forced update can't be closed by outside touch or back
        // press, and its close icon is hidden.
        PmCacheHelper.getInstance().updateShownUpdateDialog(true);
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(!updateInfo.isForceUpdate())
                .setOnBindViewListener((holder, popupView) -> {
                    DialogUpdateBinding binding = DialogUpdateBinding.bind(popupView.getPopupImplView());
                    binding.tvVersionTitle.setText(getString(com.zenlavex.common.R.string.update_new_version_name, updateInfo.getVersion()));
                    binding.tvVersionDesc.setText(updateInfo.getContent());
                    binding.itvClose.setVisibility(updateInfo.isForceUpdate() ? View.GONE : View.VISIBLE);
                    binding.itvClose.setOnClickListener(v -> popupView.dismiss());
                    // Both buttons call downLoadApk with the same URL, and hand it the update
                    // button, progress bar and install button so it can update them.
                    binding.tvUpdate.setOnClickListener(v -> getPresenter().downLoadApk(updateInfo.getUrl(), binding.tvUpdate, binding.numberProgress, binding.tvInstall));
                    binding.tvInstall.setOnClickListener(v -> getPresenter().downLoadApk(updateInfo.getUrl(), binding.tvUpdate, binding.numberProgress, binding.tvInstall));
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_update))
                .show();
    }

    @Override
    public void checkPopAd(List<MainPopWindowEntity.IndexPopupBean> ad, boolean isOpenLearningPlan) {
        AdPopRecordDaoUtil recordDaoUtil = new AdPopRecordDaoUtil(getApplicationContext());
        long now = System.currentTimeMillis();
        // 已结束的插屏不再记录
        recordDaoUtil.deleteAdPopRecordByEndTime(now, 0);
        MainPopWindowEntity.IndexPopupBean showAd = null;
        // Only the first eligible ad in list order is shown. An ad is eligible with no record, or
        // once more than its frequency in hours has passed since it last showed. For example, a
        // frequency of 24 gives 86,400,000 ms, so an ad shown 25 hours ago qualifies and one shown
        // 23 hours ago doesn't. An empty list goes straight to the learning-plan check.
        for (MainPopWindowEntity.IndexPopupBean item : ad) {
            AdPopRecord record = recordDaoUtil.queryAdPopRecordById(item.getId());
            // 频次（小时）内显示过的不再显示
            if (null == record || now - record.getLastShowTime() > item.getFrequency() * 60 * 60 * 1000L) {
                showAd = item;
                break;
            }
        }
        if (null == showAd) {
            checkShowGuideOpenLearnPlan(isOpenLearningPlan);
            return;
        }
        // The show time is stored before the dialog appears, which restarts that ad's frequency
        // window.
        recordDaoUtil.insertOrUpdateAdPopRecord(new AdPopRecord(null, showAd.getId(), 0, String.valueOf(showAd.getFrequency()), now, showAd.getEndTime()));
        final MainPopWindowEntity.IndexPopupBean popAd = showAd;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    DialogAdPopBinding binding = DialogAdPopBinding.bind(popupView.getPopupImplView());
                    // imgUrl wins when it is non-empty; otherwise imageUrl is used.
                    ImageLoaderUtils.loadImage(TextUtils.isEmpty(popAd.getImgUrl()) ? popAd.getImageUrl() : popAd.getImgUrl(), binding.rivPopImg);
                    binding.rivPopImg.setOnClickListener(v -> {
                        popupView.dismiss();
                        // Tapping the ad leaves through ScenesJumpHelper and ends the sequence;
                        // only the close icon goes on to the learning-plan check.
                        ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", popAd.getPageURL());
                    });
                    binding.itvPopClose.setOnClickListener(v -> {
                        popupView.dismiss();
                        checkShowGuideOpenLearnPlan(isOpenLearningPlan);
                    });
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_ad_pop))
                .show();
    }

    /**
     * 插屏广告之后：学习计划未开启时提示开启
     */
    private void checkShowGuideOpenLearnPlan(boolean isOpenLearningPlan) {
        long guideOpenLPTime = PmCacheHelper.getInstance().getGuideOpenLearnPlanDialogTime();
        // The guide is shown to a logged-in user without a learning plan when it was never shown
        // (time 0) or shown more than 30 days ago in the "d" unit; exactly 30 days doesn't
        // qualify. In any other case the code skips to the notification check, while showing the
        // guide ends the sequence here.
        if (QdAppUtils.isLogin(false) && !isOpenLearningPlan && (0 == guideOpenLPTime || DateUtils.getTimeDifference(guideOpenLPTime, "d") > 30)) {
            showGuideOpenLearnPlanDiaLog();
        } else {
            RxBus.getInstance().post(new MainAsyShowDialogEvent(MainAsyShowDialogEvent.MainDialogEvent.CHECK_NOTIFICATION_SWITCH));
        }
    }

    @Override
    public void showGuideOpenLearnPlanDiaLog() {
        // The timestamp is saved on show, which starts the 30-day wait checked above.
        PmCacheHelper.getInstance().updateGuideOpenLearnPlanDialogTime(System.currentTimeMillis());
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    DialogGuideOpenLearnPlanBinding binding = DialogGuideOpenLearnPlanBinding.bind(popupView.getPopupImplView());
                    binding.tvStartCustom.setOnClickListener(v -> {
                        popupView.dismiss();
                        ARouterHelper.getInstance().startActivity("/StudyCenter/CustomizedStudyPlan", "from", "fromMain");
                    });
                    binding.itvClose.setOnClickListener(v -> popupView.dismiss());
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_guide_open_learn_plan))
                .show();
    }

    /**
     * 通知未开启时，引导去设置里打开（每7天最多一次）
     */
    private void checkShowPushDialog() {
        long lastShowTime = PmCacheHelper.getInstance().getGuidePushDialogLastShowTime();
        // Skipped when notifications are on, or when the prompt was shown under 7 days ago. For
        // example, a prompt shown 3 days ago is skipped, while one shown 7 days ago shows again; a
        // stored time of 0 means it was never shown.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()
                || (0 != lastShowTime && DateUtils.getTimeDifference(lastShowTime, "d") < GUIDE_PUSH_INTERVAL_DAYS)) {
            return;
        }
        // The time is saved before the dialog is shown.
        PmCacheHelper.getInstance().updateGuidePushDialogLastShowTime(System.currentTimeMillis());
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    DialogPushBinding binding = DialogPushBinding.bind(popupView.getPopupImplView());
                    binding.tvSure.setOnClickListener(v -> {
                        popupView.dismiss();
                        // If starting the app's notification settings screen throws, the catch
                        // shows a toast asking the user to open it by hand.
                        try {
                            startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()));
                        } catch (Exception e) {
                            CustomToast.showShort(getString(com.zenlavex.common.R.string.toast_jump_fail_please_manual_opening_push_go_setting_security_center));
                        }
                    });
                    binding.itvClose.setOnClickListener(v -> popupView.dismiss());
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_push))
                .show();
    }

    //endregion

    /**
     * 连按两次返回键退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is always consumed here. The first press stores the time and shows a toast, and
            // a second press within 2000 ms finishes. For example, presses at 0 and 1500 ms exit,
            // while presses at 0 and 2500 ms show the toast again and restart the window.
            if (System.currentTimeMillis() - mLastBackTime < EXIT_INTERVAL) {
                finish();
            } else {
                mLastBackTime = System.currentTimeMillis();
                CustomToast.showShort(getString(R.string.main_press_again_to_exit, getString(R.string.app_name)));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
