/*
 * Inflates or wraps the item_knowledge_point layout and returns typed references to a
 * ConstraintLayout root, one RoundedImageView and three TextViews. Both inflate overloads pass the
 * layout root into bind. bind resolves the four required children by id in a fixed order and
 * builds the binding only once all are found. Any gap is reported as a NullPointerException
 * carrying the resource name of the first missing id.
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

public final class ItemKnowledgePointBinding implements ViewBinding {
  /**
   * Root of the layout, private and returned through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvPointTime;

  @NonNull
  public final TextView tvPointTitle;

  @NonNull
  public final TextView tvTagTitle;

  private ItemKnowledgePointBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivCover, @NonNull TextView tvPointTime,
      @NonNull TextView tvPointTitle, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.rivCover = rivCover;
    this.tvPointTime = tvPointTime;
    this.tvPointTitle = tvPointTitle;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKnowledgePointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies LayoutParams, and false keeps the returned view as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.item_knowledge_point, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked, and parent must then be non-null or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKnowledgePointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.riv_cover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tv_point_time;
      TextView tvPointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTime == null) {
        break missingId;
      }

      id = R.id.tv_point_title;
      TextView tvPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTagTitle == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root handed to bind is not a ConstraintLayout.
      return new ItemKnowledgePointBinding((ConstraintLayout) rootView, rivCover, tvPointTime,
          tvPointTitle, tvTagTitle);
    }
    // If tv_point_title is missing, id is left at R.id.tv_point_title. riv_cover and tv_point_time
    // were found but are dropped, and tv_tag_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
