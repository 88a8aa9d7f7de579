/*
 * Resolves the four children of the item_download_completed_section layout (an IconTextView and
 * three TextViews) under a ConstraintLayout root. bind is the single point that builds an
 * instance: both inflate overloads feed it the inflated root. It either returns a binding whose
 * four fields are all set or throws, naming the first child it could not find.
 */
package com.zenlavex.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.course.R;
import com.zenlavex.lib_base.widget.IconTextView;

/**
 * A view binding for resource layout {@code item_download_completed_section.xml}.
 */
public final class ItemDownloadCompletedSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itvSelectState;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvStudyProgress;

  @NonNull
  public final TextView tvVideoSize;

  /**
   * Reached only from bind, after each view passed its null check.
   */
  private ItemDownloadCompletedSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itvSelectState, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvStudyProgress, @NonNull TextView tvVideoSize) {
    this.rootView = rootView;
    this.itvSelectState = itvSelectState;
    this.tvSectionTitle = tvSectionTitle;
    this.tvStudyProgress = tvStudyProgress;
    this.tvVideoSize = tvVideoSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadCompletedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadCompletedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach to it; the addView below
    // does that and dereferences parent.
    View root = inflater.inflate(R.layout.item_download_completed_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadCompletedSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    // id is reassigned before every lookup, so after a break it holds the failed one: a missing
    // tv_study_progress leaves id = R.id.tv_study_progress, and tv_video_size is never searched.
    missingId: {
      id = R.id.itv_select_state;
      IconTextView itvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (itvSelectState == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_progress;
      TextView tvStudyProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      return new ItemDownloadCompletedSectionBinding((ConstraintLayout) rootView, itvSelectState,
          tvSectionTitle, tvStudyProgress, tvVideoSize);
    }
    // The resource name, of the form package:id/entry, makes the message readable instead of a
    // bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
