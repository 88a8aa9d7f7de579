/*
 * Shows the course package list under a custom title bar that switches between a transparent and
 * an opaque style as the list scrolls. During creation it pads the title bar for the status bar
 * and looks up the list fragment declared in the layout. It then adds a full-width header to that
 * fragment's adapter and registers a scroll listener on it. The listener swaps the bar background,
 * text colours and status-bar font between the two styles. A page-view tracking event is recorded
 * after the view is set up.
 */
package com.zenlavex.course.ui.skill;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.course.databinding.ActCourseClassPackagesListBinding;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;

/**
 * Description:课程包列表页
 */

@Route(path = "/Course/ClassPackageList")
public class ClassPackageListActivity
        extends BaseBindingActivity<BasePresenter, ActCourseClassPackagesListBinding> {
    private ClassPackageListFragment listFragment;
    private BaseBindingListFragment.OnListScrollListener scrollListener = new BaseBindingListFragment.OnListScrollListener() {
        // Remembers which title style was applied last, so each switch only runs on a real change.
        // It starts as true, which means the first opaque switch always goes through.
        private boolean transparent = true;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy, int scrollY) {
            // With scrollY at 0, the style is decided from the first attached child's offset: its
            // top as a positive distance plus 42dp. If that reaches 134dp, the bar goes opaque. At
            // density 2, a top of -200px gives 200 + 84 = 284 ≥ 268, so the bar turns opaque. A
            // top of -100px gives 184, so the bar turns back to transparent if it was opaque. Any
            // nonzero scrollY goes straight to opaque.
            if (scrollY == 0) {
                int topSpace = Math.abs(recyclerView.getChildAt(0).getTop()) + UiUtils.dip2px(getContext(), 42);
                if (topSpace >= UiUtils.dip2px(getContext(), 134)) {
                    setTitleOpaque();
                } else if (!transparent) {
                    setTitleTransparent();
                }
            } else {
                setTitleOpaque();
            }
        }

        // Has no guard of its own; onScrolled only calls it while the bar is opaque. The label
        // colour 0 is fully transparent ARGB, which hides the title text, and the status bar gets
        // a light font over the clear bar.
        private void setTitleTransparent() {
            transparent = true;
            getBinding().llyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
            getBinding().itvBack.setTextColor(Color.WHITE);
            getBinding().tvLabel.setTextColor(0);
            changeStatusBarDarkFont(false);
        }

        private void setTitleOpaque() {
            // Returns early when the bar is already opaque, so repeated scroll callbacks do not
            // reapply the colours and the status-bar font.
            if (!transparent) return;

            transparent = false;
            getBinding().llyTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            getBinding().itvBack.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999));
            getBinding().tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.black_1a1a1a));
            changeStatusBarDarkFont(true);
        }
    };

    private void initView() {
        // Runs only when a positive status bar height is reported. The title bar is padded down by
        // that height and made 40dp plus that height tall, so its content sits below the
        // transparent status bar set in initImmersionBar. The cast assumes the bar's parent is a
        // RelativeLayout.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().llyTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            RelativeLayout.LayoutParams linearParams =
                    (RelativeLayout.LayoutParams) getBinding().llyTitle.getLayoutParams();
            linearParams.height = UiUtils.dip2px(getApplicationContext(), 40) +
                    StatusBarUtils.getStatusBarHeight();
            getBinding().llyTitle.setLayoutParams(linearParams);
        }

        // The fragment is declared in the layout and found by id. If the lookup fails, no header
        // and no scroll listener are attached, and the bar keeps its initial style.
        if (listFragment == null) {
            listFragment = (ClassPackageListFragment) getSupportFragmentManager().findFragmentById(com.zenlavex.course.R.id.frag_list);
            if (listFragment != null) {
                View header = LayoutInflater.from(getContext()).inflate(com.zenlavex.course.R.layout.layout_header_class_packages_list, null);
                // The minimum width is set to the window width so the header, inflated without a
                // parent, still spans the full list width.
                header.setMinimumWidth(UiUtils.getWindowWidth(getContext()));
                listFragment.getAdapter().addHeaderView(header);

                listFragment.addListScrollView(scrollListener);
            }

        }

        getBinding().itvBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initImmersionBar() {
        // The transparent status bar with a light font matches the transparent title style the
        // scroll listener starts in.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView uses getBinding() and the fragment manager, so it runs after super.onCreate.
        initView();

        EventTrackingHelper.newInstance(getContext())
                // 页面初始访问记录
                .addEvent(this, "view", "class_package_list", "course_class_package_list");
    }

    @Override
    public ActCourseClassPackagesListBinding initViewBinding() {
        return ActCourseClassPackagesListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        // The page has no presenter; the list data is loaded by the fragment's own presenter.
        return null;
    }
}
