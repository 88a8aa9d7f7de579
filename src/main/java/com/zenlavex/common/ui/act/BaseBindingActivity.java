/*
 * Abstract base activity for MVP pages that use view binding. On creation it builds the binding
 * and sets it as the content view, creates the presenter and registers it as a lifecycle observer,
 * and injects routing arguments. It then reads tracking locations from the intent, styles the
 * system bars and subscribes to app-wide bus events. Subclasses supply the binding and presenter,
 * and they enable a shared floating audio player by overriding showFloatingView. When enabled,
 * onResume attaches the player and fills it from the current or last cached play info, onStop
 * detaches it, and touches, clicks and headset-button events are routed to it. It also shows an
 * agreement dialog with clickable links and closes the page after repeated refusals.
 */
package com.zenlavex.common.ui.act;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zenlavex.common.R;
import com.zenlavex.common.event.AppFrontBackChangeEvent;
import com.zenlavex.common.event.course.MediaButtonEvent;
import com.zenlavex.common.event.user.TokenInvalidEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.mediaplayer.AudioFocusManager;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.polyvdownload.PolyvDownloadCacheHelper;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.widget.floatingview.FloatingMagnetView;
import com.zenlavex.common.widget.floatingview.FloatingViewManager;
import com.zenlavex.common.widget.floatingview.MagnetViewListener;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseViewImplActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.AppFrontBackHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.util.UiUtils;

import java.util.Calendar;

import me.jessyan.autosize.AutoSize;

/**
 * @Title: BaseBindingActivity
 * @Description: Activity基类-ViewBinding实现
 */
public abstract class BaseBindingActivity<P extends BasePresenter, VB extends ViewBinding>
extends BaseViewImplActivity
implements View.OnClickListener {

    /**
     * Set in onCreate from initViewBinding before setContentView, so getBinding returns null until
     * then.
     */
    private VB mBinding;
    /**
     * Simple class name, assigned only after initViewBinding and createPresenter have run, so it
     * is still null inside them. Used as the log prefix, as the default tracking location, and to
     * recognise MainActivity when a token becomes invalid.
     */
    protected String TAG;
    /**
     * May stay null when createPresenter returns null; in that case no lifecycle observer is
     * registered.
     */
    private P mPresenter;

    /*****************************************Event Tracking*****************************************/
    //上一级
    public String mEventLocationPre;
    //缺省埋点
    public String mLastEventLocation;
    /**
     * Number of cancel taps in the current agreement dialog. Reset to 0 each time
     * showAccountProtocolDialog runs.
     */
    private int mRefuseDialogProtocol;
    /**
     * Whether the headset-button subscription of this page already exists.
     */
    private boolean mMediaButtonSubscribed;

    /**
     * Called once in onCreate after the content view is set, so it may read the binding. Returning
     * null is allowed.
     */
    protected abstract P createPresenter();
    /**
     * Called before setContentView. The returned binding's root becomes the content view, so a
     * null result makes getRoot throw.
     */
    protected abstract VB initViewBinding();

    public VB getBinding() { return mBinding; }
    public P getPresenter() { return mPresenter; }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: the binding must exist before setContentView, and TAG must be set
        // before getEventLocationPre copies it into mLastEventLocation. Bars are styled before
        // initPageLayout, and click wiring runs last, after the layout is ready.
        super.onCreate(savedInstanceState);
        //更新配置
        updateConfiguration();
        //布局初始化
        mBinding = initViewBinding();
        setContentView(mBinding.getRoot());
        //MVP
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // As an observer, the presenter receives this activity's lifecycle callbacks without
            // explicit calls.
            getLifecycle().addObserver(mPresenter);
        }
        //Tag
        TAG = getClass().getSimpleName();
        //注入
        ARouterHelper.getInstance().inject(this);
        //EventLocation Event站位埋点
        getEventLocationPre();
        //状态栏
        initImmersionBar();
        //界面初始化
        if (mBinding != null) { initPageLayout(); }
        //Event事件
        subCommonEvent();
        //点击事件
        setOnClickListener();
    }

    /**
    @Method: 更新配置
    @Description:
     */
    private void updateConfiguration() {
        // Forces the live configuration's font scale to 1 when the system setting differs, for
        // example 1.3 becomes 1. A scale that is already 1 is left untouched.
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            createConfigurationContext(configuration);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a switch to landscape re-runs AutoSize's global density conversion; changes to
        // portrait keep the current density.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensityOfGlobal(this);
        }
    }

    /**
    @Method: 获取上一级页面事件触发点、载体页且解析特殊事件触发点
    @Description:
     */
    private void getEventLocationPre() {
        // Previous page's tracking location, taken from the "EventLocation" extra; it may be null.
        mEventLocationPre = getIntent().getStringExtra("EventLocation");
        //解析特殊事件触发点
        String specialDataEventLocation = getIntent().getStringExtra("SpecialEventLocation");
        // A non-empty "SpecialEventLocation" overrides it. For example, EventLocation "A" with
        // SpecialEventLocation "B" yields "B", while an empty special value keeps "A".
        if (!TextUtils.isEmpty(specialDataEventLocation)) {
            mEventLocationPre = specialDataEventLocation;
        }
        // The default carrier location is this page's class name until resetLastEventLocation
        // replaces it.
        mLastEventLocation = TAG;
        LogUtils.logD("DataEvent:当前页：" + TAG + "-->>上一级事件触发源：" + mEventLocationPre);
    }

    /**
    @Method: 缺省埋点
    @Description:
     */
    public void resetLastEventLocation(String lastEventLocation) {
        // Null or empty input is ignored and keeps the previous value, which starts as TAG.
        if (!TextUtils.isEmpty(lastEventLocation)) {
            mLastEventLocation = lastEventLocation;
            LogUtils.logD("DataEvent:当前页面：" + TAG + "-->>默认承载位：" + mLastEventLocation);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Detaches the floating player only for pages that opted in, pairing with the attach in
        // onResume so each visible page holds it in turn.
        super.onStop();
        //全局移除
        if (showFloatingView()) { FloatingViewManager.get().detach(this); }
    }

    @Override
    protected void onPause() {
        // Analytics pause, paired with the resume call in onResume.
        super.onPause();
        //友盟统计
        UMengHelper.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启友盟统计
        UMengHelper.onResume(this);
        //全局展示
        LogUtils.logD("CurrentActivity", TAG + "--" + Calendar.getInstance().getTime());
        // For opted-in pages, attaches the player and shows whatever FloatPlayManager currently
        // holds. When it holds nothing, the cached info from the last floating playback is
        // restored instead.
        if (showFloatingView()) {
            addFloatingView();
            PlayInfo nowPlayInfo = FloatPlayManager.getInstance().getNowPlayInfo();
            LogUtils.logD("悬浮窗------校验回显数据:" + JsonParseUtil.parseToJson(nowPlayInfo));
            //数据回显
            if (null == nowPlayInfo) {
                nowPlayInfo = PmCacheHelper.getInstance().getLastFloatingPlayInfo();
                //上次浮动播放数据回显
                if (null != nowPlayInfo) {
                    // The restored info gets status 0 before being pushed into FloatPlayManager,
                    // so later reads of getNowPlayInfo see this same object instead of null.
                    nowPlayInfo.setPlayStatus(0);
                    FloatPlayManager.getInstance().updatePlayInfo(nowPlayInfo);
                }
            }
            // When there is neither live nor cached info, the value is null and setFloatingView
            // does nothing beyond the attach above.
            setFloatingView(nowPlayInfo);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // After launching, applies activity_enter to the new page and anim_fake to the current
        // one.
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.activity_enter, R.anim.anim_fake);
    }

    @Override
    public void finish() {
        super.finish();
        // Exit transition: this page plays activity_exit and the page beneath plays anim_fake.
        overridePendingTransition(R.anim.anim_fake, R.anim.activity_exit);
    }

    /**
     * Activity容器改变状态栏字体的暗色和明暗
     *
     * @param darkFont:false，则表示白色，true表示黑色
     */
    public void changeStatusBarDarkFont(boolean darkFont) {
        // Rebuilds the bar styling with only the font darkness changed, using the same 0.2f value
        // as initImmersionBar.
        ImmersionBar.with(this).statusBarDarkFont(darkFont, 0.2f).init();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Above API level N, that is from level 25 up, the base context is replaced by one whose
        // font scale is 1, so text ignores the system font size. At level 24 or lower, the
        // original context is kept.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.fontScale = 1;
            super.attachBaseContext(newBase.createConfigurationContext(configuration));
        } else {
            super.attachBaseContext(newBase);
        }
    }

    /**
     * 设置顶部状态栏
     * 与当前页面的顶部状态栏颜色保持统一
     */
    protected void initImmersionBar() {
        // Default look: white status and navigation bars with dark content, and fitsSystemWindows
        // set. Subclasses override this to match their page colours; onCreate calls it before
        // initPageLayout.
        ImmersionBar.with(this)
                .statusBarColor(com.zenlavex.lib_base.R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * View点击事件
     */
    public void setOnClickListener() {};

    /**
     * Empty by default. Subclasses register this activity as a listener inside setOnClickListener
     * and override this method to handle view ids.
     */
    @Override
    public void onClick(View view) {
    }

//region Floating View

    /**
     * 是否绑定全局悬浮窗
     */
    protected boolean showFloatingView() {
        // The default of false disables the floating player entirely. Returning true enables the
        // attach in onResume, the detach in onStop, and touch forwarding.
        return false;
    }

    /**
     * 悬浮窗存在时，将页面触摸事件交给悬浮窗处理
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches go to the floating view only when it is enabled and exists. The event is still
        // passed to super, so the page receives it too.
        if (showFloatingView() && FloatingViewManager.get().getView() != null) {
            FloatingViewManager.get().pageTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 悬浮窗创建
     */
    public void addFloatingView() { FloatingViewManager.get().attach(this); }

    /**
     * 悬浮窗设置
     */
    public void setFloatingView(PlayInfo playInfo) {
        // Null info is ignored. The chain sets the bottom offset, adds the view, and fills it with
        // the given info.
        if (null != playInfo) {
            //设置悬浮窗
            FloatingViewManager.get()
                    .setOffsetBottom(floatingViewOffsetBottom())
                    .add()
                    .getView()
                    .updateData(playInfo);

            FloatingViewManager.get().listener(new MagnetViewListener() {
                @Override
                public void onRemove(FloatingMagnetView magnetView) {
                }

                @Override
                public void onClick(View view) {
                    // A tap on the background opens the play page. Play/pause with no media player
                    // yet, as after a cache restore, also opens the play page, because there is
                    // nothing to toggle.
                    if (R.id.cly_float_player_bg == view.getId()) {
                        jumpPlayPage(playInfo);
                    } else if (R.id.itv_play_pause == view.getId()) {
                        if (null == FloatPlayManager.getInstance().getMediaPlayer()) {
                            jumpPlayPage(playInfo);
                            return;
                        }
                        // Status is read after the toggle, so audio focus is requested only when
                        // the toggle left the shared player at status 2.
                        FloatPlayManager.getInstance().playOrPause();
                        //获取音频焦点
                        if (2 == FloatPlayManager.getInstance().getNowPlayInfo().getPlayStatus()) {
                            AudioFocusManager.getInstance().requestTheAudioFocus(getApplicationContext());
                        }
                    } else if (R.id.itv_close == view.getId()) {
                        // The close button clears the shared player's playback and data.
                        FloatPlayManager.getInstance().clearPlayAndData(true);
                    }
                }
            });
            //悬浮窗播放中，默认获取音频焦点
            if (2 == FloatPlayManager.getInstance().getNowPlayInfo().getPlayStatus()) {
                // Status comes from FloatPlayManager rather than from playInfo, so it reflects the
                // shared player's current state.
                AudioFocusManager.getInstance().requestTheAudioFocus(getApplicationContext());
            }

            //监听耳机按钮
            if (!mMediaButtonSubscribed) {
                // The flag is set before subscribing, so repeated onResume calls create at most
                // one subscription per activity instance.
                mMediaButtonSubscribed = true;
                RxBus.getInstance().toObservable(this, MediaButtonEvent.class).subscribe(mediaButtonEvent -> {
                    LogUtils.logD("AudioFocusChange:--------------------->>切换到：" + mediaButtonEvent.getPlayType());
                    // Type 0 calls pause(false), type 1 calls play, and other types do nothing.
                    // Both branches skip when no media player exists.
                    if (mediaButtonEvent.getPlayType() == 0) {
                        if (null != FloatPlayManager.getInstance().getMediaPlayer()) {
                            FloatPlayManager.getInstance().pause(false);
                        }
                    } else if (1 == mediaButtonEvent.getPlayType()) {
                        if (null != FloatPlayManager.getInstance().getMediaPlayer()) {
                            FloatPlayManager.getInstance().play();
                        }
                    }
                }).isDisposed();
            }
        }
    }

    /**
     * 末尾距离障碍物
     */
    protected int floatingViewOffsetBottom() { return UiUtils.dip2px(getContext(), 58f); }

    /**
     * 多布局快捷跳转
     */
    public void jumpPlayPage(PlayInfo playInfo) {
        //缓存当前点击位置
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "cls_player_floating_bar");
        // Only play types 0 and 5 navigate. Any other type only records the tracking location set
        // above.
        switch (playInfo.getPlayType()) {
            case 0:
                //跳转专栏播放
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    ARouterHelper.getInstance().startActivity("/Course/SpecialCourse",
                            "courseId", playInfo.getCourseId(),
                            "from", "fromFloatingPlayer");
                } else {
                    // Offline, the page looks up a downloaded section by course id and the play id
                    // converted to a string. If found, it is passed in a Bundle under
                    // "downloadSectionInfo"; otherwise a no-network toast appears.
                    DownloadSectionInfo downloadSectionInfo = PolyvDownloadCacheHelper.getInstance().getDownloadedSectionInfo(playInfo.getCourseId(), String.valueOf(playInfo.getId()));
                    if (null != downloadSectionInfo) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("downloadSectionInfo", downloadSectionInfo);
                        ARouterHelper.getInstance().startActivity("/Course/SpecialCourse",
                                "courseId", playInfo.getCourseId(),
                                "Bundle", bundle);
                    } else {
                        showToast(getString(R.string.network_unable_used));
                    }
                }
                break;
            case 5:
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    //跳转播放页
                    ARouterHelper.getInstance().startActivity("/Course/TaskByVideo",
                            "taskId", String.valueOf(playInfo.getId()),
                            "taskName", playInfo.getTitle(),
                            "isTeacher", false,
                            "from", "fromFloatingPlayer");
                } else {
                    DownloadSectionInfo downloadSectionInfo = PolyvDownloadCacheHelper.getInstance().getDownloadedSectionInfo(playInfo.getCourseId(), String.valueOf(playInfo.getId()));
                    if (null != downloadSectionInfo) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("downloadSectionInfo", downloadSectionInfo);
                        // Unlike the online branch, taskId and taskName come from the download
                        // record, not from playInfo, and no "from" extra is sent.
                        ARouterHelper.getInstance().startActivity("/Course/TaskByVideo",
                                "taskId", downloadSectionInfo.getSectionId(),
                                "taskName", downloadSectionInfo.getSectionTitle(),
                                "Bundle", bundle,
                                "isTeacher", false);
                    } else {
                        showToast(getString(R.string.network_unable_used));
                    }
                }
                break;
        }
    }
//endregion

    public interface ProtocolConfirmCallback {
        /**
         * Called only after the agreement flag is stored and the dialog is dismissed.
         */
        void confirm();
    }

    /**
     * 隐私政策和个人账号使用协议
     */
    public void showAccountProtocolDialog(ProtocolConfirmCallback callback) {
        // Each new dialog starts its refusal count from zero.
        mRefuseDialogProtocol = 0;
        // Outside taps cannot dismiss the dialog. Back press finishes the activity and returns
        // true to consume the event.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .setOnBindViewListener((bindListener, popupView) -> {
                    TextView textView = (TextView) bindListener.getView(R.id.tv_protocol_content);
                    setTextStyle(textView);
                })
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        finish();
                        return true;
                    }
                })
                .addOnClickListener(R.id.tv_cancel, R.id.tv_confirm)
                .setOnViewClickListener((bindListener, view, popupView) -> {
                    int viewId = view.getId();
                    if (viewId == R.id.tv_cancel) {
                        //拒绝超过两次后关闭页面
                        mRefuseDialogProtocol++;
                        // The first and second cancel taps show a warning toast; the third closes
                        // the page.
                        if (mRefuseDialogProtocol > 2) {
                            finish();
                        } else {
                            showIconToastWarning(getString(R.string.toast_according_laws_do_not_agree_not_be_able_to_use));
                        }
                    } else if (viewId == R.id.tv_confirm) {
                        // The agreement is saved before dismissal and the callback, so code run in
                        // confirm already sees it. A null callback is allowed.
                        PmCacheHelper.getInstance().updateAgreedPrivacyAgreement(true);
                        popupView.dismiss();
                        if (null != callback) {
                            callback.confirm();
                        }
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_agreement_protocol))
                .show();
    }

    /**
     * Builds the agreement text with two clickable bracketed titles, each opening the common web
     * page with its own title and URL strings.
     */
    private void setTextStyle(TextView textView) {
        //拼接字符串
        String userProtocolContent = "感谢选择示例学堂，我们非常重视您的个人信息安全和隐私保护。依据最新法律要求，使用我们的产品前，请仔细阅读并同意 "
                + "《服务协议》"
                + "和"
                + "《隐私政策》"
                + "，以便我们向您提供更优质的服务！\n我们承诺将尽全力保护您个人信息及合法权益，再次感谢您的信任！";
        // Each span starts at the indexOf position of its bracketed title and spans that title's
        // length, brackets included. For example, a title found at index n with length 6 covers n
        // to n+6.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(userProtocolContent);
        //设置点击文字
        int userProtocolIndex = userProtocolContent.indexOf("《服务协议》");
        //用户协议
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouterHelper.getInstance().startActivity(
                        "/Common/CommonWeb",
                        "webTitle", getString(R.string.account_service_agreement),
                        "webUrl", getString(R.string.url_qd_service_agreement)
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Links are drawn in blue without underline, overriding the default link styling
                // from super.
                ds.setColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.blue_2988CC));
                ds.setUnderlineText(false);
            }
        }, userProtocolIndex, userProtocolIndex + "《服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策
        userProtocolIndex = userProtocolContent.indexOf("《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouterHelper.getInstance().startActivity(
                        "/Common/CommonWeb",
                        "webTitle", getString(R.string.account_privacy_policy),
                        "webUrl", getString(R.string.url_qd_privacy_policy)
                );
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.blue_2988CC));
                ds.setUnderlineText(false);
            }
        }, userProtocolIndex, userProtocolIndex + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //去除高亮
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight set
        // above stops a coloured background from appearing on press.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

//region CommonEvent

    /**
     * Common EventBus List
     */
    public void subCommonEvent() {
        //登录态失效
        RxBus.getInstance().toObservable(this, TokenInvalidEvent.class)
                .subscribe(tokenInvalidEvent -> {
                    // Every open page subscribes, so only the page that is currently on top
                    // reacts; the dialog then appears once.
                    if (!getLocalClassName().equals(AppFrontBackHelper.getInstance().getTopActivityName())) {
                        return;
                    }
                    // A null event is dropped before any dialog is built.
                    if (null == tokenInvalidEvent) return;
                    PmDialog.Builder loginOutDialogBuilder = new PmDialog.Builder(getContext());
                    // Code 401 labels the button dialog_close; any other code uses dialog_confirm.
                    loginOutDialogBuilder.showTipsConfirmDialog(getString(R.string.dialog_token_invalid_title),
                            tokenInvalidEvent.tokenInvalidTips,
                            null,
                            getString(tokenInvalidEvent.tokenInvalidCode == 401 ? R.string.dialog_close : R.string.dialog_confirm),
                            result -> {
                                // Declining does nothing. Confirming with code 401 opens the main
                                // route. Other codes open the login route with "from" set to
                                // fromOther and finish this page, unless it is MainActivity.
                                if (result) {
                                    if (tokenInvalidEvent.tokenInvalidCode == 401) {
                                        ARouterHelper.getInstance().startActivity("/App/Main");
                                    } else {
                                        ARouterHelper.getInstance().startActivity("/App/DefaultLogin",
                                                "from", "fromOther");
                                        if (!"MainActivity".equals(TAG)) {
                                            finish();
                                        }
                                    }
                                }
                            });
                }).isDisposed();

        //应用前后台切换
        RxBus.getInstance().toObservable(this, AppFrontBackChangeEvent.class)
                .subscribe(appFrontEvent -> {
                    // Returning to the foreground closes any loading dialog; events for going to
                    // the background are ignored.
                    if (null != appFrontEvent) {
                        if (appFrontEvent.isFront()) {
                            closeLoadingDialog();
                        }
                    }
                }).isDisposed();
    }
//endregion
}
