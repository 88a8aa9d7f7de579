/*
 * Wraps the single-view layout R.layout.item_tag_search_key, whose root is itself a TextView.
 * There are no child lookups, and getRoot returns that TextView.
 */
package com.zenlavex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.search.R;

public final class ItemTagSearchKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTagSearchKeyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagSearchKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_search_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only checks for null and casts. A null root throws NullPointerException with the message
   * rootView; a root that is not a TextView throws ClassCastException.
   */
  @NonNull
  public static ItemTagSearchKeyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTagSearchKeyBinding((TextView) rootView);
  }
}
