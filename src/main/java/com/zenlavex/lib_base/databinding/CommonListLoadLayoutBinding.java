/*
 * Binds the common_list_load_layout layout, whose root LinearLayout holds three text views for the
 * end, failure and loading states. inflate hands the new tree to bind, which finds the three views
 * by id in that order and stops at the first one that is absent.
 */
package com.zenlavex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.R;

public final class CommonListLoadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadEnd;

  @NonNull
  public final TextView tvLoadFail;

  @NonNull
  public final TextView tvLoadLoading;

  private CommonListLoadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLoadEnd, @NonNull TextView tvLoadFail,
      @NonNull TextView tvLoadLoading) {
    this.rootView = rootView;
    this.tvLoadEnd = tvLoadEnd;
    this.tvLoadFail = tvLoadFail;
    this.tvLoadLoading = tvLoadLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListLoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root has no
    // parent LayoutParams until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListLoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list_load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListLoadLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the ID that was not found.
    int id;
    missingId: {
      id = R.id.tv_load_end;
      TextView tvLoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadEnd == null) {
        break missingId;
      }

      id = R.id.tv_load_fail;
      TextView tvLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFail == null) {
        break missingId;
      }

      id = R.id.tv_load_loading;
      TextView tvLoadLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadLoading == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new CommonListLoadLayoutBinding((LinearLayout) rootView, tvLoadEnd, tvLoadFail,
          tvLoadLoading);
    }
    // Turns the id left by the failed lookup into its resource name, in the form package:id/entry.
    // For example, a missing tv_load_fail gives a message ending in id/tv_load_fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
