/*
 * Binds the act_interest_selection layout: a ConstraintLayout root holding an IconTextView under
 * itv_close, a RecyclerView under rcy_course_labels, and TextViews for the tips, title and confirm
 * ids. bind checks the five children in declaration order and builds the binding only when all are
 * found. The inflate overloads let callers create the view and its binding in one step, either
 * detached or added to a parent.
 */
package com.zenlavex.recommend.databinding;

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

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.recommend.R;

public final class ActInterestSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final RecyclerView rcyCourseLabels;

  @NonNull
  public final TextView tvChooseTips;

  @NonNull
  public final TextView tvChooseTitle;

  @NonNull
  public final TextView tvConfirm;

  private ActInterestSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvClose, @NonNull RecyclerView rcyCourseLabels,
      @NonNull TextView tvChooseTips, @NonNull TextView tvChooseTitle, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.rcyCourseLabels = rcyCourseLabels;
    this.tvChooseTips = tvChooseTips;
    this.tvChooseTitle = tvChooseTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInterestSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInterestSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach set to false, the layout params come from the parent while
    // the returned View is the root. The root is the only view that bind can cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.act_interest_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInterestSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs: each failed lookup breaks to the shared throw below
    // and leaves id set to the view that was not found. For example, if tv_choose_title is absent,
    // the lookups for itv_close, rcy_course_labels and tv_choose_tips succeed, id becomes the
    // tv_choose_title id, and tv_confirm is never searched.
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.rcy_course_labels;
      RecyclerView rcyCourseLabels = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourseLabels == null) {
        break missingId;
      }

      id = R.id.tv_choose_tips;
      TextView tvChooseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTips == null) {
        break missingId;
      }

      id = R.id.tv_choose_title;
      TextView tvChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActInterestSelectionBinding((ConstraintLayout) rootView, itvClose,
          rcyCourseLabels, tvChooseTips, tvChooseTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
