/*
 * Binds a layout whose root LinearLayout is exposed twice, as the private root and as llyGroup,
 * plus one RecyclerView found by id. inflate and bind fail on a missing child or on a root of
 * another type.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutCommonDetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llyGroup;

  @NonNull
  public final RecyclerView rcyGroups;

  private LayoutCommonDetailGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyGroup, @NonNull RecyclerView rcyGroups) {
    this.rootView = rootView;
    this.llyGroup = llyGroup;
    this.rcyGroups = rcyGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDetailGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching is done by hand, so bind always receives
    // the layout root.
    View root = inflater.inflate(R.layout.layout_common_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDetailGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused instead of looked up, so this cast runs first, and a non-LinearLayout
      // root throws ClassCastException before any lookup.
      LinearLayout llyGroup = (LinearLayout) rootView;

      id = R.id.rcy_groups;
      RecyclerView rcyGroups = ViewBindings.findChildViewById(rootView, id);
      if (rcyGroups == null) {
        break missingId;
      }

      return new LayoutCommonDetailGroupBinding((LinearLayout) rootView, llyGroup, rcyGroups);
    }
    // rcy_groups is the only lookup that can break out of the block, so the message always names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
