/*
 * Holds typed references to the root ConstraintLayout of the item_training_online layout and eight
 * descendant views. These are two tag images, two tag texts, cover and masking images, a title and
 * a description. bind assigns the root view to both root and clyContent and then looks up the rest
 * by id in a fixed order. It throws on the first absent one, so a returned binding has no null
 * reference. Both inflate overloads reach the private constructor only through bind.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.recommend.R;

/**
 * View Binding implementation for {@code R.layout.item_training_online}. This class provides
 * an implementation of {@link ViewBinding} that has direct references to the views of the given layout
 * rather than using {@code R} to locate them.
 */
public final class ItemTrainingOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Not found by id: bind fills it with the cast root view, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout clyContent;

  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final RoundedImageView rivCover;

  /**
   * Shares its type with rivCover but is a separate view, resolved from its own id, riv_masking.
   */
  @NonNull
  public final RoundedImageView rivMasking;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  /**
   * Called only from bind, with rootView passed twice, as root and as clyContent.
   */
  private ItemTrainingOnlineBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clyContent, @NonNull ImageView ivTag1, @NonNull ImageView ivTag2,
      @NonNull RoundedImageView rivCover, @NonNull RoundedImageView rivMasking,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTitle, @NonNull TextView tvTag1,
      @NonNull TextView tvTag2) {
    this.root = root;
    this.clyContent = clyContent;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.rivCover = rivCover;
    this.rivMasking = rivMasking;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTrainingOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The explicit addView below
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_training_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingOnlineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast happens before any child lookup, so a root of another class fails here with
      // ClassCastException before any missing child is checked.
      ConstraintLayout clyContent = (ConstraintLayout) rootView;

      // The ImageView tag fields are checked before the TextView tag fields, following declaration
      // order rather than pairing ivTag1 with tvTag1.
      id = R.id.iv_tag1;
      ImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.iv_tag2;
      ImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.riv_masking;
      RoundedImageView rivMasking = ViewBindings.findChildViewById(rootView, id);
      if (rivMasking == null) {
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

      id = R.id.tv_tag1;
      TextView tvTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the root is passed again as
      // clyContent.
      return new ItemTrainingOnlineBinding((ConstraintLayout) rootView, clyContent, ivTag1, ivTag2,
          rivCover, rivMasking, tvCourseDesc, tvCourseTitle, tvTag1, tvTag2);
    }
    // If, say, riv_masking is absent, the lookups for iv_tag1, iv_tag2 and riv_cover pass and id
    // is R.id.riv_masking at the break. The message names that resource as package:id/riv_masking,
    // and the four later ids are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
