/*
 * Holds typed references to the root ConstraintLayout of the item_training_offline layout and
 * eight descendant views, covering cover image, title, description, level and tag views. The root
 * is stored twice, as root and as clyContent, because bind assigns the root view to both. inflate
 * produces the view tree and passes it to bind, which is the only caller of the private
 * constructor. bind looks up each id in order and throws on the first absent view, so a returned
 * binding always has every reference filled.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.HollowTextView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.recommend.R;

/**
 * View Binding implementation for {@code R.layout.item_training_offline}. This class provides
 * an implementation of {@link ViewBinding} that has direct references to the views of the given layout
 * rather than using {@code R} to locate them.
 */
public final class ItemTrainingOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Never looked up by id: bind casts rootView into this field, so clyContent and getRoot() are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final ImageView ivTagKing;

  @NonNull
  public final LinearLayout llyTag;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTag;

  /**
   * HollowTextView, not TextView, so if the view under tv_tag2 has another class, the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final HollowTextView tvTag2;

  /**
   * Receives rootView twice, as root and as clyContent; bind alone calls it, after all lookups
   * succeed.
   */
  private ItemTrainingOfflineBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyContent, @NonNull ImageView ivTagKing,
      @NonNull LinearLayout llyTag, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTitle, @NonNull TextView tvLevel,
      @NonNull TextView tvTag, @NonNull HollowTextView tvTag2) {
    this.root = root;
    this.clyContent = clyContent;
    this.ivTagKing = ivTagKing;
    this.llyTag = llyTag;
    this.rivCover = rivCover;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLevel = tvLevel;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTrainingOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingOfflineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException here rather than with the missing-view exception below.
      ConstraintLayout clyContent = (ConstraintLayout) rootView;

      // The lookups run in a fixed order: the first absent id ends the search, and the ids after
      // it are not checked.
      id = R.id.iv_tag_king;
      ImageView ivTagKing = ViewBindings.findChildViewById(rootView, id);
      if (ivTagKing == null) {
        break missingId;
      }

      id = R.id.lly_tag;
      LinearLayout llyTag = ViewBindings.findChildViewById(rootView, id);
      if (llyTag == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      HollowTextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      return new ItemTrainingOfflineBinding((ConstraintLayout) rootView, clyContent, ivTagKing,
          llyTag, rivCover, tvCourseDesc, tvCourseTitle, tvLevel, tvTag, tvTag2);
    }
    // For example, if only tv_tag2 is absent, the seven earlier lookups pass and id is
    // R.id.tv_tag2 at the break. The message then names it as package:id/tv_tag2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
