/*
 * Binds the five children of the item_download_completed_course layout (two IconTextViews and
 * three TextViews) under a ConstraintLayout root. Callers get an instance through either inflate
 * overload or by handing an already inflated view to bind. All paths meet in bind, which fetches
 * the children one by one and throws on the first absent id. The fields are final, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * A view binding for resource layout {@code item_download_completed_course.xml}.
 */
public final class ItemDownloadCompletedCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvArrow;

  @NonNull
  public final IconTextView itvSelectState;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvVideoNum;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * Private; bind is its sole caller and passes only views it found.
   */
  private ItemDownloadCompletedCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvArrow, @NonNull IconTextView itvSelectState,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvVideoNum, @NonNull TextView tvVideoSize) {
    this.rootView = rootView;
    this.itvArrow = itvArrow;
    this.itvSelectState = itvSelectState;
    this.tvCourseTitle = tvCourseTitle;
    this.tvVideoNum = tvVideoNum;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadCompletedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadCompletedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params; attaching happens through addView,
    // so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_download_completed_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadCompletedCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // itv_arrow is checked first, so if both it and tv_video_size are absent, the message names
    // itv_arrow.
    missingId: {
      id = R.id.itv_arrow;
      IconTextView itvArrow = ViewBindings.findChildViewById(rootView, id);
      if (itvArrow == null) {
        break missingId;
      }

      id = R.id.itv_select_state;
      IconTextView itvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectState == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_num;
      TextView tvVideoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNum == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
      return new ItemDownloadCompletedCourseBinding((ConstraintLayout) rootView, itvArrow,
          itvSelectState, tvCourseTitle, tvVideoNum, tvVideoSize);
    }
    // Runs only after a break; id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
