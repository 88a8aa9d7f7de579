/*
 * Binds the item_live_qa layout, a ConstraintLayout root holding an icon and four text views for
 * detail, state, time and title. The inflate overloads build the root and pass it to bind. bind
 * looks up the five children in a fixed order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first absent view.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class ItemLiveQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvType;

  @NonNull
  public final TextView tvLiveDetail;

  @NonNull
  public final TextView tvLiveQaState;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  private ItemLiveQaBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvType,
      @NonNull TextView tvLiveDetail, @NonNull TextView tvLiveQaState,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTitle) {
    this.rootView = rootView;
    this.itvType = itvType;
    this.tvLiveDetail = tvLiveDetail;
    this.tvLiveQaState = tvLiveQaState;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned view as the layout root bind expects;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order itv_type, tv_live_detail, tv_live_qa_state, tv_live_time,
      // tv_live_title. If tv_live_detail and tv_live_time are both missing, the break happens at
      // tv_live_detail and that ID is reported.
      id = R.id.itv_type;
      IconTextView itvType = ViewBindings.findChildViewById(rootView, id);
      if (itvType == null) {
        break missingId;
      }

      id = R.id.tv_live_detail;
      TextView tvLiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDetail == null) {
        break missingId;
      }

      id = R.id.tv_live_qa_state;
      TextView tvLiveQaState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveQaState == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so missing views are reported
      // before a wrong root type would raise ClassCastException.
      return new ItemLiveQaBinding((ConstraintLayout) rootView, itvType, tvLiveDetail,
          tvLiveQaState, tvLiveTime, tvLiveTitle);
    }
    // Produces names like "com.zenlavex.studycenter:id/tv_live_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
