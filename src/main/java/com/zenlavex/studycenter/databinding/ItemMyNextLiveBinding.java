/*
 * Gives typed access to the eight child views of the item_my_next_live layout, whose root is a
 * ConstraintLayout. Both inflate overloads build that layout and pass the resulting root to bind.
 * bind looks up every child by ID and only then calls the private constructor, so an instance
 * exists only when all eight views were found. Callers get the root from getRoot and the children
 * from the public final fields, and instances share no state.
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

public final class ItemMyNextLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvLiving;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final View viewBaseDot;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTop;

  private ItemMyNextLiveBinding(@NonNull ConstraintLayout rootView, @NonNull IconTextView itvLiving,
      @NonNull TextView tvCourseName, @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTime,
      @NonNull TextView tvLiveTitle, @NonNull View viewBaseDot, @NonNull View viewLineBottom,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.itvLiving = itvLiving;
    this.tvCourseName = tvCourseName;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTitle = tvLiveTitle;
    this.viewBaseDot = viewBaseDot;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyNextLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNextLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for the root without
    // attaching it. Attaching then happens only through addView, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_next_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNextLiveBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a missing view reports its own ID.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, so the return
    // inside it is reached only when all eight views resolved. The lookups run in a fixed order,
    // so when several views are missing only the first one is reported.
    missingId: {
      id = R.id.itv_living;
      IconTextView itvLiving = ViewBindings.findChildViewById(rootView, id);
      if (itvLiving == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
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

      id = R.id.view_base_dot;
      View viewBaseDot = ViewBindings.findChildViewById(rootView, id);
      if (viewBaseDot == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.view_line_top;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, even when every child view was
      // found.
      return new ItemMyNextLiveBinding((ConstraintLayout) rootView, itvLiving, tvCourseName,
          tvLiveStatus, tvLiveTime, tvLiveTitle, viewBaseDot, viewLineBottom, viewLineTop);
    }
    // For example, if itv_living and tv_course_name resolve but tv_live_status does not, id still
    // holds R.id.tv_live_status. getResourceName turns it into its package:id/entry name, which
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
