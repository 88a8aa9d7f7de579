/*
 * Binds the item_chapter_study_plan layout: a LinearLayout root plus three TextViews found by id.
 * inflate builds the view tree and then calls bind, which also accepts an existing tree. bind
 * checks the three text views in order and throws with the first missing resource name; the root
 * itself fills the title-content field.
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

import com.zenlavex.studycenter.R;

public final class ItemChapterStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llyTitleContent;

  @NonNull
  public final TextView tvChapterTitle;

  @NonNull
  public final TextView tvRequiredTime;

  @NonNull
  public final TextView tvVideoDuration;

  private ItemChapterStudyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llyTitleContent, @NonNull TextView tvChapterTitle,
      @NonNull TextView tvRequiredTime, @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.llyTitleContent = llyTitleContent;
    this.tvChapterTitle = tvChapterTitle;
    this.tvRequiredTime = tvRequiredTime;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChapterStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChapterStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is done by addView below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chapter_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChapterStudyPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast before any id is assigned; no break can happen at this step, and a root that
      // is not a LinearLayout throws ClassCastException instead.
      LinearLayout llyTitleContent = (LinearLayout) rootView;

      id = R.id.tv_chapter_title;
      // Example: if tv_chapter_title exists but tv_required_time is absent, the next check breaks
      // out with id set to R.id.tv_required_time, and that name appears in the exception.
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_required_time;
      TextView tvRequiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredTime == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ItemChapterStudyPlanBinding((LinearLayout) rootView, llyTitleContent,
          tvChapterTitle, tvRequiredTime, tvVideoDuration);
    }
    // Converts the id of the first missing view into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
