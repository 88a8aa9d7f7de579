/*
 * Binds an item whose ConstraintLayout root holds an IconTextView, a LinearLayout, a RecyclerView
 * and a TextView. Callers inflate the layout, which passes the new tree to bind, or they bind an
 * existing view. bind looks up the four children in turn and either returns a binding with all
 * fields set or throws, naming the first id it could not find.
 */
package com.zenlavex.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.member.R;

public final class ItemModuleNewCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clyNewCourses;

  @NonNull
  public final IconTextView itvBatch;

  @NonNull
  public final LinearLayout llyChangeBatch;

  @NonNull
  public final RecyclerView rcyNewCourses;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemModuleNewCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyNewCourses, @NonNull IconTextView itvBatch,
      @NonNull LinearLayout llyChangeBatch, @NonNull RecyclerView rcyNewCourses,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.clyNewCourses = clyNewCourses;
    this.itvBatch = itvBatch;
    this.llyChangeBatch = llyChangeBatch;
    this.rcyNewCourses = rcyNewCourses;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleNewCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleNewCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params are resolved against it. Attaching is done
    // separately, just below, when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_module_new_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleNewCoursesBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout raises
    // ClassCastException even when every child exists.
    ConstraintLayout clyNewCourses = (ConstraintLayout) rootView;

    int id;
    // Worked case: itv_batch and lly_change_batch are found but rcy_new_courses is not. The break
    // then leaves id equal to rcy_new_courses, and the message is built from that id.
    missingId: {
      id = R.id.itv_batch;
      IconTextView itvBatch = ViewBindings.findChildViewById(rootView, id);
      if (itvBatch == null) {
        break missingId;
      }

      id = R.id.lly_change_batch;
      LinearLayout llyChangeBatch = ViewBindings.findChildViewById(rootView, id);
      if (llyChangeBatch == null) {
        break missingId;
      }

      id = R.id.rcy_new_courses;
      RecyclerView rcyNewCourses = ViewBindings.findChildViewById(rootView, id);
      if (rcyNewCourses == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemModuleNewCoursesBinding((ConstraintLayout) rootView, clyNewCourses, itvBatch,
          llyChangeBatch, rcyNewCourses, tvTypeTitle);
    }
    // getResourceName turns the int id into its readable resource name for the message, which is
    // why id must still hold the failing value when control leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
