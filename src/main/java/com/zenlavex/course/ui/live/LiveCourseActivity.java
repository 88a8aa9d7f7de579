/*
 * Container screen for a live course that swaps between a detail fragment and a learning fragment
 * in fly_content, depending on the authority check from LiveCourseContract.Presenter. onCreate
 * starts that check when courseId is positive, and otherwise warns and finishes. The check reruns
 * on retry and whenever a user-status or user-info event arrives on RxBus. checkAuthorityResult
 * installs one of the two fragments and discards the other. enrollmentSuccess moves straight to
 * the learning fragment, possibly showing a three-second member popup first. The WeChat follow
 * dialog then asks whichever fragment is present to recheck its reminder.
 */
package com.zenlavex.course.ui.live;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.enums.PopupAnimation;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.ui.act.BaseAttentionWeChatActivity;
import com.zenlavex.common.utils.ViewGestureUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyPositionPopupView;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.ActCourseContainerBinding;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;

@Route(path = "/Course/LiveCourse")
public class LiveCourseActivity extends BaseAttentionWeChatActivity<LiveCourseContract.Presenter, ActCourseContainerBinding>
        implements LiveCourseContract.UiView {
    //当前课程id
    @Autowired(name = "courseId")
    int courseId;
    //从哪个页面进入
    @Autowired(name = "from")
    String from;

    /**
     * checkAuthorityResult and enrollmentSuccess set this to null whenever the learning fragment
     * is installed.
     */
    private LiveCourseDetailFragment detailFragment;
    /**
     * checkAuthorityResult sets this to null when the detail fragment is installed instead.
     */
    private LiveCourseLearningFragment learningFragment;

    @Override
    protected LiveCourseContract.Presenter createPresenter() {
        return new LiveCourseContract.Presenter(this);
    }

    @Override
    public ActCourseContainerBinding initViewBinding() {
        return ActCourseContainerBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with light icons (dark font off), white navigation bar with dark
        // icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.0f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Only a from value of "fromWelcomeAd" starts the /App/Main route; every case then
        // finishes without calling super.onBackPressed().
        if (!TextUtils.isEmpty(from) && from.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // courseId keeps its int default of 0 when it is not supplied, so zero or negative ids
        // take the warning branch.
        if (courseId > 0) {
            getPresenter().checkAuthority(true, courseId);
        } else {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry));
            finish();
        }
        subEvent();
    }

    private void subEvent() {
        // A user-status change reruns the authority check with the loading view, so the fragment
        // choice follows the new login state.
        RxBus.getInstance()
                .toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> getPresenter().checkAuthority(true, courseId))
                .isDisposed();

        //增加用户信息修改观察事件
        RxBus.getInstance().toObservable(this, UserInfoUpdateEvent.class).
                subscribe(event -> getPresenter().checkAuthority(true, courseId)).isDisposed();
    }

    @Override
    public void retryLoad() {
        // Retry repeats the same check with the loading view, and checkAuthorityResult then
        // rebuilds the fragment.
        getPresenter().checkAuthority(true, courseId);
    }

    @Override
    public void checkAuthorityResult(boolean result, boolean isHide, String errorTips) {
        // isHide is the presenter's member flag, true only when signed up with an end time still
        // in the future; a false result shows the error view with errorTips.
        if (result) {
            //如果是已购买
            if (isHide) {
                // The old fragment of the same type is removed before a new one is added, so
                // repeated checks after events or retries don't stack duplicates in fly_content.
                getBinding().flyContent.removeAllViews();
                removeFragment(learningFragment);
                learningFragment = new LiveCourseLearningFragment();
                // commitNow attaches the fragment synchronously, so it is in place before
                // showContent runs.
                getSupportFragmentManager().beginTransaction().add(R.id.fly_content, learningFragment).commitNowAllowingStateLoss();
                //销毁详情页
                if(detailFragment != null) {
                    removeFragment(detailFragment);
                    detailFragment = null;
                }
            } else {
                getBinding().flyContent.removeAllViews();
                // Same swap in reverse for a user without access: a fresh detail fragment replaces
                // any learning fragment.
                removeFragment(detailFragment);
                detailFragment = new LiveCourseDetailFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.fly_content, detailFragment).commitNowAllowingStateLoss();
                if(learningFragment != null) {
                    removeFragment(learningFragment);
                    learningFragment = null;
                }
            }
            showContent();
        } else {
            //错误提示
            showErrorView(errorTips);
        }
    }

    public void enrollmentSuccess() {
        // Switches to the learning fragment without running another authority check.
        if (detailFragment != null) {
            //弹出购买成功提示框
            if (detailFragment.mDetailEntity != null && detailFragment.mDetailEntity.isMember()
                    && Constant.COURSE_TYPE.MEMBER == detailFragment.mDetailEntity.getCourse().getCourseType()) {
                // The popup reads isAdvancedMember from detailFragment before that fragment is
                // removed just below.
                showEnrollmentSuccessPopup(detailFragment.mDetailEntity.isAdvancedMember());
            }
            //销毁详情页
            removeFragment(detailFragment);
            detailFragment = null;
        }

        getBinding().flyContent.removeAllViews();
        learningFragment = new LiveCourseLearningFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fly_content, learningFragment)
                .commitNowAllowingStateLoss();
    }

    private void showEnrollmentSuccessPopup(boolean isAdvancedMember) {
        // Custom popup anchored at fly_content; touches outside pass through, and back dismisses
        // it.
        MyPositionPopupView customEnroll = new MyPositionPopupView(getContext(), R.layout.dialog_enrollment_success_tips);
        PmDialog.Builder builder = new PmDialog.Builder(getContext())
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
                .setOnBindViewListener((holder, view) ->
                        holder.setText(R.id.tv_success_tips, String.format(getString(com.zenlavex.common.R.string.dialog_tips_enjoyed_privilege_free_access_member_course), isAdvancedMember ? "高级会员" : "会员")));
        //倒计时三秒钟自动消失
        builder.asCustom(customEnroll).show(3000L);
        // An upward swipe on the popup content (scrollToTop) dismisses it before the timer ends.
        ViewGestureUtils.getInstance().addTouchEventCallBack(customEnroll.getPopupContentView(), new ViewGestureUtils.MyGestureCallBack() {
            @Override
            public void scrollToTop() {
                if (customEnroll != null)
                    customEnroll.dismiss();
            }
        });
    }

    public void showWeChatServiceDialog(String eventTitle) {
        // The callback checks the dialog state itself rather than relying on the isDismiss
        // argument.
        showAttentionWeChatDialog(2, false, eventTitle, "course_live_course_learning@wechat_service_follow", new SubWeChatServiceListener() {
            @Override
            public void checkSubStatus(boolean isDismiss) {
                // Runs only once mDialog is absent or dismissed; the learning fragment takes
                // priority over the detail fragment.
                if (mDialog == null || mDialog.isDismiss()) {
                    if (getLearningFragment() != null) {
                        getLearningFragment().checkAddReminder();
                    } else if (getDetailFragment() != null) {
                        getDetailFragment().checkAddReminder();
                    }
                }
            }

            @Override
            public void onShare() {
            }
        });
    }

    private LiveCourseDetailFragment getDetailFragment() {
        return detailFragment;
    }

    private LiveCourseLearningFragment getLearningFragment() {
        return learningFragment;
    }

    /**
     * Null-safe helper; commitNow removes the fragment at once, so a following add sees a clean
     * fragment manager.
     */
    private void removeFragment(@Nullable Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
    }
}
