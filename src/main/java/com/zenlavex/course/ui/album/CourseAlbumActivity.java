/*
 * Routed album screen that shows either the album's detail page or its learning page inside one
 * container. On creation it checks the routed album id and asks the presenter whether the user may
 * study the album. checkAuthorityResult then fills the container with the learning fragment or the
 * detail fragment. Login changes, user-info updates and payment results each rerun that check.
 * enrollmentSuccess moves from detail to learning and may first show a member tip popup.
 */
package com.zenlavex.course.ui.album;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.GestureLogUtils;
import com.zenlavex.common.utils.ViewGestureUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyPositionPopupView;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.ActCourseContainerBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;

/**
 * 专栏（专栏详情或专栏学习）
 */
@Route(path = "/Course/CourseAlbum")
public class CourseAlbumActivity extends BaseBindingActivity<CourseAlbumContract.Presenter, ActCourseContainerBinding> implements CourseAlbumContract.UiView {
    /**
     * Set by the autowired injector from the launching intent; onCreate finishes the screen when
     * it is zero or negative.
     */
    @Autowired(name = "albumId")
    int albumId;

    /**
     * Launch source; the value "fromWelcomeAd" changes what back does.
     */
    @Autowired(name = "from")
    String fromSource;

    /**
     * After each checkAuthorityResult, at most one of these two fragment fields is non-null.
     */
    private CourseAlbumDetailFragment detailFragment;
    private CourseAlbumLearningFragment learningFragment;

    // 显示报名成功的对话框
    private void showEnrollmentTips(boolean isAdvancedMember) {

        // 自定义Dialog
        MyPositionPopupView customPopupView = new MyPositionPopupView(getContext(), R.layout.dialog_enrollment_success_tips);
        // The popup is anchored to the content container, lets touches pass through, ignores
        // outside taps, closes on back, and is given 3000 ms by show.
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
                .setOnBindViewListener((holder, objects) -> {
                    // The tier name follows the cached user info: all-site membership is checked
                    // before advanced membership, and plain "会员" is the fallback.
                    holder.setText(R.id.tv_success_tips, String.format(CourseAlbumActivity.this.getString(com.zenlavex.common.R.string.dialog_tips_enjoyed_privilege_free_access_member_course)
                            , PmCacheHelper.getInstance().getUserInfo().isAllSiteMember() ? "全站通会员" : PmCacheHelper.getInstance().getUserInfo().isAdvancedMember() ? "高级会员" : "会员")
                    ).setImageResource(R.id.iv_identity, com.zenlavex.common.R.drawable.ic_enrollment_dialog_vip);

                })
                .asCustom(customPopupView)
                .show(3000L);

        // Swiping up on the popup dismisses it, while every other gesture is only logged.
        ViewGestureUtils.getInstance().addTouchEventCallBack(customPopupView.getPopupContentView(), new ViewGestureUtils.MyGestureCallBack() {
            @Override
            public void doubleClick() {
                GestureLogUtils.logDoubleClick(this);
            }

            @Override
            public void onClick() {
                GestureLogUtils.logSingleClick(this);
            }

            @Override
            public void onLongPress() {
                GestureLogUtils.logLongPress(this);
            }

            @Override
            public void scrollToBottom() {
                GestureLogUtils.logScrollDown(this);
            }

            @Override
            public void scrollToLeft() {
                GestureLogUtils.logScrollLeft(this);
            }

            @Override
            public void scrollToRight() {
                GestureLogUtils.logScrollRight(this);
            }

            @Override
            public void scrollToTop() {
                if (customPopupView != null) {
                    customPopupView.dismiss();
                }

            }

            @Override
            public void zoomStop() {
                GestureLogUtils.logZoomStop(this);
            }

            @Override
            public void zoomToMax(float scale) {
                GestureLogUtils.logZoomToMax(this, scale);
            }

            @Override
            public void zoomToMin(float scale) {
                GestureLogUtils.logZoomToMin(this, scale);
            }
        });
    }

    // 订阅各种事件
    private void subEvent() {
        // 登录状态改变（登录成功/退出成功）
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> getPresenter().checkAuthority(true, albumId))
                .isDisposed();
        // 个人信息改变
        RxBus.getInstance().toObservable(this, UserInfoUpdateEvent.class)
                .subscribe(userStatusChangedEvent -> getPresenter().checkAuthority(true, albumId))
                .isDisposed();
        // 支付结果
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(payResultEvent -> getPresenter().checkAuthority(true, albumId))
                .isDisposed();
    }

    /**
     * Each success branch clears the container views, puts in a new fragment, and drops the
     * reference to the other fragment. A failed check shows the error page with the message
     * instead.
     */
    @Override
    public void checkAuthorityResult(boolean success, boolean hasAuthority, String msg) {
        if (success) {
            if (hasAuthority) { // 有权限已报名显示的专栏学习页
                getBinding().flyContent.removeAllViews();
                learningFragment = new CourseAlbumLearningFragment();
                // The commit runs immediately and does not throw if the activity state has already
                // been saved, so the swap also works when the result arrives late.
                getSupportFragmentManager().beginTransaction().replace(R.id.fly_content, learningFragment).commitNowAllowingStateLoss();

                if (null != detailFragment) {
                    detailFragment = null;
                }
            } else { // 如果无权限显示的专栏详情页
                getBinding().flyContent.removeAllViews();
                this.detailFragment = new CourseAlbumDetailFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fly_content, detailFragment).commitNowAllowingStateLoss();

                if (null != learningFragment) {
                    learningFragment = null;
                }
            }
            // The content is shown only after the new fragment is in place.
            showContent();
        } else { // 失败，展示错误页
            showErrorView(msg);
        }
    }

    /**
     * The member tip appears only when the detail page has loaded an entity that marks the user as
     * a member and whose course type is ALBUM. After that the detail fragment is dropped and a
     * fresh learning fragment is added into the emptied container.
     */
    public void enrollmentSuccess() {
        if (null != detailFragment) {
            if (null != detailFragment.mDetailEntity
                    && detailFragment.mDetailEntity.isMember()
                    && Constant.COURSE_TYPE.ALBUM == detailFragment.mDetailEntity.getCourse().getCourseType()) {
                showEnrollmentTips(detailFragment.mDetailEntity.isAdvancedMember());
            }
            detailFragment.onDestroy();
            detailFragment = null;
        }

        getBinding().flyContent.removeAllViews();
        learningFragment = new CourseAlbumLearningFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fly_content, learningFragment).commitNowAllowingStateLoss();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.0f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Only the "fromWelcomeAd" source opens the main screen before finishing, so back from a
        // welcome ad lands on main instead of leaving the app.
        if (!TextUtils.isEmpty((fromSource)) && fromSource.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An id of 0 (the field's value when no extra was given) or below cannot be looked up, so
        // a toast is shown and the screen closes.
        if (albumId > 0) {
            getPresenter().checkAuthority(true, albumId);
        } else {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry));
            finish();
        }


        // Event subscriptions are registered after the first check has been requested.
        subEvent();
    }

    @Override
    public void retryLoad() {
        // The retry shows the loading view again and repeats the same authority check.
        getPresenter().checkAuthority(true, albumId);
    }

    @Override
    protected CourseAlbumContract.Presenter createPresenter() {
        return new CourseAlbumContract.Presenter(this);
    }

    @Override
    public ActCourseContainerBinding initViewBinding() {
        return ActCourseContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }
}
