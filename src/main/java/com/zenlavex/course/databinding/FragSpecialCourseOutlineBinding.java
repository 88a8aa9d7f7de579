/*
 * Binds the frag_special_course_outline layout, whose root is itself the scroll container, to
 * typed fields. inflate produces the root, and bind checks for the one required child list,
 * throwing with its resource name if it is absent.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class FragSpecialCourseOutlineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rcyOutline;

  private FragSpecialCourseOutlineBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView rcyOutline) {
    this.rootView = rootView;
    this.nsv = nsv;
    this.rcyOutline = rcyOutline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the root is added to parent only when asked; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.frag_special_course_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSpecialCourseOutlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the nsv field, so nsv and getRoot() return the same object. The cast
      // fails with ClassCastException if the root is not a NestedScrollView.
      NestedScrollView nsv = (NestedScrollView) rootView;

      id = R.id.rcy_outline;
      RecyclerView rcyOutline = ViewBindings.findChildViewById(rootView, id);
      if (rcyOutline == null) {
        break missingId;
      }

      return new FragSpecialCourseOutlineBinding((NestedScrollView) rootView, nsv, rcyOutline);
    }
    // Resolves the numeric id to a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
