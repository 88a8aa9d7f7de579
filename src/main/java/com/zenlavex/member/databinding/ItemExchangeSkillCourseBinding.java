/*
 * Binds the item_exchange_skill_course layout, a ConstraintLayout root with a RoundedImageView
 * cover and five text views. Instances come from bind, either directly or through inflate. bind
 * checks the six ids in order and either returns a binding with every field non-null or throws
 * NullPointerException naming the first one that is missing.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.member.R;

/**
 * Shares riv_cover, tv_exchange, tv_exchanged_status and tv_go_study with the system course item
 * binding, but adds tv_teacher and lacks the description, type and city views.
 */
public final class ItemExchangeSkillCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangedStatus;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvTeacher;

  /**
   * Private; only bind constructs it, with all six views already found.
   */
  private ItemExchangeSkillCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseName,
      @NonNull TextView tvExchange, @NonNull TextView tvExchangedStatus,
      @NonNull TextView tvGoStudy, @NonNull TextView tvTeacher) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvExchange = tvExchange;
    this.tvExchangedStatus = tvExchangedStatus;
    this.tvGoStudy = tvGoStudy;
    this.tvTeacher = tvTeacher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeSkillCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater for layout params but attaches the root itself afterwards,
   * and only when attachToParent is true.
   */
  @NonNull
  public static ItemExchangeSkillCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_skill_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeSkillCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Checks run in declaration order, so if tv_course_name and tv_teacher are both absent, the
    // error names tv_course_name.
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchanged_status;
      TextView tvExchangedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangedStatus == null) {
        break missingId;
      }

      id = R.id.tv_go_study;
      TextView tvGoStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStudy == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacher == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast, even when every child exists.
      return new ItemExchangeSkillCourseBinding((ConstraintLayout) rootView, rivCover, tvCourseName,
          tvExchange, tvExchangedStatus, tvGoStudy, tvTeacher);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
