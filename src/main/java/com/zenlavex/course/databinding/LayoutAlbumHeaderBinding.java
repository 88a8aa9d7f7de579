/*
 * Binds the album header layout, whose top ConstraintLayout is exposed both as the root and as
 * llyAlbumHeader, plus three text views found by id. Callers reach bind through either inflate
 * method or pass an inflated view to it directly. A missing text view raises an exception naming
 * its id.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class LayoutAlbumHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout llyAlbumHeader;

  @NonNull
  public final TextView tvAlbumIntro;

  @NonNull
  public final TextView tvAlbumTitle2;

  @NonNull
  public final TextView tvCourseFeatures;

  private LayoutAlbumHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout llyAlbumHeader, @NonNull TextView tvAlbumIntro,
      @NonNull TextView tvAlbumTitle2, @NonNull TextView tvCourseFeatures) {
    this.root = root;
    this.llyAlbumHeader = llyAlbumHeader;
    this.tvAlbumIntro = tvAlbumIntro;
    this.tvAlbumTitle2 = tvAlbumTitle2;
    this.tvCourseFeatures = tvCourseFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_album_header, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so the returned view stays the header
      // root. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The header container is the root view itself, so it is cast rather than looked up;
      // ViewBindings.findChildViewById searches only below rootView and would not match it. This
      // step does not touch id, so a later failure still reports a child id.
      ConstraintLayout llyAlbumHeader = (ConstraintLayout) rootView;

      // Lookups run intro, title, features; the first absent one ends the block with id set to it.
      id = R.id.tv_album_intro;
      TextView tvAlbumIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumIntro == null) {
        break missingId;
      }

      id = R.id.tv_album_title2;
      TextView tvAlbumTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_course_features;
      TextView tvCourseFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseFeatures == null) {
        break missingId;
      }

      return new LayoutAlbumHeaderBinding((ConstraintLayout) rootView, llyAlbumHeader, tvAlbumIntro,
          tvAlbumTitle2, tvCourseFeatures);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
