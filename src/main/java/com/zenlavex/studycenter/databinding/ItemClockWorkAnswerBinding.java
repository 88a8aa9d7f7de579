/*
 * Binds the item_clock_work_answer layout: a LinearLayout root plus ten children found by id,
 * namely a CircleImageView, a ConstraintLayout, two ImageViews and six TextViews. inflate inflates
 * and then binds, and bind also takes an existing view tree. bind looks up the children in field
 * order, treats the root itself as llyItemClockWork, and throws with the name of the first missing
 * view. Otherwise the constructor receives the root and eleven field values, one of which is the
 * root again.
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

import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.studycenter.R;

/**
 * Only bind creates instances, and every field is final, so each binding stays fixed to the view
 * tree it was built from.
 */
public final class ItemClockWorkAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAnswerAvatar;

  @NonNull
  public final ConstraintLayout clyAnswerFile;

  @NonNull
  public final ImageView ivExcellent;

  @NonNull
  public final ImageView ivFile;

  /**
   * Not a child: this is the root view itself, cast in bind, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayout llyItemClockWork;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerName;

  @NonNull
  public final TextView tvAnswerTime;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * Only stores references; the null checks for the ten looked-up views all happen in bind first.
   */
  private ItemClockWorkAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAnswerAvatar, @NonNull ConstraintLayout clyAnswerFile,
      @NonNull ImageView ivExcellent, @NonNull ImageView ivFile,
      @NonNull LinearLayout llyItemClockWork, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerName, @NonNull TextView tvAnswerTime, @NonNull TextView tvCommentNum,
      @NonNull TextView tvFileName, @NonNull TextView tvPraiseNum) {
    this.rootView = rootView;
    this.civAnswerAvatar = civAnswerAvatar;
    this.clyAnswerFile = clyAnswerFile;
    this.ivExcellent = ivExcellent;
    this.ivFile = ivFile;
    this.llyItemClockWork = llyItemClockWork;
    this.tvAnswer = tvAnswer;
    this.tvAnswerName = tvAnswerName;
    this.tvAnswerTime = tvAnswerTime;
    this.tvCommentNum = tvCommentNum;
    this.tvFileName = tvFileName;
    this.tvPraiseNum = tvPraiseNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockWorkAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockWorkAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done by addView below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clock_work_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockWorkAnswerBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it identifies the missing
    // view.
    int id;
    missingId: {
      // Example: if civ_answer_avatar and cly_answer_file are found but iv_excellent is not, the
      // block exits with id equal to R.id.iv_excellent and that name is thrown.
      id = R.id.civ_answer_avatar;
      CircleImageView civAnswerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAnswerAvatar == null) {
        break missingId;
      }

      id = R.id.cly_answer_file;
      ConstraintLayout clyAnswerFile = ViewBindings.findChildViewById(rootView, id);
      if (clyAnswerFile == null) {
        break missingId;
      }

      id = R.id.iv_excellent;
      ImageView ivExcellent = ViewBindings.findChildViewById(rootView, id);
      if (ivExcellent == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      // Sits between lookups in field order and leaves id at R.id.iv_file, but no break can follow
      // before id is reassigned, so the error report is unaffected; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llyItemClockWork = (LinearLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_answer_name;
      TextView tvAnswerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerName == null) {
        break missingId;
      }

      id = R.id.tv_answer_time;
      TextView tvAnswerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts yield the same object already stored as
      // llyItemClockWork.
      return new ItemClockWorkAnswerBinding((LinearLayout) rootView, civAnswerAvatar, clyAnswerFile,
          ivExcellent, ivFile, llyItemClockWork, tvAnswer, tvAnswerName, tvAnswerTime, tvCommentNum,
          tvFileName, tvPraiseNum);
    }
    // Builds the message from the full package:type/entry resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
