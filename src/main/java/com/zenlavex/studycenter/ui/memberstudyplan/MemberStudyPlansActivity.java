/*
 * Lists the member study plans under a collapsing header, and reloads the list whenever a
 * user-status or plan-state event arrives on RxBus. The presenter built in createPresenter starts
 * the request. Its answer reaches notifyMemberStudyPlans, which picks the content, empty or error
 * view and stores the notice page address used by the instruction button. Back, by key or by the
 * back icon, first opens the main route when the page was reached with from set to fromWelcomeAd.
 */
package com.zenlavex.studycenter.ui.memberstudyplan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.member.MemberStudyPlanListEntity;
import com.zenlavex.common.event.member.MemberStudyPlanStateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.studycenter.databinding.ActMemberStudyPlansBinding;
import com.zenlavex.studycenter.ui.adapter.MemberStudyPlanTypeRcyAdapter;

/**
 * 订阅全部学习计划
 *
 */
@Route(path = "/StudyCenter/MemberStudyPlans")
public class MemberStudyPlansActivity extends BaseBindingActivity<MemberStudyPlansContract.Presenter, ActMemberStudyPlansBinding> implements MemberStudyPlansContract.UiView {
    /**
     * Set from the route's "from" extra on injection and read by both back paths.
     */
    @Autowired(name = "from")
    String fromSource;
    /**
     * Stays null until a successful, non-empty load sets it, so the instruction button warns
     * instead of opening a page before then.
     */
    private String doubtUrl;//须知页面地址

    @Override
    protected int floatingViewOffsetBottom() {
        return 0;
    }

    @Override
    protected MemberStudyPlansContract.Presenter createPresenter() {
        return new MemberStudyPlansContract.Presenter(this);
    }

    @Override
    public ActMemberStudyPlansBinding initViewBinding() {
        return ActMemberStudyPlansBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean showFloatingView() {
        return true;
    }

    @Override
    public void retryLoad() {
        // Retry sends the same list request again, which shows the loading view first.
        getPresenter().memberStudyPlans();
    }

    /**
     * 订阅状态发生改变，重新查询学习计划列表
     */
    private void subscribeRxBusEvents() {
        // Each event, whatever its content, triggers a full reload of the list.
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> getPresenter().memberStudyPlans()).isDisposed();
        RxBus.getInstance().toObservable(this, MemberStudyPlanStateEvent.class)
                .subscribe(event -> getPresenter().memberStudyPlans()).isDisposed();
    }

    /**
     * 初始化Toolbar和titleBar
     */
    private void setupToolbarAndAppBar() {
        // Moves the toolbar content below the status bar and makes its height 40dp plus the status
        // bar height; at density 3 with a 72px status bar that is 120 + 72 = 192px. This is
        // skipped when no height is reported.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            params.height = UiUtils.dip2px(getContext(), 40f) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(params);
        }

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_yellow_fff5e1_fce1ab_angle_315);
        getBinding().appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // The header fades in step with the scroll: with a total range of 300 and an offset of
            // -150 its alpha is 1 - 150/300 = 0.5.
            getBinding().clyHeader.setAlpha(1.0f - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange());
            // Past one third of the range (an offset beyond 100 of 300), the toolbar gets the
            // gradient loaded again and the title takes the VIP color. Below that, the shared
            // drawable's alpha follows the scroll and the title stays transparent.
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                getBinding().toolbar.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_gradient_yellow_fff5e1_fce1ab_angle_315));
                getBinding().tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_vip2_color));
            } else {
                if (drawable != null) {
                    // Maps the offset onto 0..255; an offset of -90 with a range of 300 gives
                    // (int)(90 * 255 / 300) = 76.
                    drawable.setAlpha((int) (Math.abs(verticalOffset) * 255f / appBarLayout.getTotalScrollRange()));
                    getBinding().toolbar.setBackground(drawable);
                }
                getBinding().tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void notifyMemberStudyPlans(boolean success, MemberStudyPlanListEntity entity, String msg) {
        if (success) {
            // A null entity or an empty plan list counts as empty, not as an error.
            if (entity != null && !ArrayUtils.isEmpty(entity.getPlanList())) {
                showContent();
                // On each successful load a new layout manager is set and a new adapter is built
                // with the RecyclerView; the adapter is not kept in a field.
                getBinding().rcyPlans.setLayoutManager(new LinearLayoutManager(this));
                new MemberStudyPlanTypeRcyAdapter(this, getBinding().rcyPlans, entity.getPlanList());
                doubtUrl = entity.getDoubtUrl();
            } else {
                showEmptyView();
            }
        } else {
            // An empty message falls back to the generic request-failure text.
            showErrorView(TextUtils.isEmpty(msg) ? getString(R.string.toast_request_data_fail) : msg);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbarAndAppBar();
        subscribeRxBusEvents();
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "member_learn_plan_list", "cls_member_learn_plan_list");
    }

    @Override
    public void onBackPressed() {
        // Only the exact value fromWelcomeAd opens the main route before finishing; any other or
        // missing value just finishes.
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvInstruction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.zenlavex.studycenter.R.id.itv_back) {
            if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            finish();
        } else if (id == com.zenlavex.studycenter.R.id.itv_instruction) {//须知
            // Opens the notice page in the shared web screen with the close button and the extra
            // menu turned off; with no address a warning toast is shown.
            if (!TextUtils.isEmpty(doubtUrl)) {
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                        "webUrl", doubtUrl,
                        "webIsShowClose", false,
                        "webIsAddRightMore", false);
            } else {
                showIconToastWarning(getString(R.string.toast_no_get_url_address));
            }
        }
    }
}
