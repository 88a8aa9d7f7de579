/*
 * Wraps the item_module_cs layout, whose root LinearLayout is the only bound view and is exposed
 * both through getRoot() and as llyLittleHelper. bind does no child lookups, so it cannot fail for
 * a missing view, only for a null or wrongly typed root.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.member.R;

public final class ItemModuleCsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyLittleHelper;

  private ItemModuleCsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyLittleHelper) {
    this.rootView = rootView;
    this.llyLittleHelper = llyLittleHelper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_module_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleCsBinding bind(@NonNull View rootView) {
    // The check is explicit because the cast below accepts null; without it, a null root would
    // produce a binding holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout; the same object is then
    // passed as both constructor arguments.
    LinearLayout llyLittleHelper = (LinearLayout) rootView;

    return new ItemModuleCsBinding((LinearLayout) rootView, llyLittleHelper);
  }
}
