/*
 * Binds the dialog_live_qa_detail layout, a LinearLayout root with a text view and an
 * OriginalWebView, into final fields. Each inflate overload creates the root and delegates to
 * bind, which looks up the text view and then the web view. bind returns the binding only when
 * both are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.studycenter.R;

public final class DialogLiveQaDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKnown;

  @NonNull
  public final OriginalWebView webLiveDetail;

  private DialogLiveQaDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKnown,
      @NonNull OriginalWebView webLiveDetail) {
    this.rootView = rootView;
    this.tvKnown = tvKnown;
    this.webLiveDetail = webLiveDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveQaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveQaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root for bind; attaching is done by hand after
    // the parent has supplied layout params.
    View root = inflater.inflate(R.layout.dialog_live_qa_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveQaDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_known;
      TextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      id = R.id.web_live_detail;
      // Like the other lookup, this searches only beneath rootView, so a web_live_detail id on the
      // root itself would not be found.
      OriginalWebView webLiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (webLiveDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new DialogLiveQaDetailBinding((LinearLayout) rootView, tvKnown, webLiveDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
