/*
 * Wraps a layout that exposes only its LinearLayout root, with no child views to resolve. bind
 * checks for null itself and casts the view, and both inflate overloads pass the inflated root to
 * bind.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.course.R;

public final class LayoutMemberIntroEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMemberIntroEntryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberIntroEntryBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only thing that rejects a null view;
    // the message names the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMemberIntroEntryBinding((LinearLayout) rootView);
  }

  @NonNull
  public static LayoutMemberIntroEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberIntroEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_intro_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
