/*
 * Binds the pop_special_course_filter layout, exposing its course label RecyclerView and the
 * cancel and confirm text views. inflate builds the tree and passes the root to bind. bind
 * resolves the three children by ID in the order list, cancel, confirm, and either returns a
 * complete instance or throws naming the first one missing. The root ConstraintLayout is also
 * exposed as llyContent.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class PopSpecialCourseFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the layout root itself, so it is the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llyContent;

  @NonNull
  public final RecyclerView rcyCourseLabels;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopSpecialCourseFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llyContent, @NonNull RecyclerView rcyCourseLabels,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.llyContent = llyContent;
    this.rcyCourseLabels = rcyCourseLabels;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSpecialCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSpecialCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, when given, only supplies layout params. The view is added to it solely by
    // addView when attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.pop_special_course_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSpecialCourseFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout llyContent = (ConstraintLayout) rootView;

      id = R.id.rcy_course_labels;
      RecyclerView rcyCourseLabels = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourseLabels == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopSpecialCourseFilterBinding((ConstraintLayout) rootView, llyContent,
          rcyCourseLabels, tvCancel, tvConfirm);
    }
    // id still holds the ID whose lookup returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
