/*
 * Gives typed access to the act_study_exam_result layout: a RelativeLayout root holding a
 * LinearLayout, a RecyclerView and four TextViews. Either inflate overload inflates the layout,
 * adds it to the parent only when asked, then calls bind. bind finds the six children in field
 * order and returns a binding only when all of them exist; otherwise it throws, naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.studycenter.R;

public final class ActStudyExamResultBinding implements ViewBinding {
  /**
   * Private root surfaced by getRoot; the public fields below are final, non-null and fixed for
   * the binding's lifetime.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout llyBottom;

  @NonNull
  public final RecyclerView rcyExamResult;

  @NonNull
  public final TextView tvChapterEvaluates;

  @NonNull
  public final TextView tvLookAnalyze;

  @NonNull
  public final TextView tvNextTask;

  @NonNull
  public final TextView tvReAnswer;

  /**
   * Private, and its only caller is bind, which passes views it has already null-checked.
   */
  private ActStudyExamResultBinding(@NonNull RelativeLayout root, @NonNull LinearLayout llyBottom,
      @NonNull RecyclerView rcyExamResult, @NonNull TextView tvChapterEvaluates,
      @NonNull TextView tvLookAnalyze, @NonNull TextView tvNextTask, @NonNull TextView tvReAnswer) {
    this.root = root;
    this.llyBottom = llyBottom;
    this.rcyExamResult = rcyExamResult;
    this.tvChapterEvaluates = tvChapterEvaluates;
    this.tvLookAnalyze = tvLookAnalyze;
    this.tvNextTask = tvNextTask;
    this.tvReAnswer = tvReAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActStudyExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the root is not placed in any hierarchy until the caller does so.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says; attaching happens through addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.act_study_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyExamResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is lly_bottom, rcy_exam_result, tv_chapter_evaluates, tv_look_analyze,
    // tv_next_task, tv_re_answer; if rcy_exam_result and tv_re_answer are both missing,
    // rcy_exam_result is reported.
    missingId: {
      id = R.id.lly_bottom;
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.id.rcy_exam_result;
      RecyclerView rcyExamResult = ViewBindings.findChildViewById(rootView, id);
      if (rcyExamResult == null) {
        break missingId;
      }

      id = R.id.tv_chapter_evaluates;
      TextView tvChapterEvaluates = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterEvaluates == null) {
        break missingId;
      }

      id = R.id.tv_look_analyze;
      TextView tvLookAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvLookAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_next_task;
      TextView tvNextTask = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTask == null) {
        break missingId;
      }

      id = R.id.tv_re_answer;
      TextView tvReAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvReAnswer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActStudyExamResultBinding((RelativeLayout) rootView, llyBottom, rcyExamResult,
          tvChapterEvaluates, tvLookAnalyze, tvNextTask, tvReAnswer);
    }
    // Only reached through a break, so id is the one whose lookup returned null, and it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
