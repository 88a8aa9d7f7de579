/*
 * Wraps the frag_member_study_plan_detail layout, exposing its root ConstraintLayout, ten child
 * views and one nested binding for the included plan header. The inflate overloads create the tree
 * and hand it to bind. bind resolves each child by id and throws, naming the first missing one.
 * The header is looked up as a plain View and passed to LayoutMemberStudyPlanHeaderBinding.bind,
 * so its own child views are reached through layoutPlanHeader rather than through this class.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class FragMemberStudyPlanDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final IconTextView itvBack;

    @NonNull
    public final IconTextView itvShare;

    /**
     * Holds a nested binding object rather than a view. The header's root view is whatever was
     * passed to LayoutMemberStudyPlanHeaderBinding.bind in this class's bind.
     */
    @NonNull
    public final LayoutMemberStudyPlanHeaderBinding layoutPlanHeader;

    @NonNull
    public final RecyclerView rcyCourses;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAgainJoin;

    @NonNull
    public final TextView tvJoinPlan;

    @NonNull
    public final TextView tvOpenMember;

    @NonNull
    public final TextView tvToolbarTitle;

    /**
     * Reached only from bind after all lookups succeed and the header binding has been built, so
     * every field is set exactly once and never null.
     */
    private FragMemberStudyPlanDetailBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppBarLayout appbar,
                                             @NonNull CollapsingToolbarLayout collapsingToolbar,
                                             @NonNull IconTextView itvBack, @NonNull IconTextView itvShare,
                                             @NonNull LayoutMemberStudyPlanHeaderBinding layoutPlanHeader,
                                             @NonNull RecyclerView rcyCourses, @NonNull Toolbar toolbar,
                                             @NonNull TextView tvAgainJoin, @NonNull TextView tvJoinPlan,
                                             @NonNull TextView tvOpenMember, @NonNull TextView tvToolbarTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.itvBack = itvBack;
        this.itvShare = itvShare;
        this.layoutPlanHeader = layoutPlanHeader;
        this.rcyCourses = rcyCourses;
        this.toolbar = toolbar;
        this.tvAgainJoin = tvAgainJoin;
        this.tvJoinPlan = tvJoinPlan;
        this.tvOpenMember = tvOpenMember;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * Narrows the ViewBinding root type to ConstraintLayout, the type bind casts the root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragMemberStudyPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragMemberStudyPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then calls addView only on request. A true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.frag_member_study_plan_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragMemberStudyPlanDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups go in a fixed order, and id is updated before each one so a break leaves it
            // naming the failing view. For example, if appbar is present but collapsingToolbar is
            // not, id equals R.id.collapsingToolbar when control leaves the block.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // This id is spelled in camel case, unlike the underscore ids around it, so the layout
            // must use exactly collapsingToolbar.
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.itv_back;
            IconTextView itvBack = ViewBindings.findChildViewById(rootView, id);
            if (itvBack == null) {
                break missingId;
            }

            id = R.id.itv_share;
            IconTextView itvShare = ViewBindings.findChildViewById(rootView, id);
            if (itvShare == null) {
                break missingId;
            }

            id = R.id.layout_plan_header;
            // Fetched as a plain View because the nested binding, not this class, knows the
            // header's internal structure.
            View layoutPlanHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanHeader == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a failure inside the header's own bind
            // surfaces before any later id here is checked.
            LayoutMemberStudyPlanHeaderBinding binding_layoutPlanHeader = LayoutMemberStudyPlanHeaderBinding.bind(layoutPlanHeader);

            id = R.id.rcy_courses;
            RecyclerView rcyCourses = ViewBindings.findChildViewById(rootView, id);
            if (rcyCourses == null) {
                break missingId;
            }

            // The Toolbar type is the androidx.appcompat one, so the layout must declare that
            // class under this id for the typed lookup to succeed.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_again_join;
            TextView tvAgainJoin = ViewBindings.findChildViewById(rootView, id);
            if (tvAgainJoin == null) {
                break missingId;
            }

            id = R.id.tv_join_plan;
            TextView tvJoinPlan = ViewBindings.findChildViewById(rootView, id);
            if (tvJoinPlan == null) {
                break missingId;
            }

            id = R.id.tv_open_member;
            TextView tvOpenMember = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenMember == null) {
                break missingId;
            }

            id = R.id.tv_toolbar_title;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a different root type in the layout throws
            // ClassCastException here.
            return new FragMemberStudyPlanDetailBinding((ConstraintLayout) rootView, appbar,
                    collapsingToolbar, itvBack, itvShare, binding_layoutPlanHeader, rcyCourses,
                    toolbar, tvAgainJoin, tvJoinPlan, tvOpenMember, tvToolbarTitle);
        }
        // Converts the first failing id to a package:id/name string, such as one ending in
        // id/tv_join_plan, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
