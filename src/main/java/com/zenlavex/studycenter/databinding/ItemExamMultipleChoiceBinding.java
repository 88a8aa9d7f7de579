/*
 * Binds the item_exam_multiple_choice layout to a CheckableLayout root plus two text views for an
 * option label and its content. The inflate overloads produce the root and hand it to bind. bind
 * casts the root, finds both text views in order and returns an instance; if a view is absent it
 * throws with that view's resource name.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.CheckableLayout;
import com.zenlavex.studycenter.R;

public final class ItemExamMultipleChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters.
   */
  @NonNull
  public final CheckableLayout llyChoiceItem;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionContent;

  private ItemExamMultipleChoiceBinding(@NonNull CheckableLayout rootView,
      @NonNull CheckableLayout llyChoiceItem, @NonNull TextView tvOption,
      @NonNull TextView tvOptionContent) {
    this.rootView = rootView;
    this.llyChoiceItem = llyChoiceItem;
    this.tvOption = tvOption;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the returned root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_exam_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamMultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CheckableLayout fails with
      // ClassCastException before any child lookup runs.
      CheckableLayout root = (CheckableLayout) rootView;

      // tv_option is checked before tv_option_content, so if both are missing the message names
      // tv_option.
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_content;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      return new ItemExamMultipleChoiceBinding((CheckableLayout) rootView, root, tvOption,
          tvOptionContent);
    }
    // Yields names such as "com.zenlavex.studycenter:id/tv_option" in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
