/*
 * Holds typed references to the views of the dialog_study_add_we_chat layout: a LinearLayout root
 * with an ImageView and two TextViews. The inflate overloads create the tree, optionally add it to
 * a parent, and pass it to bind. bind resolves all three children in order and throws naming the
 * first one that is absent.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class DialogStudyAddWeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeChatCode;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvClose;

  /**
   * Private, with bind as its sole caller, so every instance has all three views set.
   */
  private DialogStudyAddWeChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeChatCode, @NonNull TextView tvAdded, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivWeChatCode = ivWeChatCode;
    this.tvAdded = tvAdded;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyAddWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root's layout size attributes are
    // not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyAddWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; when attachToParent is true, parent must be non-null, since
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_study_add_we_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyAddWeChatBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_we_chat_code;
      ImageView ivWeChatCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChatCode == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      // Last of the three checks, so a missing tv_close is reported only when iv_we_chat_code and
      // tv_added were both found.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new DialogStudyAddWeChatBinding((LinearLayout) rootView, ivWeChatCode, tvAdded,
          tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
