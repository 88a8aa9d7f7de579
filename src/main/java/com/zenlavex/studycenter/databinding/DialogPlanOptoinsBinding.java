/*
 * Wraps the dialog_plan_optoins layout, a LinearLayout root holding a TextView and an ImageView.
 * Inflation goes through bind, which requires both children and throws naming the first id it
 * cannot find.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class DialogPlanOptoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAbort;

  @NonNull
  public final ImageView upArrow;

  private DialogPlanOptoinsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAbort,
      @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.tvAbort = tvAbort;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanOptoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached from any parent, e.g. for a popup or dialog that sets the
    // view as its content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanOptoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation; a true value with a null parent ends in
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_plan_optoins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanOptoinsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_abort is checked first, so if both views are absent the exception names tv_abort, not
      // up_arrow.
      id = R.id.tv_abort;
      TextView tvAbort = ViewBindings.findChildViewById(rootView, id);
      if (tvAbort == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPlanOptoinsBinding((LinearLayout) rootView, tvAbort, upArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
