/*
 * Binds the item_player_menu_outline layout: a unit-name text and a RecyclerView of chapters
 * inside a LinearLayout root. inflate builds the layout and passes its root to bind, which finds
 * both children by ID and only then builds the instance. An instance holds only these view
 * references.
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

public final class ItemPlayerMenuOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyChapter;

  @NonNull
  public final TextView tvUnitName;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemPlayerMenuOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyChapter, @NonNull TextView tvUnitName) {
    this.rootView = rootView;
    this.rcyChapter = rcyChapter;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerMenuOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerMenuOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_player_menu_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerMenuOutlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      // rcy_chapter is checked before tv_unit_name, so when both are missing the exception names
      // rcy_chapter.
      id = R.id.rcy_chapter;
      RecyclerView rcyChapter = ViewBindings.findChildViewById(rootView, id);
      if (rcyChapter == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      TextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // Reached only when both children were found; a root of another type fails at the
      // LinearLayout cast.
      return new ItemPlayerMenuOutlineBinding((LinearLayout) rootView, rcyChapter, tvUnitName);
    }
    // Resolves the integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
