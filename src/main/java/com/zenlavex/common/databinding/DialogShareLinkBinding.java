/*
 * Gives typed access to the RecyclerView and text view of the dialog_share_link layout, whose root
 * must be a LinearLayout. Either inflate overload inflates the layout and passes it to bind, which
 * finds both children by ID and throws on the first missing one, so an instance always holds both
 * views.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;

public final class DialogShareLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyShareScene;

  @NonNull
  public final TextView tvCancelShare;

  private DialogShareLinkBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyShareScene, @NonNull TextView tvCancelShare) {
    this.rootView = rootView;
    this.rcyShareScene = rcyShareScene;
    this.tvCancelShare = tvCancelShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout, so bind gets the layout root. Attaching is left to
    // addView, which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dialog_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcy_share_scene;
      // If rcy_share_scene is absent, the block exits here and the exception names it, even if
      // tv_cancel_share is also absent.
      RecyclerView rcyShareScene = ViewBindings.findChildViewById(rootView, id);
      if (rcyShareScene == null) {
        break missingId;
      }

      id = R.id.tv_cancel_share;
      TextView tvCancelShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelShare == null) {
        break missingId;
      }

      return new DialogShareLinkBinding((LinearLayout) rootView, rcyShareScene, tvCancelShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
