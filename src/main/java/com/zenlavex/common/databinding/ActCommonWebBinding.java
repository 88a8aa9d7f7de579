/*
 * Binds the web screen layout, holding its root together with the web content view and the
 * progress view found beneath it. inflate builds the tree and delegates to bind. bind looks up
 * both children in order and throws a NullPointerException naming the first ID it could not find.
 */
package com.zenlavex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.R;
import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.common.widget.WebProgress;

public final class ActCommonWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OriginalWebView webContent;

  @NonNull
  public final WebProgress webProgress;

  private ActCommonWebBinding(@NonNull RelativeLayout rootView,
      @NonNull OriginalWebView webContent, @NonNull WebProgress webProgress) {
    this.rootView = rootView;
    this.webContent = webContent;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and the tree is attached by addView when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.act_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing breaks out with its ID.
    int id;
    missingId: {
      // web_content is checked first, so if both children are missing the error reports
      // web_content.
      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.web_progress;
      WebProgress webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a RelativeLayout or the cast
      // throws.
      return new ActCommonWebBinding((RelativeLayout) rootView, webContent, webProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
