/*
 * Binds a chapter row of the item_player_menu_chapter layout: an icon view and a chapter-name text
 * inside a LinearLayout root. inflate builds the layout and passes its root to bind, which finds
 * both children by ID, in order, before building the instance. An instance holds only these three
 * view references.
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

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class ItemPlayerMenuChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvVideoState;

  @NonNull
  public final TextView tvChapterName;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private ItemPlayerMenuChapterBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvVideoState, @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.itvVideoState = itvVideoState;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerMenuChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerMenuChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is not attached here, while parent still shapes its layout
    // params; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.item_player_menu_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerMenuChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // itv_video_state is searched first, so if both views are missing the exception names this
      // ID, not tv_chapter_name.
      id = R.id.itv_video_state;
      IconTextView itvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itvVideoState == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, after both lookups have succeeded.
      return new ItemPlayerMenuChapterBinding((LinearLayout) rootView, itvVideoState,
          tvChapterName);
    }
    // The message carries the resource name of the view that was missing, not its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
