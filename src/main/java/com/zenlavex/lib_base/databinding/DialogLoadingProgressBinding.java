/*
 * Binds the dialog_loading_progress layout: inflate builds the view tree and passes it to bind,
 * which looks up each required child by id and stores the results in final fields. The root must
 * be a LinearLayout, and it doubles as libProgressLl, so getRoot and libProgressLl return the same
 * object. Callers may also call bind directly on a tree that is already inflated.
 */
package com.zenlavex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.widget.InfiniteLoadingView;

public final class DialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout libProgressLl;

  @NonNull
  public final InfiniteLoadingView loadingView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvLoadingMsg;

  private DialogLoadingProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout libProgressLl, @NonNull InfiniteLoadingView loadingView,
      @NonNull ProgressBar progressLoading, @NonNull TextView tvLoadingMsg) {
    this.rootView = rootView;
    this.libProgressLl = libProgressLl;
    this.loadingView = loadingView;
    this.progressLoading = progressLoading;
    this.tvLoadingMsg = tvLoadingMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the parent cannot supply layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately, so it happens only when attachToParent is true, and a non-null parent is
    // then required.
    View root = inflater.inflate(R.layout.dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingProgressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The root itself is libProgressLl, so no lookup is needed; a root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout libProgressLl = (LinearLayout) rootView;

      id = R.id.loading_view;
      InfiniteLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading_msg;
      TextView tvLoadingMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMsg == null) {
        break missingId;
      }

      return new DialogLoadingProgressBinding((LinearLayout) rootView, libProgressLl, loadingView,
          progressLoading, tvLoadingMsg);
    }
    // This is reached only after a break. For example, a missing tv_loading_msg leaves id at
    // R.id.tv_loading_msg, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
