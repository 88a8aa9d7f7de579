/*
 * Hosts one study plan, chosen by the planId route extra, and shows either a learning fragment or
 * a detail fragment in the content frame. onCreate picks the first fragment from the route state,
 * then asks the presenter to check the user's access. checkAuthorityResult then swaps in the
 * fragment that matches the answer. showLearning switches straight to the learning view and marks
 * state 1. Back navigation opens the main route first when the page came from fromWelcomeAd.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.floatingview.FloatingViewManager;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.R;
import com.zenlavex.studycenter.databinding.ActStudyPlanBinding;

/**
 * 学习计划
 *
 */
@Route(path = "/StudyCenter/MemberStudyPlan")
public class StudyPlanActivity extends BaseBindingActivity<StudyPlanContract.Presenter, ActStudyPlanBinding> implements StudyPlanContract.UiView {
    @Autowired(name = "planId")
    int planId;
    @Autowired(name = "from")
    String fromSource;
    /**
     * With state 1 or 2 the page starts on the learning fragment, and with any other value on the
     * detail fragment. State 1 also drops the floating view's bottom offset.
     */
    @Autowired(name = "state")
    int state;
    private MemberStudyPlanLearningFragment learningFragment;
    private MemberStudyPlanDetailFragment detailFragment;

    /**
     * A retry repeats the authority check made on create, with the loading view shown.
     */
    @Override
    public void retryLoad() {
        getPresenter().checkAuthority(true, planId);
    }

    @Override
    public ActStudyPlanBinding initViewBinding() {
        return ActStudyPlanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int floatingViewOffsetBottom() {
        // With state 1 the floating view sits at the bottom; otherwise it is raised by 58dp.
        return 1 == state ? 0 : UiUtils.dip2px(getContext(), 58f);
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected StudyPlanContract.Presenter createPresenter() {
        return new StudyPlanContract.Presenter(this);
    }

    /**
     * 订阅用户状态变化事件
     */
    private void subscribeUserStatus() {
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userStatusChangedEvent -> {
                }).isDisposed();
    }


    /**
     * On success, the container is cleared and the fragment matching the authority is added. The
     * other fragment, if any, is removed by the replace and its reference cleared, so at most one is held at a
     * time.
     */
    @Override
    public void checkAuthorityResult(boolean success, boolean authority, String msg) {
        if (success) {
            if (authority) {
                getBinding().flyContent.removeAllViews();
                learningFragment = new MemberStudyPlanLearningFragment();
                // commitNowAllowingStateLoss runs the transaction at once, even after state is
                // saved, so the fragment is in place before showContent.
                getSupportFragmentManager().beginTransaction().replace(R.id.fly_content, learningFragment).commitNowAllowingStateLoss();
                if (null != detailFragment) {
                    detailFragment = null;
                }
            } else {
                getBinding().flyContent.removeAllViews();
                detailFragment = new MemberStudyPlanDetailFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.fly_content, detailFragment).commitNowAllowingStateLoss();
                if (null != learningFragment) {
                    learningFragment = null;
                }
            }
            showContent();
        } else {
            showErrorView(msg);
        }
    }

    public void showLearning() {
        // Unlike checkAuthorityResult, this switch is unconditional and also sets state to 1 and
        // moves the floating view by 58dp.
        if (null != detailFragment) {
            detailFragment = null;
        }

        getBinding().flyContent.removeAllViews();
        learningFragment = new MemberStudyPlanLearningFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fly_content, learningFragment).commitNowAllowingStateLoss();
        state = 1;
        FloatingViewManager.get().moveAnimation(UiUtils.dip2px(getContext(), 58f));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or non-positive plan id closes the page at once with a warning; the return
        // skips the fragment setup and the request.
        if (planId <= 0) {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_unknown_id_please_back_retry));
            finish();
            return;
        }
        // The first fragment depends on the route state alone, so content shows before the network
        // answer; state 3, for example, adds the detail fragment.
        if (1 == state || 2 == state) {
            learningFragment = new MemberStudyPlanLearningFragment();
            // add is used here because the frame is empty on create, while later switches use
            // replace.
            getSupportFragmentManager().beginTransaction().add(R.id.fly_content, learningFragment).commitNowAllowingStateLoss();
        } else {
            detailFragment = new MemberStudyPlanDetailFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fly_content, detailFragment).commitNowAllowingStateLoss();
        }
        showContent();
        // The server's answer then replaces the fragment the route state picked, if they differ.
        getPresenter().checkAuthority(false, planId);
        subscribeUserStatus();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the list page: only fromWelcomeAd opens the main route before finishing.
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }
}
