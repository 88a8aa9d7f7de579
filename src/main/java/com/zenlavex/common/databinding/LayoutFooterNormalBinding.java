/*
 * Binds a layout whose whole tree is a single TextView, exposing it as both root and tvFootTips.
 * inflate loads R.layout.layout_footer_normal and bind casts the root, so this binding does no id
 * lookup and has no missing-view error.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.common.R;

public final class LayoutFooterNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvFootTips;

  private LayoutFooterNormalBinding(@NonNull TextView rootView, @NonNull TextView tvFootTips) {
    this.rootView = rootView;
    this.tvFootTips = tvFootTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_footer_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterNormalBinding bind(@NonNull View rootView) {
    // With no lookups to fail, the only checks are this null test and the TextView cast, which
    // throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvFootTips = (TextView) rootView;

    return new LayoutFooterNormalBinding((TextView) rootView, tvFootTips);
  }
}
