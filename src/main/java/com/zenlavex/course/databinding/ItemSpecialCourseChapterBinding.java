/*
 * Inflates or wraps the item_special_course_chapter layout and exposes a video-state icon view and
 * four chapter text views as fields. Both inflate overloads delegate to bind, which resolves each
 * child by id in declaration order. bind only calls the private constructor once every child is
 * present, so no field of an instance is null.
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

public final class ItemSpecialCourseChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * An IconTextView from the base library, bound the same way as the plain TextViews.
   */
  @NonNull
  public final IconTextView itvVideoState;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterTime;

  @NonNull
  public final TextView tvLastStudy;

  @NonNull
  public final TextView tvTryTag;

  private ItemSpecialCourseChapterBinding(@NonNull ConstraintLayout root,
      @NonNull IconTextView itvVideoState, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterTime, @NonNull TextView tvLastStudy, @NonNull TextView tvTryTag) {
    this.root = root;
    this.itvVideoState = itvVideoState;
    this.tvChapterName = tvChapterName;
    this.tvChapterTime = tvChapterTime;
    this.tvLastStudy = tvLastStudy;
    this.tvTryTag = tvTryTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSpecialCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the view layout params suited to the
    // parent. The explicit addView below then attaches it, which needs a non-null parent when the
    // flag is true.
    View root = inflater.inflate(R.layout.item_special_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCourseChapterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Five lookups run in order, and a null result ends the block with id set to that view. For
    // example, a layout lacking only tv_last_study reports tv_last_study, and tv_try_tag is never
    // searched.
    missingId: {
      id = R.id.itv_video_state;
      // findChildViewById searches rootView's descendants and returns null when none has the id.
      IconTextView itvVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itvVideoState == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_time;
      TextView tvChapterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTime == null) {
        break missingId;
      }

      id = R.id.tv_last_study;
      TextView tvLastStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLastStudy == null) {
        break missingId;
      }

      id = R.id.tv_try_tag;
      TextView tvTryTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTryTag == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all five children are found.
      return new ItemSpecialCourseChapterBinding((ConstraintLayout) rootView, itvVideoState,
          tvChapterName, tvChapterTime, tvLastStudy, tvTryTag);
    }
    // getResourceName maps the id reached at the break to a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
