/*
 * Gives typed access to the three children of the item_dowload_choice_chapter_type layout (a plain
 * View, a RecyclerView and a TextView) under a LinearLayout root. Both inflate overloads finish in
 * bind, which checks the children in order and throws on the first missing one, so a returned
 * binding has no null fields.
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

/**
 * A view binding for resource layout {@code item_dowload_choice_chapter_type.xml}.
 */
public final class ItemDowloadChoiceChapterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View itemDecoration;

  @NonNull
  public final RecyclerView rcySection;

  @NonNull
  public final TextView tvChapterName;

  private ItemDowloadChoiceChapterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull View itemDecoration, @NonNull RecyclerView rcySection,
      @NonNull TextView tvChapterName) {
    this.rootView = rootView;
    this.itemDecoration = itemDecoration;
    this.rcySection = rcySection;
    this.tvChapterName = tvChapterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDowloadChoiceChapterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDowloadChoiceChapterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the addView call below does the
    // attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_dowload_choice_chapter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDowloadChoiceChapterTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // The lookup order decides which id is reported when several children are absent:
    // item_decoration is checked first.
    missingId: {
      id = R.id.item_decoration;
      View itemDecoration = ViewBindings.findChildViewById(rootView, id);
      if (itemDecoration == null) {
        break missingId;
      }

      id = R.id.rcy_section;
      RecyclerView rcySection = ViewBindings.findChildViewById(rootView, id);
      if (rcySection == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemDowloadChoiceChapterTypeBinding((LinearLayout) rootView, itemDecoration,
          rcySection, tvChapterName);
    }
    // Reached only via break, with id naming the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
