/*
 * Binds the pop_sort_type layout, which has the same four child ids as the course sort popup:
 * down_arrow, tv_pos1, tv_pos2 and up_arrow. inflate builds the tree and calls bind, which
 * collects each child by id or throws a NullPointerException with the name of the first missing
 * id. The root must be a LinearLayout.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

/**
 * Both arrows and both text options are final and non-null once bind succeeds. The constructor is
 * private, so bind is the only way to build one.
 */
public final class PopSortTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final TextView tvPos1;

  @NonNull
  public final TextView tvPos2;

  @NonNull
  public final ImageView upArrow;

  private PopSortTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView downArrow,
      @NonNull TextView tvPos1, @NonNull TextView tvPos2, @NonNull ImageView upArrow) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.tvPos1 = tvPos1;
    this.tvPos2 = tvPos2;
    this.upArrow = upArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here. addView runs afterward and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSortTypeBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // A break jumps past the return with id set to the child that was not found. Lookups stop at
    // the first miss.
    missingId: {
      id = R.id.down_arrow;
      ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.tv_pos1;
      TextView tvPos1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos1 == null) {
        break missingId;
      }

      id = R.id.tv_pos2;
      TextView tvPos2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPos2 == null) {
        break missingId;
      }

      id = R.id.up_arrow;
      ImageView upArrow = ViewBindings.findChildViewById(rootView, id);
      if (upArrow == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root other than a LinearLayout throws
      // ClassCastException here.
      return new PopSortTypeBinding((LinearLayout) rootView, downArrow, tvPos1, tvPos2, upArrow);
    }
    // Reached only when a lookup returned null. The thrown message ends with the entry name, for
    // example id/tv_pos2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
