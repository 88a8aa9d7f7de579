/*
 * Wraps an inflated header layout whose root is a LinearLayout holding one required TextView, so
 * callers get that text view as a typed field instead of looking it up. Both inflate overloads
 * funnel into bind, which resolves the child by id and fails fast with the missing id's resource
 * name if the layout lacks it.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutHeaderClassPackagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Resolved once in bind from R.id.tv_desc, and never null, because bind throws before building a
   * binding without it.
   */
  @NonNull
  public final TextView tvDesc;

  private LayoutHeaderClassPackagesListBinding(@NonNull LinearLayout root,
      @NonNull TextView tvDesc) {
    this.root = root;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHeaderClassPackagesListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and it runs
      // only after every child has been found.
      return new LayoutHeaderClassPackagesListBinding((LinearLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutHeaderClassPackagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderClassPackagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_header_class_packages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
