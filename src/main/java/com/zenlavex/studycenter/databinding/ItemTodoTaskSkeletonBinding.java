/*
 * Binds the item_todo_task_skeleton layout, a RelativeLayout root with an IconTextView and two
 * text views. It uses the same three ids as item_todo_task but lacks tv_live_qa_state and has a
 * different root type. Inflation and binding end in bind, which returns a binding only when all
 * three children exist under a RelativeLayout root.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class ItemTodoTaskSkeletonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconTextView itvTodoType;

  @NonNull
  public final TextView tvTodoName;

  @NonNull
  public final TextView tvTodoTips;

  private ItemTodoTaskSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull IconTextView itvTodoType, @NonNull TextView tvTodoName,
      @NonNull TextView tvTodoTips) {
    this.rootView = rootView;
    this.itvTodoType = itvTodoType;
    this.tvTodoName = tvTodoName;
    this.tvTodoTips = tvTodoTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodoTaskSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams come from one and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodoTaskSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the RelativeLayout root that bind
    // casts.
    View root = inflater.inflate(R.layout.item_todo_task_skeleton, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodoTaskSkeletonBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.itv_todo_type;
      IconTextView itvTodoType = ViewBindings.findChildViewById(rootView, id);
      if (itvTodoType == null) {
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

      // Binding an item_todo_task root finds all three ids yet fails here with ClassCastException,
      // since that root is a CardView.
      return new ItemTodoTaskSkeletonBinding((RelativeLayout) rootView, itvTodoType, tvTodoName,
          tvTodoTips);
    }
    // Example: if tv_todo_tips alone is absent, id is R.id.tv_todo_tips and the message ends with
    // the package-qualified name ending in id/tv_todo_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
