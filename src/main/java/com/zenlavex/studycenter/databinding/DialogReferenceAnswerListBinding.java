/*
 * Binds the dialog_reference_answer_list layout: a LinearLayout root with an IconTextView and a
 * RecyclerView. inflate builds the tree and passes it to bind, which needs both views and throws
 * for the first one it cannot find.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

public final class DialogReferenceAnswerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, and only once both lookups succeeded, so neither field is ever null.
   */
  private DialogReferenceAnswerListBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView itvClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itvClose = itvClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferenceAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root receives no parent-derived LayoutParams until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferenceAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root get matching layout params while attachment stays
    // with the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_reference_answer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferenceAnswerListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itv_close;
      IconTextView itvClose = ViewBindings.findChildViewById(rootView, id);
      if (itvClose == null) {
        break missingId;
      }

      // Reached only when itv_close was found; had it been missing, the message would name
      // itv_close and this lookup would never run.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, otherwise ClassCastException.
      return new DialogReferenceAnswerListBinding((LinearLayout) rootView, itvClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
