/*
 * Gives typed access to the views of layout_course_play_state, a ConstraintLayout root holding an
 * IconTextView, a cover ImageView, a nested ConstraintLayout and three TextViews. Both inflate
 * overloads pass the inflated tree to bind, which treats the root as clyState, looks up six
 * children and throws a NullPointerException naming the first id not found.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class LayoutCoursePlayStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout clyState;

  @NonNull
  public final IconTextView itvStartPlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ConstraintLayout llyPlayRecord;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvStudyPlay;

  @NonNull
  public final TextView tvStudyRecordTips;

  private LayoutCoursePlayStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyState, @NonNull IconTextView itvStartPlay,
      @NonNull ImageView ivCover, @NonNull ConstraintLayout llyPlayRecord,
      @NonNull TextView tvEvaluate, @NonNull TextView tvStudyPlay,
      @NonNull TextView tvStudyRecordTips) {
    this.rootView = rootView;
    this.clyState = clyState;
    this.itvStartPlay = itvStartPlay;
    this.ivCover = ivCover;
    this.llyPlayRecord = llyPlayRecord;
    this.tvEvaluate = tvEvaluate;
    this.tvStudyPlay = tvStudyPlay;
    this.tvStudyRecordTips = tvStudyRecordTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoursePlayStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoursePlayStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so a null parent works only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.layout_course_play_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoursePlayStateBinding bind(@NonNull View rootView) {
    int id;
    // If itv_start_play is found but iv_cover is not, the block breaks with id equal to
    // R.id.iv_cover and the message below names that view; later ids are never checked.
    missingId: {
      ConstraintLayout clyState = (ConstraintLayout) rootView;

      id = R.id.itv_start_play;
      IconTextView itvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (itvStartPlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.lly_play_record;
      // The generic lookup result is cast on assignment, so a view of another class under
      // lly_play_record throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout llyPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayRecord == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_study_play;
      TextView tvStudyPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyPlay == null) {
        break missingId;
      }

      id = R.id.tv_study_record_tips;
      TextView tvStudyRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyRecordTips == null) {
        break missingId;
      }

      return new LayoutCoursePlayStateBinding((ConstraintLayout) rootView, clyState, itvStartPlay,
          ivCover, llyPlayRecord, tvEvaluate, tvStudyPlay, tvStudyRecordTips);
    }
    // getResourceName gives the package:type/entry form of id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
