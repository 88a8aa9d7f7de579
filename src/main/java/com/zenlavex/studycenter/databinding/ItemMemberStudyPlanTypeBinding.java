/*
 * Binds the item_member_study_plan_type layout, a LinearLayout root holding a RecyclerView for
 * plans and a text view for the plan type. The inflate overloads inflate the root and pass it to
 * bind. bind finds both children and returns the binding, or throws naming the first one missing.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemMemberStudyPlanTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here; setting an adapter or layout manager is left to whoever holds the
   * binding.
   */
  @NonNull
  public final RecyclerView rcyPlans;

  @NonNull
  public final TextView tvPlanType;

  private ItemMemberStudyPlanTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyPlans, @NonNull TextView tvPlanType) {
    this.rootView = rootView;
    this.rcyPlans = rcyPlans;
    this.tvPlanType = tvPlanType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberStudyPlanTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberStudyPlanTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so bind gets the layout root; manual attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_member_study_plan_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberStudyPlanTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rcy_plans is searched before tv_plan_type, so a layout lacking both reports rcy_plans.
      id = R.id.rcy_plans;
      RecyclerView rcyPlans = ViewBindings.findChildViewById(rootView, id);
      if (rcyPlans == null) {
        break missingId;
      }

      id = R.id.tv_plan_type;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both lookups succeed, so a wrong root type surfaces
      // as ClassCastException only once the children are found.
      return new ItemMemberStudyPlanTypeBinding((LinearLayout) rootView, rcyPlans, tvPlanType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
