/*
 * Binds the act_study_exam_description layout, whose LinearLayout root holds five TextViews, to
 * named final fields. inflate reads the layout, optionally adds it to a parent and passes it to
 * bind. bind resolves the ids in field order and either builds the binding or throws a
 * NullPointerException naming the first id not found.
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

public final class ActStudyExamDescriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts rootView to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvLookSubject;

  @NonNull
  public final TextView tvPaperPro;

  @NonNull
  public final TextView tvStartAnswer;

  @NonNull
  public final TextView tvSubjectNum;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Reachable only from bind, after all five TextViews have been found.
   */
  private ActStudyExamDescriptionBinding(@NonNull LinearLayout root,
      @NonNull TextView tvLookSubject, @NonNull TextView tvPaperPro,
      @NonNull TextView tvStartAnswer, @NonNull TextView tvSubjectNum,
      @NonNull TextView tvTotalScore) {
    this.root = root;
    this.tvLookSubject = tvLookSubject;
    this.tvPaperPro = tvPaperPro;
    this.tvStartAnswer = tvStartAnswer;
    this.tvSubjectNum = tvSubjectNum;
    this.tvTotalScore = tvTotalScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActStudyExamDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyExamDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only informs LayoutParams here; addView below is the sole attach step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.act_study_exam_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyExamDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With tv_start_answer and tv_total_score both absent, the block breaks at tv_start_answer, so
    // that name appears in the message.
    missingId: {
      id = R.id.tv_look_subject;
      TextView tvLookSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvLookSubject == null) {
        break missingId;
      }

      id = R.id.tv_paper_pro;
      TextView tvPaperPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperPro == null) {
        break missingId;
      }

      id = R.id.tv_start_answer;
      TextView tvStartAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAnswer == null) {
        break missingId;
      }

      id = R.id.tv_subject_num;
      TextView tvSubjectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectNum == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      return new ActStudyExamDescriptionBinding((LinearLayout) rootView, tvLookSubject, tvPaperPro,
          tvStartAnswer, tvSubjectNum, tvTotalScore);
    }
    // id holds the failed lookup, and getResourceName gives its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
