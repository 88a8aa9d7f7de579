/*
 * Binds a dialog layout with a RelativeLayout root and two required TextViews. Both inflate
 * overloads end in bind, which looks up each ID under the root in turn. It builds the holder only
 * when both views are found; otherwise it throws an exception naming the first ID that was absent.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class DialogShareReductionOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoBuyCourse;

  @NonNull
  public final TextView tvShareResult;

  private DialogShareReductionOkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGoBuyCourse, @NonNull TextView tvShareResult) {
    this.rootView = rootView;
    this.tvGoBuyCourse = tvGoBuyCourse;
    this.tvShareResult = tvShareResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareReductionOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareReductionOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_reduction_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareReductionOkBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in field order, so if both views are absent the message names
      // tv_go_buy_course, not tv_share_result.
      id = R.id.tv_go_buy_course;
      TextView tvGoBuyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuyCourse == null) {
        break missingId;
      }

      id = R.id.tv_share_result;
      TextView tvShareResult = ViewBindings.findChildViewById(rootView, id);
      if (tvShareResult == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new DialogShareReductionOkBinding((RelativeLayout) rootView, tvGoBuyCourse,
          tvShareResult);
    }
    // id still holds the ID whose lookup broke out, for example tv_share_result when only the
    // second view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
