/*
 * Binds the exam result layout to five text views found beneath a LinearLayout root. inflate
 * builds the tree from the layout resource and calls bind, which resolves the views one by one in
 * field order and builds an instance only when every lookup succeeds. The first lookup that
 * returns null ends the block and produces a NullPointerException carrying that view's resource
 * name. A layout missing several views therefore reports only the earliest one in this order.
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

import com.zenlavex.studycenter.R;

public final class LayoutExamResultCoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCore;

  @NonNull
  public final TextView tvCoreTips;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvErrorNum;

  @NonNull
  public final TextView tvTotalScore;

  private LayoutExamResultCoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCore,
      @NonNull TextView tvCoreTips, @NonNull TextView tvCorrectNum, @NonNull TextView tvErrorNum,
      @NonNull TextView tvTotalScore) {
    this.rootView = rootView;
    this.tvCore = tvCore;
    this.tvCoreTips = tvCoreTips;
    this.tvCorrectNum = tvCorrectNum;
    this.tvErrorNum = tvErrorNum;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamResultCoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamResultCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using the parent for layout
    // parameters; a true attachToParent then adds the root explicitly and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_exam_result_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamResultCoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the exception after the block names the
    // view whose lookup failed. For example, a layout missing only tv_error_num passes the first
    // three lookups and reports that ID.
    missingId: {
      id = R.id.tv_core;
      TextView tvCore = ViewBindings.findChildViewById(rootView, id);
      if (tvCore == null) {
        break missingId;
      }

      id = R.id.tv_core_tips;
      TextView tvCoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreTips == null) {
        break missingId;
      }

      id = R.id.tv_correct_num;
      TextView tvCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectNum == null) {
        break missingId;
      }

      id = R.id.tv_error_num;
      TextView tvErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorNum == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      return new LayoutExamResultCoreBinding((LinearLayout) rootView, tvCore, tvCoreTips,
          tvCorrectNum, tvErrorNum, tvTotalScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
