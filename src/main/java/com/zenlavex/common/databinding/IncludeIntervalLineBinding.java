/*
 * Wraps the root view of the include_interval_line layout, which has no child views to look up, so
 * any View type is accepted as root.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;

public final class IncludeIntervalLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludeIntervalLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIntervalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIntervalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_interval_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIntervalLineBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since there are no children to find. A null root throws
    // NullPointerException with the message rootView instead of creating an empty binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeIntervalLineBinding(rootView);
  }
}
