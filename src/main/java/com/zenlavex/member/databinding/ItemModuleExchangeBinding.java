/*
 * Binds a layout whose root view is itself a RecyclerView, so one view object is exposed under two
 * names, getRoot and rcyExchangeEquity. Callers either inflate the layout, which builds the tree
 * and passes it to bind, or call bind on a view they already hold.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.member.R;

public final class ItemModuleExchangeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rcyExchangeEquity;

  private ItemModuleExchangeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rcyExchangeEquity) {
    this.rootView = rootView;
    this.rcyExchangeEquity = rcyExchangeEquity;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_module_exchange, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleExchangeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here: the root itself is cast, so a root of any other type fails
    // with ClassCastException rather than a missing-id error.
    RecyclerView rcyExchangeEquity = (RecyclerView) rootView;

    return new ItemModuleExchangeBinding((RecyclerView) rootView, rcyExchangeEquity);
  }
}
