/*
 * Binds the item_exchange_system_course layout, a ConstraintLayout root holding a RoundedImageView
 * cover and seven text views. inflate creates the view tree and passes its root to bind. bind
 * resolves each of the eight ids in turn and stops at the first one missing, throwing with its
 * resource name; otherwise it returns a binding whose fields all refer to views in that tree.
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
 * Carries the same cover, exchange, exchanged-status and go-study views as the skill course item
 * binding, plus description, type and open-city text views.
 */
public final class ItemExchangeSystemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseType;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangedStatus;

  @NonNull
  public final TextView tvGoStudy;

  @NonNull
  public final TextView tvOpenCity;

  /**
   * Private; reached only from bind once all eight lookups have returned views.
   */
  private ItemExchangeSystemCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseType, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangedStatus, @NonNull TextView tvGoStudy,
      @NonNull TextView tvOpenCity) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCourseType = tvCourseType;
    this.tvExchange = tvExchange;
    this.tvExchangedStatus = tvExchangedStatus;
    this.tvGoStudy = tvGoStudy;
    this.tvOpenCity = tvOpenCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument inflate with a null parent and no attaching, so the caller is
   * responsible for placing getRoot() in a container.
   */
  @NonNull
  public static ItemExchangeSystemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeSystemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while the false flag
    // keeps the attach decision to the check below.
    View root = inflater.inflate(R.layout.item_exchange_system_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeSystemCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // A labeled block takes the place of eight separate throw sites: every failed check breaks to
    // the single throw after the block.
    missingId: {
      // riv_cover is checked first, so a layout missing both the cover and tv_open_city reports
      // riv_cover.
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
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

      id = R.id.tv_open_city;
      TextView tvOpenCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCity == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; casting the root to ConstraintLayout keeps
      // getRoot's narrower return type.
      return new ItemExchangeSystemCourseBinding((ConstraintLayout) rootView, rivCover, tvCourseDesc,
          tvCourseName, tvCourseType, tvExchange, tvExchangedStatus, tvGoStudy, tvOpenCity);
    }
    // id still holds the constant that failed, for example tv_open_city when only that view is
    // missing, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
