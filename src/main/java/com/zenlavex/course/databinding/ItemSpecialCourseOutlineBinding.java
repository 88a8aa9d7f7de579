/*
 * Inflates or wraps the item_special_course_outline layout, a LinearLayout holding a unit name
 * text and a RecyclerView of chapters. Both inflate overloads end in bind, which finds the two
 * children by id and only then calls the private constructor. Binding fails with a
 * NullPointerException naming the first child not found, or with ClassCastException if the root is
 * not a LinearLayout.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemSpecialCourseOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rcyChapter;

  @NonNull
  public final TextView tvUnitName;

  private ItemSpecialCourseOutlineBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView rcyChapter, @NonNull TextView tvUnitName) {
    this.root = root;
    this.rcyChapter = rcyChapter;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_special_course_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseOutlineBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // rcy_chapter is looked up before tv_unit_name. For example, if rcy_chapter is present and
    // tv_unit_name absent, id holds R.id.tv_unit_name at the break.
    missingId: {
      id = R.id.rcy_chapter;
      RecyclerView rcyChapter = ViewBindings.findChildViewById(rootView, id);
      if (rcyChapter == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this casts the root to LinearLayout, matching
      // the type getRoot returns.
      return new ItemSpecialCourseOutlineBinding((LinearLayout) rootView, rcyChapter, tvUnitName);
    }
    // getResourceName converts the id left by the break into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
