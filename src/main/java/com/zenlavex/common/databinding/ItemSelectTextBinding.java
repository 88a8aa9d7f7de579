/*
 * Binds the item_select_text layout: a LinearLayout root holding a required IconTextView and
 * TextView. The inflate overloads inflate detached, optionally attach to the parent, then call
 * bind, which finds both children by id in field order and throws naming the first one missing.
 * Once built, the binding just holds the three references.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * ViewBinding for {@code item_select_text.xml}
 */
public final class ItemSelectTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView itvChoice;

  @NonNull
  public final TextView tvPost;

  private ItemSelectTextBinding(@NonNull LinearLayout rootView, @NonNull IconTextView itvChoice,
      @NonNull TextView tvPost) {
    this.rootView = rootView;
    this.itvChoice = itvChoice;
    this.tvPost = tvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null result from either lookup breaks out to the throw below; if itv_choice is missing the
    // method stops there and tv_post is never looked up.
    missingId: {
      id = R.id.itv_choice;
      IconTextView itvChoice = ViewBindings.findChildViewById(rootView, id);
      if (itvChoice == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      // Reached only with both children non-null; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemSelectTextBinding((LinearLayout) rootView, itvChoice, tvPost);
    }
    // Resolves the failing id to its resource name for the message instead of showing the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
