/*
 * Binds the item_task_completed_tags layout, whose LinearLayout root is also exposed as
 * llyTitleContent, plus the text views tvCompleteTags and tvTaskType. Inflation always goes
 * through bind, which takes the root as is and looks up only the two text views.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ItemTaskCompletedTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llyTitleContent;

  @NonNull
  public final TextView tvCompleteTags;

  @NonNull
  public final TextView tvTaskType;

  private ItemTaskCompletedTagsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyTitleContent, @NonNull TextView tvCompleteTags,
      @NonNull TextView tvTaskType) {
    this.rootView = rootView;
    this.llyTitleContent = llyTitleContent;
    this.tvCompleteTags = tvCompleteTags;
    this.tvTaskType = tvTaskType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCompletedTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCompletedTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind casts; attaching
    // is left to the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_completed_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCompletedTagsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself serves as llyTitleContent, so it can never be reported missing; the cast
      // throws ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout llyTitleContent = (LinearLayout) rootView;

      id = R.id.tv_complete_tags;
      TextView tvCompleteTags = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTags == null) {
        break missingId;
      }

      id = R.id.tv_task_type;
      TextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      return new ItemTaskCompletedTagsBinding((LinearLayout) rootView, llyTitleContent,
          tvCompleteTags, tvTaskType);
    }
    // Only the two text-view lookups assign id and break, so id here is R.id.tv_complete_tags or
    // R.id.tv_task_type, in that order of precedence when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
