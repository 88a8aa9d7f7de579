/*
 * Binds a ConstraintLayout root and three text views found below it. inflate forwards the new tree
 * to bind, which returns an instance only when all three text ids resolve and otherwise throws
 * naming the first missing one.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenlavex.studycenter.R;

/**
 * Binding for R.layout.layout_member_study_plan_header, included by both member study plan pages:
 * the plan's name, description and tag line. clyHeader is the root itself, so it stays bound
 * when the include gives the root another id.
 */
public final class LayoutMemberStudyPlanHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clyHeader;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanTag;

  private LayoutMemberStudyPlanHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyHeader,
      @NonNull TextView tvPlanDesc,
      @NonNull TextView tvPlanName,
      @NonNull TextView tvPlanTag) {
    this.rootView = rootView;
    this.clyHeader = clyHeader;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPlanTag = tvPlanTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberStudyPlanHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand after inflating, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutMemberStudyPlanHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_study_plan_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first statement casts rootView to ConstraintLayout before any lookup, so a root of another
   * class fails at once with ClassCastException.
   */
  @NonNull
  public static LayoutMemberStudyPlanHeaderBinding bind(@NonNull View rootView) {
    // The first id not found in the layout is named in the exception below.
    int id;
    missingId: {
      // No id is set before this step because it has no null check and cannot break out; id is
      // assigned before every break below.
      ConstraintLayout clyHeader = (ConstraintLayout) rootView;

      // If tv_plan_desc is found but tv_plan_name is not, id stays R.id.tv_plan_name and
      // tv_plan_tag is never looked up.
      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_plan_tag;
      TextView tvPlanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTag == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as clyHeader.
      return new LayoutMemberStudyPlanHeaderBinding((ConstraintLayout) rootView, clyHeader,
          tvPlanDesc, tvPlanName, tvPlanTag);
    }
    // Names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
