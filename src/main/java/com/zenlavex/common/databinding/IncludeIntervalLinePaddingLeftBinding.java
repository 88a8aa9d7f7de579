/*
 * Wraps an inflated include_interval_line_padding_left layout, whose root is a FrameLayout with no
 * child views referenced, and exposes that root through getRoot. Both inflate overloads end in
 * bind, which does no lookups: it only rejects null and casts, so a root of any other type throws
 * ClassCastException.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;

/**
 * ViewBinding for {@code include_interval_line_padding_left.xml}
 */
public final class IncludeIntervalLinePaddingLeftBinding implements ViewBinding {
  /**
   * Set once in the constructor and never reassigned; the only view this binding holds.
   */
  @NonNull
  private final FrameLayout rootView;

  private IncludeIntervalLinePaddingLeftBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIntervalLinePaddingLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIntervalLinePaddingLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; the attaching is done by hand below, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.include_interval_line_padding_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIntervalLinePaddingLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeIntervalLinePaddingLeftBinding((FrameLayout) rootView);
  }
}
