/*
 * Binds the dialog_invite_records layout to typed fields so callers can reach its views without
 * looking them up by id. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds the three required children in a fixed order and constructs the binding only when all
 * of them exist, so a built instance never holds a null view.
 */
package com.zenlavex.distribution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.distribution.R;
import com.zenlavex.lib_base.widget.IconTextView;

public final class DialogInviteRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyComment;

  @NonNull
  public final LinearLayout llyDictionary;

  @NonNull
  public final IconTextView tvClose;

  private DialogInviteRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyComment, @NonNull LinearLayout llyDictionary,
      @NonNull IconTextView tvClose) {
    this.rootView = rootView;
    this.flyComment = flyComment;
    this.llyDictionary = llyDictionary;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the new root.
    // Attaching happens through addView below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_invite_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the last id tried, so after a break it names the first view not found. For
    // example, if fly_comment is found but lly_dictionary is not, the message names lly_dictionary
    // and tv_close is never looked up.
    missingId: {
      id = R.id.fly_comment;
      FrameLayout flyComment = ViewBindings.findChildViewById(rootView, id);
      if (flyComment == null) {
        break missingId;
      }

      id = R.id.lly_dictionary;
      LinearLayout llyDictionary = ViewBindings.findChildViewById(rootView, id);
      if (llyDictionary == null) {
        break missingId;
      }

      id = R.id.tv_close;
      IconTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogInviteRecordsBinding((ConstraintLayout) rootView, flyComment,
          llyDictionary, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
