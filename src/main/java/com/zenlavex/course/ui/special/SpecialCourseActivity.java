/*
 * Shows a special course either as a detail page before enrollment or as a learning page after it,
 * with one fragment in fly_content at a time. onCreate requires a positive courseId. When online,
 * it asks the presenter to check course authority and checkAuthorityResult picks the fragment.
 * When offline, it rebuilds the learning page from download data passed in the intent. User-status
 * and payment events repeat the authority check, enrollmentSuccess switches straight to the
 * learning page, and the entitlement end time kept in endTimeMillis is read through
 * getPerformanceEndTime.
 */
package com.zenlavex.course.ui.special;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.polyvdownload.bean.DownloadSectionInfo;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.utils.GestureLogUtils;
import com.zenlavex.common.utils.ViewGestureUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyPositionPopupView;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.ActCourseContainerBinding;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;

/**
 * 专栏课
 */
@Route(path = "/Course/SpecialCourse")
public class SpecialCourseActivity extends BaseAttentionWeChatActivity<SpecialCourseContract.Presenter, ActCourseContainerBinding>
        implements SpecialCourseContract.UiView {

    /**
     * Filled from the intent extras by the ARouter injector; the value "fromFloatingPlayer"
     * changes what happens when the user is not a student.
     */
    @Autowired(name = "from")
    String fromSource;
    /**
     * Must be above 0, or onCreate finishes the screen; it is also used for every authority check
     * and for the floating-player comparison.
     */
    @Autowired(name = "courseId")
    int targetCourseId;
    //报名成功回调本页面的时候 显示播放 取的整个页面的课程结束时间
    private long endTimeMillis;
    //报名之前的详情界面
    private SpecialCourseDetailFragment detailFragment;
    //报名之后的课程播放界面
    private SpecialCourseLearningFragment learningFragment;

    /**
     * Both subscriptions call checkAuthority with false as the first argument, unlike onCreate and
     * retryLoad, which pass true; either event rebuilds the page in place.
     */
    private void subscribeRxEvents() {
        //监听用户变更（登录/退出/过期）
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStateEvent -> {
                    //获取课程权益状态
                    getPresenter().checkAuthority(false, targetCourseId);
                }).isDisposed();
        //监听支付
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(payResult -> {
                    //支付成功后直接刷新页面
                    if (65281 == payResult.getStatus()) {
                        //获取课程权益状态
                        getPresenter().checkAuthority(false, targetCourseId);
                        // The null check on user info comes first, so a missing user skips the
                        // prompt instead of throwing.
                        if ((1 == payResult.getBuyType()) &&
                                (null != PmCacheHelper.getInstance().getUserInfo() && !PmCacheHelper.getInstance().getUserInfo().isOpenIdFlag())) {
                            //会员支付成功 && 且未关注公众号 显示引导弹框
                            showAttentionWeChatDialog(6, false, "course_special_course_detail@wechat_service_follow", null);
                        }
                    }
                }).isDisposed();
    }

    private void showMemberPrivilegeDialog() {
        // Kept in a final local so that the gesture callback below can dismiss the same popup.
        final MyPositionPopupView popupView = new MyPositionPopupView(getContext(), R.layout.dialog_enrollment_success_tips);
        // Anchored to the fragment container, centred horizontally and draggable, with no shadow;
        // outside taps do not close it, but back does.
        new PmDialog.Builder(getContext())
                .isClickThrough(true)
                .atView(getBinding().flyContent)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .enableDrag(true)
                .offsetY(0)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .setOnBindViewListener((holder, popupView1) -> {
                    // The label is chosen in order: all-site first, then advanced, then plain, so
                    // a user with both flags gets the all-site label. User info is read without a
                    // null check and must be cached.
                    holder.setText(R.id.tv_success_tips,
                            String.format(getString(com.zenlavex.common.R.string.dialog_tips_enjoyed_privilege_free_access_member_course),
                                    PmCacheHelper.getInstance().getUserInfo().isAllSiteMember() ? "全站通会员" :
                                            PmCacheHelper.getInstance().getUserInfo().isAdvancedMember() ? "高级会员" : "会员"));
                    holder.setImageResource(R.id.iv_identity,
                            com.zenlavex.common.R.drawable.ic_enrollment_dialog_vip);
                })
                .asCustom(popupView)
                .show(3000);
        // Only an upward swipe does more than log: it dismisses the popup.
        ViewGestureUtils.getInstance().addTouchEventCallBack(popupView.getPopupContentView(), new ViewGestureUtils.MyGestureCallBack() {
            @Override
            public void onClick() {
                GestureLogUtils.logSingleClick(this);
            }

            @Override
            public void doubleClick() {
                GestureLogUtils.logDoubleClick(this);
            }

            @Override
            public void onLongPress() {
                GestureLogUtils.logLongPress(this);
            }

            @Override
            public void scrollToTop() {
                //上滑
                if (null != popupView) {
                    popupView.dismiss();
                }
            }

            @Override
            public void scrollToBottom() {
                //下滑
                GestureLogUtils.logScrollDown(this);
            }

            @Override
            public void scrollToLeft() {
                //左滑
                GestureLogUtils.logScrollLeft(this);
            }

            @Override
            public void scrollToRight() {
                //右滑
                GestureLogUtils.logScrollRight(this);
            }

            @Override
            public void zoomToMin(float scale) {
                //缩小
                GestureLogUtils.logZoomToMin(this, scale);
            }

            @Override
            public void zoomToMax(float scale) {
                //放大
                GestureLogUtils.logZoomToMax(this, scale);
            }

            @Override
            public void zoomStop() {
                //手势停止
                GestureLogUtils.logZoomStop(this);
            }
        });
    }

    @Override
    public void checkAuthorityResult(boolean ifOk, CourseAuthorityResultEntity bean, String errorMsg) {
        if (ifOk) {
            // The user counts as a student only when signed up and the end time is still in the
            // future; for example, a signed-up bean whose end time passed one second ago gets the
            // detail page.
            if (null != bean && bean.isSignUp() && bean.getPerformanceEndTime() > System.currentTimeMillis()) {
                //是学员
                endTimeMillis = bean.getPerformanceEndTime();
                LogUtils.logD("VideoCache:---->>mPerformanceEndTime：" + endTimeMillis);
                //显示报名后的课程播放界面
                getBinding().flyContent.removeAllViews();
                // An existing learning fragment is removed and rebuilt, so a repeat check after a
                // payment or user change starts it fresh instead of reusing it.
                if (null != learningFragment && learningFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().remove(learningFragment).commitNowAllowingStateLoss();
                    learningFragment = null;
                }
                if (null == learningFragment) {
                    learningFragment = new SpecialCourseLearningFragment();
                }
                // commitNowAllowingStateLoss runs the transaction synchronously and does not throw
                // if state has already been saved.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fly_content, learningFragment)
                        .commitNowAllowingStateLoss();
                // The detail fragment is removed only after the learning fragment is attached.
                if (null != detailFragment) {
                    getSupportFragmentManager().beginTransaction().remove(detailFragment).commitNowAllowingStateLoss();
                    detailFragment = null;
                }
            } else {
                //不是学员
                //显示详情
                getBinding().flyContent.removeAllViews();
                detailFragment = new SpecialCourseDetailFragment();
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fly_content, detailFragment)
                        .commitNowAllowingStateLoss();
                // The screen was opened from the floating player but the user is no longer
                // entitled: floating playback is cleared, and the screen finishes only if the
                // dialog is confirmed.
                if ("fromFloatingPlayer".equals(fromSource)) {
                    //关闭旧的浮窗播放，并提示课程无法学习
                    FloatPlayManager.getInstance().clearPlayAndData(true);
                    new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(com.zenlavex.common.R.string.dialog_course_can_not_study), null,
                            getString(com.zenlavex.common.R.string.dialog_close), confirm -> {
                                if (confirm) {
                                    finish();
                                }
                            });
                }
                if (null != learningFragment) {
                    getSupportFragmentManager().beginTransaction().remove(learningFragment).commitNowAllowingStateLoss();
                    learningFragment = null;
                }
            }
            // Runs for both student and non-student results; only a failed check shows the error
            // view, with its message.
            showContent();
        } else {
            showErrorView(errorMsg);
        }
    }

    public void enrollmentSuccess() {
        // Normal and reverse landscape locks are both released, so the learning page starts
        // unlocked.
        if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == this.getRequestedOrientation() || ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE == this.getRequestedOrientation()) {
            //取消横屏锁定
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        //详情存在的话显示会员特权弹窗，并移除
        if (null != detailFragment) {
            //是会员且购买会员课程 或者 是高级会员且购买的是高级会员课程
            if (null != detailFragment.mDetailEntity
                    && ((detailFragment.mDetailEntity.isMember()) && (Constant.COURSE_TYPE.MEMBER == detailFragment.mDetailEntity.getCourse().getCourseType())
                    || (detailFragment.mDetailEntity.isAdvancedMember()) && (Constant.COURSE_TYPE.AD_MEMBER == detailFragment.mDetailEntity.getCourse().getCourseType()))) {
                // The popup is shown before the detail fragment is removed; it anchors on
                // flyContent, not on the fragment.
                showMemberPrivilegeDialog();
            }
            getSupportFragmentManager().beginTransaction().remove(detailFragment).commitNowAllowingStateLoss();
            detailFragment = null;
        }
        // The learning fragment here is always new and built with true, unlike the no-argument one
        // from checkAuthorityResult.
        getBinding().flyContent.removeAllViews();
        learningFragment = new SpecialCourseLearningFragment(true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fly_content, learningFragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * Stays 0 until an authority check or the offline data supplies an end time in the future.
     */
    public long getPerformanceEndTime() {
        return endTimeMillis;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.1f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero or negative id ends the screen at once with a warning.
        if (targetCourseId > 0) {
            if (NetworkUtils.isConnected(getContext())) {
                getPresenter().checkAuthority(true, targetCourseId);
            } else {
                //获取不到权益就用intent传来的缓存存储信息 如果有的话 判断有效期
                Bundle bundle = getIntent().getBundleExtra("Bundle");
                // Offline, the learning page can be rebuilt only from a serialised
                // DownloadSectionInfo in the "Bundle" extra whose end time is still in the future;
                // anything else shows the error view.
                if (null != bundle) {
                    DownloadSectionInfo downloadSectionInfo = (DownloadSectionInfo) bundle.getSerializable("downloadSectionInfo");
                    if (null != downloadSectionInfo && downloadSectionInfo.getPerformanceEndTime() > System.currentTimeMillis()) {
                        endTimeMillis = downloadSectionInfo.getPerformanceEndTime();
                        //显示报名后的课程播放界面
                        getBinding().flyContent.removeAllViews();
                        // The learning detail is restored from stored JSON; if it cannot be parsed
                        // into an entity, the screen warns and finishes, and the return also skips
                        // subscribeRxEvents.
                        SpecialCourseLearningEntity entity = JsonParseUtil.parseToObject(downloadSectionInfo.getLearnDetailJson(), SpecialCourseLearningEntity.class);
                        if (null == entity) {
                            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_cached_video_data_miss_cannot_view_offline_and_download_again));
                            finish();
                            return;
                        }
                        if (null == learningFragment) {
                            learningFragment = new SpecialCourseLearningFragment(entity);
                        }
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.fly_content, learningFragment)
                                .commitNowAllowingStateLoss();
                        if (null != detailFragment) {
                            detailFragment.onDestroy();
                            detailFragment = null;
                        }
                    } else {
                        showErrorView();
                    }
                } else {
                    showErrorView();
                }
            }
        } else {
            showIconToastWarning((getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry)));
            // Execution still continues after finish, so subscribeRxEvents below runs on this path
            // too.
            finish();
        }
        //订阅Rx
        subscribeRxEvents();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //优先处理详情界面的遮罩点击
        if (null != detailFragment && detailFragment.onKeyDown(keyCode)) {
            return true;
        }
        //再处理播放界面的遮罩点击
        if (null != learningFragment && learningFragment.onKeyDown(keyCode)) {
            return true;
        }
        // Only keys that neither fragment consumes reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean showFloatingView() {
        //有播放 且是同一个视频的话 不显示浮窗 因为自己的页面在播放
        return !FloatPlayManager.getInstance().checkPlayCourse(targetCourseId);
    }

    @Override
    protected SpecialCourseContract.Presenter createPresenter() {
        return new SpecialCourseContract.Presenter(this);
    }

    @Override
    public ActCourseContainerBinding initViewBinding() {
        return ActCourseContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    public void retryLoad() {
        //重刷
        getPresenter().checkAuthority(true, targetCourseId);
    }
}
