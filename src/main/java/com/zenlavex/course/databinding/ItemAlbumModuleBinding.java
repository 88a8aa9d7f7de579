/*
 * Binds the item_album_module layout, a LinearLayout containing a module name text and a nested
 * RecyclerView, to typed fields. inflate passes the root to bind, which requires both children and
 * throws with the missing one's resource name.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;

public final class ItemAlbumModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyCourse;

  @NonNull
  public final TextView tvModuleName;

  private ItemAlbumModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyCourse, @NonNull TextView tvModuleName) {
    this.rootView = rootView;
    this.rcyCourse = rcyCourse;
    this.tvModuleName = tvModuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_album_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumModuleBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup in progress, so breaking out reports it. rcy_course is checked
    // first, so if both are missing only rcy_course is named.
    missingId: {
      id = R.id.rcy_course;
      RecyclerView rcyCourse = ViewBindings.findChildViewById(rootView, id);
      if (rcyCourse == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      TextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new ItemAlbumModuleBinding((LinearLayout) rootView, rcyCourse, tvModuleName);
    }
    // Turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
