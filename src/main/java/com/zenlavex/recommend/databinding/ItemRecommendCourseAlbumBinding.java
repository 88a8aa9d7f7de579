/*
 * Inflates or wraps the item_recommend_course_album layout, whose ConstraintLayout root holds one
 * required RoundedImageView. The inflate overloads end in bind. bind looks up that single child by
 * id and throws a NullPointerException naming it when absent.
 */
package com.zenlavex.recommend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.recommend.R;

public final class ItemRecommendCourseAlbumBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  private ItemRecommendCourseAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover) {
    this.rootView = rootView;
    this.rivCover = rivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendCourseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, not parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.item_recommend_course_album, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendCourseAlbumBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported.
    int id;
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      // ClassCastException is thrown if bind was given anything but a ConstraintLayout.
      return new ItemRecommendCourseAlbumBinding((ConstraintLayout) rootView, rivCover);
    }
    // With only one lookup, a failure leaves id at R.id.riv_cover, and that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
