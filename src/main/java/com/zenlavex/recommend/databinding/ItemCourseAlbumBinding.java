/*
 * Binds the item_course_album layout: a ConstraintLayout root with a RoundedImageView under
 * riv_cover and TextViews for the album title, course count and total time. bind resolves the four
 * children in that order and throws on the first one absent, so a caller holding a binding can use
 * every field without null checks. inflate produces the view tree and then hands its root to bind.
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

public final class ItemCourseAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvTotalTime;

  private ItemCourseAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvAlbumTitle,
      @NonNull TextView tvCourseCount, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvCourseCount = tvCourseCount;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from that
    // parent and returns the root itself. When attachToParent is true, the root is then added by
    // hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_course_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAlbumBinding bind(@NonNull View rootView) {
    int id;
    // If riv_cover and tv_album_title are found but tv_course_count is not, the break happens with
    // id holding the tv_course_count id. tv_total_time is never looked up, and the message names
    // tv_course_count.
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_album_title;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      return new ItemCourseAlbumBinding((ConstraintLayout) rootView, rivCover, tvAlbumTitle,
          tvCourseCount, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
