/*
 * Binds a course card: a ConstraintLayout root holding a TagFlowLayout, a RoundedImageView and six
 * TextViews. inflate builds the tree from the layout and passes it to bind. bind resolves the
 * eight children one at a time in a fixed order and stops at the first missing one. A returned
 * instance therefore always has every field pointing to a real view, and nothing is constructed
 * when any lookup fails.
 */
package com.zenlavex.member.databinding;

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
import com.zenlavex.member.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemSkillCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private ItemSkillCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagFlowLayout flyPriceTags, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvMarkType, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTeacherTag) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ItemSkillCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes produce no layout params,
    // because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params come out right for it, and attach is false so that
    // adding the root stays under the attachToParent flag below.
    View root = inflater.inflate(R.layout.item_skill_course, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; with attachToParent true and no parent, addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillCourseBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the first five lookups succeed but tv_original_price returns null, the break
    // leaves id equal to tv_original_price. tv_teacher_name and tv_teacher_tag are then never
    // looked up.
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

      // The root is cast to ConstraintLayout only here, after all eight children are found, so a
      // wrong root type surfaces as ClassCastException.
      return new ItemSkillCourseBinding((ConstraintLayout) rootView, flyPriceTags, rivCover, tvCourseName,
          tvCurrentPrice, tvMarkType, tvOriginalPrice, tvTeacherName, tvTeacherTag);
    }
    // getResourceName turns the failing int id into its readable resource name, so the thrown
    // message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
