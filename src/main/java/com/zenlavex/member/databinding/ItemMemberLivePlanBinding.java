/*
 * Gives typed access to the theme and time text views of the item_member_live_plan layout, whose
 * root must be a LinearLayout. inflate builds the tree and hands its root to bind. bind either
 * returns a binding with both fields set or throws, so no half-filled binding is ever returned.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.member.R;

public final class ItemMemberLivePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlanTheme;

  @NonNull
  public final TextView tvPlanTime;

  private ItemMemberLivePlanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPlanTheme,
      @NonNull TextView tvPlanTime) {
    this.rootView = rootView;
    this.tvPlanTheme = tvPlanTheme;
    this.tvPlanTime = tvPlanTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberLivePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params written on the root in XML are not applied; the three-argument
    // form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberLivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_live_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberLivePlanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_plan_theme;
      TextView tvPlanTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTheme == null) {
        break missingId;
      }

      // Checked only after tv_plan_theme was found, so if both are absent the error names
      // tv_plan_theme, the first in this order.
      id = R.id.tv_plan_time;
      TextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemMemberLivePlanBinding((LinearLayout) rootView, tvPlanTheme, tvPlanTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
