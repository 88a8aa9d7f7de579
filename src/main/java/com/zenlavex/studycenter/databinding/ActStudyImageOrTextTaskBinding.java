/*
 * Wraps a layout whose root is a RelativeLayout and exposes five required child views as final
 * fields. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing root to bind. Both paths end in bind, which looks up each child by id and builds the
 * holder only when every lookup succeeds. A missing child aborts with a NullPointerException
 * naming the resource, so a half-filled instance is never returned.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.OriginalWebView;
import com.zenlavex.studycenter.R;

public final class ActStudyImageOrTextTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvChapterEvaluates;

  @NonNull
  public final TextView tvNextTask;

  @NonNull
  public final OriginalWebView webContent;

  private ActStudyImageOrTextTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llyBottom, @NonNull NestedScrollView scrollContent,
      @NonNull TextView tvChapterEvaluates, @NonNull TextView tvNextTask,
      @NonNull OriginalWebView webContent) {
    this.rootView = rootView;
    this.llyBottom = llyBottom;
    this.scrollContent = scrollContent;
    this.tvChapterEvaluates = tvChapterEvaluates;
    this.tvNextTask = tvNextTask;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStudyImageOrTextTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyImageOrTextTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. Attaching by
    // hand afterwards lets bind run on the same root either way. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.act_study_image_or_text_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyImageOrTextTaskBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labelled block can report
    // which one failed.
    int id;
    missingId: {
      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_chapter_evaluates;
      TextView tvChapterEvaluates = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterEvaluates == null) {
        break missingId;
      }

      id = R.id.tv_next_task;
      TextView tvNextTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTask == null) {
        break missingId;
      }

      id = R.id.web_content;
      OriginalWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all five lookups passed.
      return new ActStudyImageOrTextTaskBinding((RelativeLayout) rootView, llyBottom, scrollContent,
          tvChapterEvaluates, tvNextTask, webContent);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
