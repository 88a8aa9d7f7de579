/*
 * Binds the sort popup layout: two arrow images and two text options. inflate creates the views
 * and calls bind, which requires all four children by id and fails with a NullPointerException
 * naming the first id it cannot find. The root must be a LinearLayout.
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
 * Because the constructor is private, callers must go through bind or inflate. Those methods never
 * return an instance with a null field.
 */
public final class PopMyCourseSortBinding implements ViewBinding {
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

  private PopMyCourseSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView downArrow,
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
  public static PopMyCourseSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMyCourseSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_my_course_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopMyCourseSortBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // Order of lookups: down_arrow, tv_pos1, tv_pos2, up_arrow. If both arrows are missing, the
    // error reports down_arrow.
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

      // This cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new PopMyCourseSortBinding((LinearLayout) rootView, downArrow, tvPos1, tvPos2,
          upArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
