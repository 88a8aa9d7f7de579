/*
 * Wraps the act_update_user_post layout, a LinearLayout root holding a single RecyclerView, in a
 * binding object. inflate creates the views, and bind resolves rcy_post by id, throwing with the
 * resource name if it is absent.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.user.R;

public final class ActUpdateUserPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyPost;

  private ActUpdateUserPostBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyPost) {
    this.rootView = rootView;
    this.rcyPost = rcyPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_update_user_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateUserPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcy_post;
      RecyclerView rcyPost = ViewBindings.findChildViewById(rootView, id);
      if (rcyPost == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so bind must be given a LinearLayout
      // root that contains rcy_post; any other root type throws ClassCastException.
      return new ActUpdateUserPostBinding((LinearLayout) rootView, rcyPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
