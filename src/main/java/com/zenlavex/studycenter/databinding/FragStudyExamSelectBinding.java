/*
 * Binds the views of the frag_study_exam_select layout, whose root is a ScrollView, to typed
 * fields so callers reach each child without their own lookups. Callers either use inflate, which
 * inflates the layout and then binds it, or call bind on a view tree they already hold. bind looks
 * up the twelve child views in a fixed order, stops at the first one absent and throws with that
 * view's resource name; otherwise it passes them all to the private constructor. The resulting
 * object only holds references and keeps no other state.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavex.common.widget.NestedListView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.studycenter.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class FragStudyExamSelectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the interface's return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final IconTextView itvAnswer;

  @NonNull
  public final IconTextView itvMyChoice;

  @NonNull
  public final LinearLayout llAnswerAnalysis;

  @NonNull
  public final LinearLayout llyAnswerResult;

  @NonNull
  public final NestedListView lvSubjectChoice;

  @NonNull
  public final TextView tvMyChoice;

  @NonNull
  public final TextView tvMyResult;

  @NonNull
  public final TextView tvSubjectAnalysis;

  @NonNull
  public final TextView tvSubjectAnswer;

  @NonNull
  public final TextView tvSubjectScore;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final TextView tvSubjectType;

  /**
   * Only stores references; every null check has already happened in bind before this runs.
   */
  private FragStudyExamSelectBinding(@NonNull ScrollView rootView, @NonNull IconTextView itvAnswer,
      @NonNull IconTextView itvMyChoice, @NonNull LinearLayout llAnswerAnalysis,
      @NonNull LinearLayout llyAnswerResult, @NonNull NestedListView lvSubjectChoice,
      @NonNull TextView tvMyChoice, @NonNull TextView tvMyResult,
      @NonNull TextView tvSubjectAnalysis, @NonNull TextView tvSubjectAnswer,
      @NonNull TextView tvSubjectScore, @NonNull TextView tvSubjectTitle,
      @NonNull TextView tvSubjectType) {
    this.rootView = rootView;
    this.itvAnswer = itvAnswer;
    this.itvMyChoice = itvMyChoice;
    this.llAnswerAnalysis = llAnswerAnalysis;
    this.llyAnswerResult = llyAnswerResult;
    this.lvSubjectChoice = lvSubjectChoice;
    this.tvMyChoice = tvMyChoice;
    this.tvMyResult = tvMyResult;
    this.tvSubjectAnalysis = tvSubjectAnalysis;
    this.tvSubjectAnswer = tvSubjectAnswer;
    this.tvSubjectScore = tvSubjectScore;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvSubjectType = tvSubjectType;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragStudyExamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root gets no layout params from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragStudyExamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params;
    // attaching is done below by addView when asked, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_study_exam_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any required id fails at once rather
    // than on first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragStudyExamSelectBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.itv_answer;
      // Example: if this lookup succeeds but the next one for itv_my_choice returns null, id still
      // equals R.id.itv_my_choice when the block exits, and the exception message names that
      // resource.
      IconTextView itvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (itvAnswer == null) {
        break missingId;
      }

      id = R.id.itv_my_choice;
      IconTextView itvMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (itvMyChoice == null) {
        break missingId;
      }

      id = R.id.ll_answer_analysis;
      LinearLayout llAnswerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerAnalysis == null) {
        break missingId;
      }

      id = R.id.lly_answer_result;
      LinearLayout llyAnswerResult = ViewBindings.findChildViewById(rootView, id);
      if (llyAnswerResult == null) {
        break missingId;
      }

      id = R.id.lv_subject_choice;
      NestedListView lvSubjectChoice = ViewBindings.findChildViewById(rootView, id);
      if (lvSubjectChoice == null) {
        break missingId;
      }

      id = R.id.tv_my_choice;
      TextView tvMyChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMyChoice == null) {
        break missingId;
      }

      id = R.id.tv_my_result;
      TextView tvMyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMyResult == null) {
        break missingId;
      }

      id = R.id.tv_subject_analysis;
      TextView tvSubjectAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_subject_answer;
      TextView tvSubjectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectAnswer == null) {
        break missingId;
      }

      id = R.id.tv_subject_score;
      TextView tvSubjectScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectScore == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject_type;
      TextView tvSubjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; a root of another type would throw
      // ClassCastException here instead of the missing-view error.
      return new FragStudyExamSelectBinding((ScrollView) rootView, itvAnswer, itvMyChoice,
          llAnswerAnalysis, llyAnswerResult, lvSubjectChoice, tvMyChoice, tvMyResult,
          tvSubjectAnalysis, tvSubjectAnswer, tvSubjectScore, tvSubjectTitle, tvSubjectType);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
