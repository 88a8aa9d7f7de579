/*
 * Inflates or wraps the item_gift_course layout, whose root is a CardView holding a
 * RoundedImageView and a TextView. The inflate overloads produce the root view and delegate to
 * bind. bind finds both children by id and either builds the binding or throws, naming the first
 * id it could not find.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.recommend.R;

public final class ItemGiftCourseBinding implements ViewBinding {
  /**
   * Root view, exposed as a CardView through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final TextView tvCourseName;

  private ItemGiftCourseBinding(@NonNull CardView rootView, @NonNull RoundedImageView rivImg,
      @NonNull TextView tvCourseName) {
    this.rootView = rootView;
    this.rivImg = rivImg;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the CardView's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the CardView as the returned view; attaching is handled below so bind
    // still gets the root.
    View root = inflater.inflate(R.layout.item_gift_course, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.riv_img;
      RoundedImageView rivImg = ViewBindings.findChildViewById(rootView, id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // ClassCastException results if the root given to bind is not a CardView.
      return new ItemGiftCourseBinding((CardView) rootView, rivImg, tvCourseName);
    }
    // If riv_img is found but tv_course_name is not, id holds R.id.tv_course_name and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
