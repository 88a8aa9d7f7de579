/*
 * Binds the dialog_study_plan_guide layout, a LinearLayout root with an IconTextView and a
 * TextView. Both inflate overloads hand the new tree to bind, which requires both children and
 * throws naming the first id missing from it.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogStudyPlanGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final TextView tvViewPlan;

  /**
   * Called only from bind once both lookups returned views, so callers never see a binding with a
   * null field.
   */
  private DialogStudyPlanGuideBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvClose,
      @NonNull TextView tvViewPlan) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.tvViewPlan = tvViewPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyPlanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_width and layout_height attributes are not applied to
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyPlanGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; a true flag with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_study_plan_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyPlanGuideBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.tv_view_plan;
      TextView tvViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPlan == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast fails with ClassCastException.
      return new DialogStudyPlanGuideBinding((LinearLayout) rootView, itvClose, tvViewPlan);
    }
    // Converts the id of the failed lookup into a package-qualified name such as one ending in
    // id/tv_view_plan, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
