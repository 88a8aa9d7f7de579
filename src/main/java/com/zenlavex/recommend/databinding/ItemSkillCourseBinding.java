/*
 * Holds typed references to the root ConstraintLayout and eight child views of the
 * item_skill_course layout, among them a TagFlowLayout and three price text views. Either inflate
 * overload builds the root view and hands it to bind, the sole caller of the private constructor.
 * bind checks the ids one by one in declaration order and throws at the first absent view. So no
 * partly filled binding is ever returned, and the object holds nothing but these final references.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.recommend.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * View Binding implementation for {@code R.layout.item_skill_course}. This class provides
 * an implementation of {@link ViewBinding} that has direct references to the views of the given layout
 * rather than using {@code R} to locate them.
 */
public final class ItemSkillCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as TagFlowLayout, so if the view under fly_price_tags has any other class, the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TagFlowLayout flyPriceTags;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvMarkType;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTeacherTag;

  /**
   * Only bind calls this, and only after all eight lookups returned non-null views.
   */
  private ItemSkillCourseBinding(@NonNull ConstraintLayout root,
      @NonNull TagFlowLayout flyPriceTags, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvMarkType, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTag) {
    this.root = root;
    this.flyPriceTags = flyPriceTags;
    this.rivCover = rivCover;
    this.tvCourseName = tvCourseName;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvMarkType = tvMarkType;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherTag = tvTeacherTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSkillCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is a separate addView call, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_skill_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.fly_price_tags;
      TagFlowLayout flyPriceTags = ViewBindings.findChildViewById(rootView, id);
      if (flyPriceTags == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_mark_type;
      TextView tvMarkType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkType == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tag;
      TextView tvTeacherTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherTag == null) {
        break missingId;
      }

      // The root cast is checked only here, after every child lookup has passed, so a missing
      // child is reported before a wrongly typed root.
      return new ItemSkillCourseBinding((ConstraintLayout) rootView, flyPriceTags, rivCover,
          tvCourseName, tvCurrentPrice, tvMarkType, tvOriginalPrice, tvTeacherName, tvTeacherTag);
    }
    // For example, if tv_current_price is absent, the first three lookups succeed and id is left
    // at R.id.tv_current_price. getResourceName turns it into a name of the form
    // package:id/tv_current_price for the message, and the four lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
