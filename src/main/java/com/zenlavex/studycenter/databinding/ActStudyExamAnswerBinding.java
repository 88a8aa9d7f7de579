/*
 * Holds the views of the act_study_exam_answer layout, a FrameLayout root with an ExpandView, five
 * TextViews and a ViewPager. Instances come only from bind, reached directly or through either
 * inflate overload. bind walks the seven ids in a fixed order and either returns a binding whose
 * fields are all non-null or throws on the first id it cannot find. Callers use getRoot for the
 * view tree and the public fields for the individual children.
 */
package com.zenlavex.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.common.widget.ExpandView;
import com.zenlavex.studycenter.R;

public final class ActStudyExamAnswerBinding implements ViewBinding {
  /**
   * Private, so the root is reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout root;

  /**
   * The public fields are final and assigned only in the constructor, so they stay bound to the
   * same views for as long as the binding lives.
   */
  @NonNull
  public final ExpandView expandView;

  @NonNull
  public final TextView tvExamSubmit;

  @NonNull
  public final TextView tvLastSubject;

  @NonNull
  public final TextView tvNextSubject;

  @NonNull
  public final TextView tvResetTest;

  @NonNull
  public final TextView tvReturnTeaching;

  @NonNull
  public final ViewPager vpExamContent;

  /**
   * Stores the seven views that have already been resolved; bind checks that none is null before
   * calling it.
   */
  private ActStudyExamAnswerBinding(@NonNull FrameLayout root, @NonNull ExpandView expandView,
      @NonNull TextView tvExamSubmit, @NonNull TextView tvLastSubject,
      @NonNull TextView tvNextSubject, @NonNull TextView tvResetTest,
      @NonNull TextView tvReturnTeaching, @NonNull ViewPager vpExamContent) {
    this.root = root;
    this.expandView = expandView;
    this.tvExamSubmit = tvExamSubmit;
    this.tvLastSubject = tvLastSubject;
    this.tvNextSubject = tvNextSubject;
    this.tvResetTest = tvResetTest;
    this.tvReturnTeaching = tvReturnTeaching;
    this.vpExamContent = vpExamContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActStudyExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; nothing is added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStudyExamAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the view is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.act_study_exam_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStudyExamAnswerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run expand_view, tv_exam_submit, tv_last_subject, tv_next_subject, tv_reset_test,
    // tv_return_teaching, vp_exam_content; for example, with tv_next_subject and vp_exam_content
    // both missing, the error names tv_next_subject.
    missingId: {
      id = R.id.expand_view;
      ExpandView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.tv_exam_submit;
      TextView tvExamSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvExamSubmit == null) {
        break missingId;
      }

      id = R.id.tv_last_subject;
      TextView tvLastSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSubject == null) {
        break missingId;
      }

      id = R.id.tv_next_subject;
      TextView tvNextSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSubject == null) {
        break missingId;
      }

      id = R.id.tv_reset_test;
      TextView tvResetTest = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTest == null) {
        break missingId;
      }

      id = R.id.tv_return_teaching;
      TextView tvReturnTeaching = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTeaching == null) {
        break missingId;
      }

      id = R.id.vp_exam_content;
      ViewPager vpExamContent = ViewBindings.findChildViewById(rootView, id);
      if (vpExamContent == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ActStudyExamAnswerBinding((FrameLayout) rootView, expandView, tvExamSubmit,
          tvLastSubject, tvNextSubject, tvResetTest, tvReturnTeaching, vpExamContent);
    }
    // Only reached by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
