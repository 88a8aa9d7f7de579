/*
 * Finds the course detail screen's views by resource id in a view tree and stores each one in a
 * field of the activity, then sets those fields back to null in unbind. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one searches any
 * root view it is given. The binding keeps a reference to the activity until unbind runs, and
 * unbind may run only once. After unbind, the activity's view fields are null and must not be
 * used.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class StudyCourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks a binding that has already
     * been released, and unbind checks for it to refuse a second call.
     */
    private StudyCourseDetailActivity target;

    @UiThread
    public StudyCourseDetailActivity_ViewBinding(StudyCourseDetailActivity target) {
        // The decor view is the window's root, so every id in the activity's layout can be found
        // from it. The layout must already be set, or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyCourseDetailActivity_ViewBinding(StudyCourseDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from
        // source or the view is not of the given class. Fields assigned before a failing lookup
        // keep their values, and later ones stay unassigned.
        target.mIvCourseBg = Utils.findRequiredViewAsType(source, R.id.iv_course_bg, "field 'mIvCourseBg'", ImageView.class);
        target.mItvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'mItvBack'", IconTextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mItvCollect = Utils.findRequiredViewAsType(source, R.id.itv_collect, "field 'mItvCollect'", IconTextView.class);
        target.mItvShare = Utils.findRequiredViewAsType(source, R.id.itv_share, "field 'mItvShare'", IconTextView.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.lly_play_title, "field 'mLlTitle'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mItvBackTab = Utils.findRequiredViewAsType(source, R.id.itv_back_tab, "field 'mItvBackTab'", IconTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mItvCollectTab = Utils.findRequiredViewAsType(source, R.id.itv_collect_tab, "field 'mItvCollectTab'", IconTextView.class);
        target.mItvShareTab = Utils.findRequiredViewAsType(source, R.id.itv_share_tab, "field 'mItvShareTab'", IconTextView.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        // Looked up without a type check, so this field takes any View at that id.
        target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.mLlyBottomQQ = Utils.findRequiredViewAsType(source, R.id.lly_bottom_qq, "field 'mLlyBottomQQ'", LinearLayout.class);
        target.mLlyBottomPhone = Utils.findRequiredViewAsType(source, R.id.lly_bottom_phone, "field 'mLlyBottomPhone'", LinearLayout.class);
        target.mTvBuyCourse = Utils.findRequiredViewAsType(source, R.id.tv_buy_course, "field 'mTvBuyCourse'", TextView.class);
        target.mTvStudyCourse = Utils.findRequiredViewAsType(source, R.id.tv_study_course, "field 'mTvStudyCourse'", TextView.class);
        target.mTvOpenMember = Utils.findRequiredViewAsType(source, R.id.tv_open_member, "field 'mTvOpenMember'", TextView.class);
        target.mLlyBottom = Utils.findRequiredViewAsType(source, R.id.lly_bottom, "field 'mLlyBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference to a local and nulls the field before any clearing. A repeated call
        // therefore sees null and throws instead of running twice.
        StudyCourseDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing every view reference lets the view tree be garbage-collected even while the
        // activity object is still reachable.
        target.mIvCourseBg = null;
        target.mItvBack = null;
        target.mTvTitle = null;
        target.mItvCollect = null;
        target.mItvShare = null;
        target.mLlTitle = null;
        target.mToolbar = null;
        target.mCollapsingToolbar = null;
        target.mItvBackTab = null;
        target.mTabLayout = null;
        target.mItvCollectTab = null;
        target.mItvShareTab = null;
        target.mAppbar = null;
        target.mVpContent = null;
        target.bottom = null;
        target.mLlyBottomQQ = null;
        target.mLlyBottomPhone = null;
        target.mTvBuyCourse = null;
        target.mTvStudyCourse = null;
        target.mTvOpenMember = null;
        target.mLlyBottom = null;
    }
}
