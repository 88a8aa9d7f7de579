/*
 * Binds the item_confrence_scheduling layout, a LinearLayout root holding two text views, tv_month
 * and tv_theme. bind finds both by id and stores them in final fields, or throws with the name of
 * the first one that is absent.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.member.R;

public final class ItemConfrenceSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTheme;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private ItemConfrenceSchedulingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMonth,
      @NonNull TextView tvTheme) {
    this.rootView = rootView;
    this.tvMonth = tvMonth;
    this.tvTheme = tvTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfrenceSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the optional parent to get matching layout params, and adds the root to the
   * parent only when attachToParent is true.
   */
  @NonNull
  public static ItemConfrenceSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_confrence_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfrenceSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // tv_month is checked before tv_theme, so if both are absent the error names tv_month.
    missingId: {
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException here.
      return new ItemConfrenceSchedulingBinding((LinearLayout) rootView, tvMonth, tvTheme);
    }
    // id holds whichever lookup failed; its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
