/*
 * Binds the item_exam_single_choice layout, a CheckableLayout root with text views for an option
 * label and its content. The inflate overloads inflate the root and pass it to bind. bind casts
 * the root and finds both children in order. It builds the binding, or throws with the first
 * missing resource name.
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

public final class ItemExamSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root as both arguments.
   */
  @NonNull
  public final CheckableLayout llyChoiceItem;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionContent;

  private ItemExamSingleChoiceBinding(@NonNull CheckableLayout rootView,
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
  public static ItemExamSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so bind works on the layout root; if attachToParent is true, parent
    // must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_exam_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamSingleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type raises ClassCastException ahead of any
      // missing-view error.
      CheckableLayout root = (CheckableLayout) rootView;

      // tv_option is checked first, so a layout lacking both children reports tv_option, not
      // tv_option_content.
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

      return new ItemExamSingleChoiceBinding((CheckableLayout) rootView, root, tvOption,
          tvOptionContent);
    }
    // The message carries the full resource name of the first missing view, for example
    // "com.zenlavex.studycenter:id/tv_option_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
