/*
 * Binds the item_class_package_recom_course layout, a LinearLayout root holding a RoundedImageView
 * and a course-name TextView. The inflate methods hand the inflated root to bind. bind requires
 * both children and otherwise throws a NullPointerException carrying the missing id's resource
 * name.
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

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.course.R;

public final class ItemClassPackageRecomCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView rivPackageCourse;

  @NonNull
  public final TextView tvCourseName;

  /**
   * Private, so instances come only from bind once both lookups have returned non-null views.
   */
  private ItemClassPackageRecomCourseBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView rivPackageCourse, @NonNull TextView tvCourseName) {
    this.root = root;
    this.rivPackageCourse = rivPackageCourse;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassPackageRecomCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassPackageRecomCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_class_package_recom_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassPackageRecomCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so when both views are absent the error names riv_package_course.
      id = R.id.riv_package_course;
      RoundedImageView rivPackageCourse = ViewBindings.findChildViewById(rootView, id);
      if (rivPackageCourse == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ItemClassPackageRecomCourseBinding((LinearLayout) rootView, rivPackageCourse,
          tvCourseName);
    }
    // id is whichever of the two lookups returned null, turned into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
