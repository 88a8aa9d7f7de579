/*
 * Binds the item_operation_text layout, whose root is one TextView that doubles as tvOperation.
 * inflate optionally attaches the view to the parent and then calls bind, which only checks for
 * null and casts; getRoot and tvOperation therefore return the same object.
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

/**
 * ViewBinding for {@code item_operation_text.xml}
 */
public final class ItemOperationTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvOperation;

  private ItemOperationTextBinding(@NonNull TextView rootView, @NonNull TextView tvOperation) {
    this.rootView = rootView;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attachment stays under attachToParent; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_operation_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast once per argument and the same reference fills both fields; a non-TextView
    // root throws ClassCastException here.
    return new ItemOperationTextBinding((TextView) rootView, (TextView) rootView);
  }
}
