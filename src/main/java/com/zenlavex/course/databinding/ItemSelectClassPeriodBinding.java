/*
 * Binds the item_select_class_period layout: two text views, for the period and its start time,
 * inside a LinearLayout root. inflate builds the layout and passes its root to bind, which finds
 * both children by ID before building the instance. An instance holds only these view references.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemSelectClassPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so instances come only from bind with both text views present.
   */
  private ItemSelectClassPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPeriod,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvPeriod = tvPeriod;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectClassPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectClassPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under attachToParent, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_select_class_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectClassPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // tv_period is looked up first; if it and tv_start_time are both missing, the exception
      // names tv_period.
      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, after both lookups.
      return new ItemSelectClassPeriodBinding((LinearLayout) rootView, tvPeriod, tvStartTime);
    }
    // Turns the integer ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
