/*
 * Acts as the routed container page for a skill course, showing either a learning page or a detail
 * page inside one frame. The course is identified by classTypeId or courseId from the route
 * extras, and classTypeId takes precedence. On creation, on retry, on a user status change and on
 * any payment result, it asks the presenter to check access. checkAuthorityResult then swaps the
 * frame to the matching fragment. enrollmentSuccess switches straight to the learning page and may
 * first show a tip popup dropping in from the top. Back opens the main page first when the page
 * was launched from one particular source.
 */
package com.zenlavex.course.ui.skill;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.event.pay.PayResultEvent;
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

@Route(path = "/Course/SkillCourse")
public class SkillCourseActivity
        extends BaseBindingActivity<SkillCourseContract.Presenter, ActCourseContainerBinding>
        implements SkillCourseContract.UiView {
    /**
     * Filled from route extras through the Autowired annotations. An id of 0 or less counts as
     * absent.
     */
    @Autowired(name = "classTypeId")
    int classTypeId;
    @Autowired(name = "courseId")
    int courseId;
    @Autowired(name = "from")
    String fromSource;

    private SkillCourseDetailFragment detailFragment;
    private SkillCourseLearningFragment learningFragment;

    @Override
    protected SkillCourseContract.Presenter createPresenter() {
        return new SkillCourseContract.Presenter(this);
    }

    @Override
    public ActCourseContainerBinding initViewBinding() {
        return ActCourseContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // classTypeId is checked first and passes 5 as the third argument; courseId passes -1.
        // With neither id positive, a warning is shown and the page finishes.
        if (classTypeId > 0) {
            getPresenter().checkAuthority(true, this.classTypeId, 5);
        } else if (courseId > 0) {
            getPresenter().checkAuthority(true, this.courseId, -1);
        } else {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry));
            finish();
        }

        subEvent();
    }

    @Override
    public void onBackPressed() {
        // Only a from value equal to fromWelcomeAd opens the main route first. The page then
        // finishes in every case, without calling super.onBackPressed.
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
            // 从启动图广告进入时，先打开首页
            ARouterHelper.getInstance().startActivity("/App/Main");
        }

        finish();
    }

    @Override
    public void retryLoad() {
        // Uses the same id precedence as onCreate. With neither id positive, nothing is requested.
        if (this.classTypeId > 0) {
            getPresenter().checkAuthority(true, this.classTypeId, 5);
        } else if (this.courseId > 0) {
            getPresenter().checkAuthority(true, this.courseId, -1);
        }
    }

    @Override
    public void checkAuthorityResult(boolean isSuccess, boolean hasPermission, String msg, int classType) {
        // The container ends up holding exactly one page: learning when permitted, detail
        // otherwise. The other fragment is removed by the replace and its reference cleared.
        // commitNowAllowingStateLoss applies the change at once and still commits after state is
        // saved, since the result arrives asynchronously.
        if (isSuccess) {
            if (hasPermission) {
                // 有权限，切换为课程学习页
                getBinding().flyContent.removeAllViews();
                learningFragment = new SkillCourseLearningFragment(classType);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fly_content, learningFragment)
                        .commitNowAllowingStateLoss();
                if (detailFragment != null) {
                    detailFragment = null;
                }
            } else {
                // 无权限，切换为课程详情页
                getBinding().flyContent.removeAllViews();
                detailFragment = new SkillCourseDetailFragment();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fly_content, detailFragment)
                        .commitNowAllowingStateLoss();
                if (learningFragment != null) {
                    learningFragment = null;
                }
            }

            // The content state is shown only after a successful check. A failed check shows the
            // error view with the presenter's message instead.
            showContent();
        } else {
            showErrorView(msg);
        }
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    /**
     * 当前页面：购买某个套餐成功后的结果通知
     */
    public void enrollmentSuccess(int classType) {
        // A tip is shown only when the detail page is current, its entity reports an advanced
        // member, and the selected class has course type STUDY_CLASS_AD_MEMBER. The detail
        // reference is then cleared. The learning page is installed regardless, and it replaces
        // any learning page already showing with a new one.
        if (detailFragment != null) {
            if (detailFragment.mDetailEntity != null && detailFragment.mDetailEntity.isAdvancedMember()) {
                if (detailFragment.mSelectedClassBean != null &&
                        Constant.COURSE_TYPE.STUDY_CLASS_AD_MEMBER == detailFragment.mSelectedClassBean.getCourseType()) {
                    // 高级会员身份时提示会员权益信息
                    showEnrollmentSuccessTips();
                }
            }

            detailFragment = null;
        }

        getBinding().flyContent.removeAllViews();
        learningFragment = new SkillCourseLearningFragment(classType);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fly_content, learningFragment)
                .commitNowAllowingStateLoss();
    }

    private void showEnrollmentSuccessTips() {
        // 课程购买成功提醒
        MyPositionPopupView mPopupView = new MyPositionPopupView(getContext(), R.layout.dialog_enrollment_success_tips);
        // The popup is anchored to the content frame and lets touches pass through. It ignores
        // outside taps but closes on back, is destroyed on dismiss, slides in from the top, and is
        // shown with 3000 passed to show.
        PmDialog.Builder popupBuilder = new PmDialog.Builder(getContext())
                .isClickThrough(true)
                .atView(getBinding().flyContent);
        popupBuilder.dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .hasShadowBg(false)
                .enableDrag(true)
                .offsetY(0)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .setOnBindViewListener((holder, popupView) -> {
                    // The tip text is filled with one of two labels, chosen by whether the cached
                    // user is an all-site member.
                    holder.setText(R.id.tv_success_tips,
                            String.format(getString(com.zenlavex.common.R.string.dialog_tips_enjoyed_privilege_free_access_member_course),
                                    PmCacheHelper.getInstance().getUserInfo().isAllSiteMember() ?
                                            "\u5168\u7ad9\u901a\u4f1a\u5458" :
                                            "\u9ad8\u7ea7\u4f1a\u5458"));
                    holder.setImageResource(R.id.iv_identity, com.zenlavex.common.R.drawable.ic_enrollment_dialog_vip);
                })
                .asCustom(mPopupView)
                .show(3000);

        // 支持页面滑动手势处理
        ViewGestureUtils.getInstance().addTouchEventCallBack(mPopupView.getPopupContentView(), new ViewGestureUtils.MyGestureCallBack() {
            @Override
            public void zoomToMin(float scale) {
                GestureLogUtils.logZoomToMin(this, scale);
            }

            @Override
            public void zoomToMax(float scale) {
                GestureLogUtils.logZoomToMax(this, scale);
            }

            @Override
            public void zoomStop() {
                GestureLogUtils.logZoomStop(this);
            }

            @Override
            public void scrollToLeft() {
                GestureLogUtils.logScrollLeft(this);
            }

            @Override
            public void scrollToRight() {
                GestureLogUtils.logScrollRight(this);
            }

            // An upward swipe on the popup dismisses it early; every other gesture is only logged.
            @Override
            public void scrollToTop() {
                if (mPopupView != null)
                    mPopupView.dismiss();
            }

            @Override
            public void scrollToBottom() {
                GestureLogUtils.logScrollDown(this);
            }

            @Override
            public void onLongPress() {
                GestureLogUtils.logLongPress(this);
            }

            @Override
            public void onClick() {
                GestureLogUtils.logSingleClick(this);
            }

            @Override
            public void doubleClick() {
                GestureLogUtils.logDoubleClick(this);
            }
        });
    }

    /**
     * 订阅事件
     */
    private void subEvent() {
        // Both events rerun the access check with the same id precedence. Every payment result
        // triggers it, whatever its status.
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> {
                    if (this.classTypeId > 0) {
                        getPresenter().checkAuthority(true, this.classTypeId, 5);
                    } else if (this.courseId > 0) {
                        getPresenter().checkAuthority(true, this.courseId, -1);
                    }
                }).isDisposed();
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(payResult -> {
                    if (this.classTypeId > 0) {
                        getPresenter().checkAuthority(true, this.classTypeId, 5);
                    } else if (this.courseId > 0) {
                        getPresenter().checkAuthority(true, this.courseId, -1);
                    }
                }).isDisposed();
    }
}
