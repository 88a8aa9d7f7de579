/*
 * Wraps the six children of the item_downloading_section layout (an IconTextView, a ProgressBar
 * and four TextViews) under a FrameLayout root. Inflation through either overload hands the root
 * to bind, which searches for the six ids in a fixed order, stops at the first absent one and
 * throws with its resource name. A returned binding has every field set, and because the fields
 * are final they keep pointing at the same views.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * A view binding for resource layout {@code item_downloading_section.xml}.
 */
public final class ItemDownloadingSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconTextView itvSelectState;

  /**
   * The only ProgressBar in this binding; its progress values are set by callers, not by this
   * class.
   */
  @NonNull
  public final ProgressBar progressCache;

  @NonNull
  public final TextView tvDownloadProgress;

  @NonNull
  public final TextView tvDownloadState;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * Private, so bind is the only way to build one.
   */
  private ItemDownloadingSectionBinding(@NonNull FrameLayout rootView,
      @NonNull IconTextView itvSelectState, @NonNull ProgressBar progressCache,
      @NonNull TextView tvDownloadProgress, @NonNull TextView tvDownloadState,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvVideoSize) {
    this.rootView = rootView;
    this.itvSelectState = itvSelectState;
    this.progressCache = progressCache;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadState = tvDownloadState;
    this.tvSectionTitle = tvSectionTitle;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_downloading_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // Six lookups run in order; if progress_cache is absent, id stays R.id.progress_cache and the
    // four TextView lookups are skipped.
    missingId: {
      id = R.id.itv_select_state;
      IconTextView itvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectState == null) {
        break missingId;
      }

      id = R.id.progress_cache;
      ProgressBar progressCache = ViewBindings.findChildViewById(rootView, id);
      if (progressCache == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      TextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_state;
      TextView tvDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadState == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException for a root of another class.
      return new ItemDownloadingSectionBinding((FrameLayout) rootView, itvSelectState,
          progressCache, tvDownloadProgress, tvDownloadState, tvSectionTitle, tvVideoSize);
    }
    // Only reached after a break; getResourceName turns id into a package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
