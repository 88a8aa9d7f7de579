/*
 * Binds the item_exam_judge_choice layout, whose root is a CheckableLayout, to fields for an
 * option icon and its text. The inflate overloads create the root and pass it to bind. bind finds
 * the two children and exposes the root both through getRoot and as llyChoiceItem.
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
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class ItemExamJudgeChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckableLayout rootView;

  @NonNull
  public final IconTextView itvOption;

  /**
   * Holds the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final CheckableLayout llyChoiceItem;

  @NonNull
  public final TextView tvOptionContent;

  private ItemExamJudgeChoiceBinding(@NonNull CheckableLayout rootView,
      @NonNull IconTextView itvOption, @NonNull CheckableLayout llyChoiceItem,
      @NonNull TextView tvOptionContent) {
    this.rootView = rootView;
    this.itvOption = itvOption;
    this.llyChoiceItem = llyChoiceItem;
    this.tvOptionContent = tvOptionContent;
  }

  @Override
  @NonNull
  public CheckableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamJudgeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamJudgeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so bind receives the layout root; attaching is then done by
    // hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_judge_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamJudgeChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the root is cast. A layout lacking itv_option therefore
      // reports the missing ID before a root of the wrong type can raise ClassCastException.
      id = R.id.itv_option;
      IconTextView itvOption = ViewBindings.findChildViewById(rootView, id);
      if (itvOption == null) {
        break missingId;
      }

      CheckableLayout root = (CheckableLayout) rootView;

      id = R.id.tv_option_content;
      TextView tvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionContent == null) {
        break missingId;
      }

      return new ItemExamJudgeChoiceBinding((CheckableLayout) rootView, itvOption, root,
          tvOptionContent);
    }
    // id still holds the value set just before the failed lookup, so the message names that view,
    // for example itv_option when the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
