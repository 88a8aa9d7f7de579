/*
 * Gives typed access to the status icon, the two line views, their container and the step label of
 * the item_plan_study_progress layout. inflate builds the tree and defers to bind. bind looks up
 * all five children in a fixed order, casts the root to ConstraintLayout and returns a binding
 * whose final fields stay fixed. If any child is absent it throws a NullPointerException naming
 * the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemPlanStudyProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as plain View, so the element under line_left may be of any view class, while the
   * ImageView and LinearLayout fields require a matching class.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final LinearLayout llyLine;

  @NonNull
  public final TextView tvStep;

  private ItemPlanStudyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull View lineLeft, @NonNull View lineRight,
      @NonNull LinearLayout llyLine, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.llyLine = llyLine;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanStudyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanStudyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_plan_study_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanStudyProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_status;
      // A view found under this id that is not an ImageView throws ClassCastException at this
      // assignment, not the missing-view message.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.lly_line;
      LinearLayout llyLine = ViewBindings.findChildViewById(rootView, id);
      if (llyLine == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all five children were found.
      return new ItemPlanStudyProgressBinding((ConstraintLayout) rootView, ivStatus, lineLeft,
          lineRight, llyLine, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
