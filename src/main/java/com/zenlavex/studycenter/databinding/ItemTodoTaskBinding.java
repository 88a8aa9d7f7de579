/*
 * Binds the item_todo_task layout, a CardView root holding an IconTextView and three text views.
 * It shares the ids itv_todo_type, tv_todo_name and tv_todo_tips with item_todo_task_skeleton, but
 * adds tv_live_qa_state and uses a CardView root, so the two bindings are not interchangeable on
 * one view. Either inflate overload ends in bind, which returns a binding only when all four
 * children are found.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class ItemTodoTaskBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IconTextView itvTodoType;

  @NonNull
  public final TextView tvLiveQaState;

  @NonNull
  public final TextView tvTodoName;

  @NonNull
  public final TextView tvTodoTips;

  private ItemTodoTaskBinding(@NonNull CardView rootView, @NonNull IconTextView itvTodoType,
      @NonNull TextView tvLiveQaState, @NonNull TextView tvTodoName, @NonNull TextView tvTodoTips) {
    this.rootView = rootView;
    this.itvTodoType = itvTodoType;
    this.tvLiveQaState = tvLiveQaState;
    this.tvTodoName = tvTodoName;
    this.tvTodoTips = tvTodoTips;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays detached so the returned view is the CardView root that bind casts; the parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_todo_task, parent, false);
    // True with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itv_todo_type;
      IconTextView itvTodoType = ViewBindings.findChildViewById(rootView, id);
      if (itvTodoType == null) {
        break missingId;
      }

      // This lookup makes a skeleton root fail here: it has the other ids but not
      // tv_live_qa_state.
      id = R.id.tv_live_qa_state;
      TextView tvLiveQaState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveQaState == null) {
        break missingId;
      }

      id = R.id.tv_todo_name;
      TextView tvTodoName = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoName == null) {
        break missingId;
      }

      id = R.id.tv_todo_tips;
      TextView tvTodoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even with all four children
      // present.
      return new ItemTodoTaskBinding((CardView) rootView, itvTodoType, tvLiveQaState, tvTodoName,
          tvTodoTips);
    }
    // Example: binding a skeleton row's root passes itv_todo_type, then stops with id
    // R.id.tv_live_qa_state, and the message ends with the name ending in id/tv_live_qa_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
