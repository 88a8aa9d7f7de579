/*
 * Binds the common_page_title layout. inflate produces a RelativeLayout tree, and bind looks up
 * the close and back icons, the right-side container, the label and the bottom line by id, in that
 * order. The root itself serves as both getRoot() and pageToolbar, so there is no lookup for it. A
 * missing child ends binding with a NullPointerException that names the first id not found.
 */
package com.zenlavex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class CommonPageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final IconTextView itvTitleBack;

  @NonNull
  public final LinearLayout llyTitleRight;

  @NonNull
  public final RelativeLayout pageToolbar;

  @NonNull
  public final TextView tvPageLabel;

  /**
   * Declared as a plain View, so the binding only requires some view with this id and places no
   * requirement on its class.
   */
  @NonNull
  public final View viewTitleBottomLine;

  private CommonPageTitleBinding(@NonNull RelativeLayout rootView, @NonNull IconTextView itvClose,
      @NonNull IconTextView itvTitleBack, @NonNull LinearLayout llyTitleRight,
      @NonNull RelativeLayout pageToolbar, @NonNull TextView tvPageLabel,
      @NonNull View viewTitleBottomLine) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.itvTitleBack = itvTitleBack;
    this.llyTitleRight = llyTitleRight;
    this.pageToolbar = pageToolbar;
    this.tvPageLabel = tvPageLabel;
    this.viewTitleBottomLine = viewTitleBottomLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, is used only for the root's LayoutParams at inflate time.
    // Attaching is done separately below, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.common_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPageTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the ID that was not found.
    int id;
    missingId: {
      id = R.id.itv_close;
      // The generic lookup takes its return type from this variable, so a view with this id that
      // is not an IconTextView raises ClassCastException here instead of returning null.
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      id = R.id.itv_title_back;
      IconTextView itvTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (itvTitleBack == null) {
        break missingId;
      }

      id = R.id.lly_title_right;
      LinearLayout llyTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llyTitleRight == null) {
        break missingId;
      }

      // No lookup is done here, so pageToolbar cannot be missing. It is the same object as
      // rootView, and the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout pageToolbar = (RelativeLayout) rootView;

      id = R.id.tv_page_label;
      TextView tvPageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPageLabel == null) {
        break missingId;
      }

      id = R.id.view_title_bottom_line;
      View viewTitleBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBottomLine == null) {
        break missingId;
      }

      return new CommonPageTitleBinding((RelativeLayout) rootView, itvClose, itvTitleBack,
          llyTitleRight, pageToolbar, tvPageLabel, viewTitleBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
