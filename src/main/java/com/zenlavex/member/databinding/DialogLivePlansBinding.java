/*
 * Binds the dialog_live_plans layout: a ConstraintLayout root holding a close IconTextView, a
 * TabLayout, an empty-state TextView and a ViewPager2. Callers create it with inflate, which
 * builds the layout detached and then binds it, or with bind on an existing view. bind requires
 * itv_close, tab_plan_type, tv_empty_tips and vp_plans in that order and throws for the first one
 * missing.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.member.R;

/**
 * Holds only final references to the views; the class itself keeps no other state.
 */
public final class DialogLivePlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TabLayout tabPlanType;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final ViewPager2 vpPlans;

  private DialogLivePlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvClose, @NonNull TabLayout tabPlanType,
      @NonNull TextView tvEmptyTips, @NonNull ViewPager2 vpPlans) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tabPlanType = tabPlanType;
    this.tvEmptyTips = tvEmptyTips;
    this.vpPlans = vpPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so the parent affects only
    // layout parameters at this step.
    View root = inflater.inflate(R.layout.dialog_live_plans, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePlansBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, so a missing one can be reported.
    int id;
    // A null lookup leaves the block through the break, skipping the constructor, with id still
    // set to the failing view's ID. For example, a layout without vp_plans passes three lookups
    // and then breaks with id equal to R.id.vp_plans.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tab_plan_type;
      TabLayout tabPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tabPlanType == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.vp_plans;
      ViewPager2 vpPlans = ViewBindings.findChildViewById(rootView, id);
      if (vpPlans == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, the root type of this layout, or this cast throws
      // ClassCastException.
      return new DialogLivePlansBinding((ConstraintLayout) rootView, itvClose, tabPlanType,
          tvEmptyTips, vpPlans);
    }
    // Runs only after a failed lookup, turning the numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
