/*
 * Wraps the feedback screen layout, a RelativeLayout that holds a web view and its progress
 * widget. inflate creates the layout, optionally attaches it to a parent and passes the root to
 * bind, which finds both children and throws if either is absent.
 */
package com.zenlavex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.WebProgress;
import com.zenlavex.user.R;

public final class ActFeedBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final OriginalWebView webContent;

  @NonNull
  public final WebProgress webProgress;

  private ActFeedBackBinding(@NonNull RelativeLayout root, @NonNull OriginalWebView webContent,
      @NonNull WebProgress webProgress) {
    this.root = root;
    this.webContent = webContent;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives the layout's own root. If attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.act_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_progress;
      // This is reached only when webContent was found, so a missing web_progress produces a
      // message naming that ID.
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ActFeedBackBinding((RelativeLayout) rootView, webContent, webProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
