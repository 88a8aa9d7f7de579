/*
 * Gives typed access to layout_footer_download_completed, whose entire content is one TextView.
 * bind does no id lookup: it casts the root itself, so rootView and tvDisconnectedTips are the
 * same object.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

public final class LayoutFooterDownloadCompletedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDisconnectedTips;

  private LayoutFooterDownloadCompletedBinding(@NonNull TextView rootView,
      @NonNull TextView tvDisconnectedTips) {
    this.rootView = rootView;
    this.tvDisconnectedTips = tvDisconnectedTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterDownloadCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterDownloadCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_footer_download_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterDownloadCompletedBinding bind(@NonNull View rootView) {
    // With no child lookup, this null test and the cast below are the only checks; a root that is
    // not a TextView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvDisconnectedTips = (TextView) rootView;

    return new LayoutFooterDownloadCompletedBinding((TextView) rootView, tvDisconnectedTips);
  }
}
