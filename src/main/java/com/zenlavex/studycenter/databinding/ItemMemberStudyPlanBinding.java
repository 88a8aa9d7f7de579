/*
 * Binds the item_member_study_plan layout, a ConstraintLayout root with six text views and a
 * background view. The inflate overloads create the root and hand it to bind. bind finds the seven
 * children one by one and constructs the binding only when none is missing. If one is missing, it
 * throws a NullPointerException with the resource name of the first gap.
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

public final class ItemMemberStudyPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvLearnedCount;

  @NonNull
  public final TextView tvModuleCount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvRecommendedTime;

  @NonNull
  public final TextView tvStudyStatus;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View viewBg;

  private ItemMemberStudyPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCourseCount, @NonNull TextView tvLearnedCount,
      @NonNull TextView tvModuleCount, @NonNull TextView tvPlanName,
      @NonNull TextView tvRecommendedTime, @NonNull TextView tvStudyStatus,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvCourseCount = tvCourseCount;
    this.tvLearnedCount = tvLearnedCount;
    this.tvModuleCount = tvModuleCount;
    this.tvPlanName = tvPlanName;
    this.tvRecommendedTime = tvRecommendedTime;
    this.tvStudyStatus = tvStudyStatus;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout root; if attachToParent is
    // true, parent must be non-null for the later addView.
    View root = inflater.inflate(R.layout.item_member_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run from tv_course_count through view_bg in the order written. Each sets
      // id first, so after a break id names the earliest absent child; for example, if only
      // tv_plan_name and view_bg are absent, tv_plan_name is reported.
      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_learned_count;
      TextView tvLearnedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLearnedCount == null) {
        break missingId;
      }

      id = R.id.tv_module_count;
      TextView tvModuleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleCount == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_recommended_time;
      TextView tvRecommendedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedTime == null) {
        break missingId;
      }

      id = R.id.tv_study_status;
      TextView tvStudyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyStatus == null) {
        break missingId;
      }

      // Found last, so view_bg appears in the message only when all six text views were present.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every child has been found, so missing
      // views are reported ahead of a wrong root type.
      return new ItemMemberStudyPlanBinding((ConstraintLayout) rootView, tvCourseCount,
          tvLearnedCount, tvModuleCount, tvPlanName, tvRecommendedTime, tvStudyStatus, viewBg);
    }
    // Produces names like "com.zenlavex.studycenter:id/view_bg" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
