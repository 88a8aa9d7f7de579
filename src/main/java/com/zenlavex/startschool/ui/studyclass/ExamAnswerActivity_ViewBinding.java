/*
 * Fills the seven view fields of ExamAnswerActivity by id from a root view, by default the
 * window's decor view. Each lookup throws, naming the field, if its view is missing or of the
 * wrong type. unbind nulls those fields and the target once.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.common.widget.ExpandView;

public class ExamAnswerActivity_ViewBinding implements Unbinder {
  private ExamAnswerActivity target;

  @UiThread
  public ExamAnswerActivity_ViewBinding(ExamAnswerActivity target) {
    // Searches the whole window, so the layout must already be set, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamAnswerActivity_ViewBinding(ExamAnswerActivity target, View source) {
    this.target = target;

    target.mExpandView = Utils.findRequiredViewAsType(source, R.id.expand_view, "field 'mExpandView'", ExpandView.class);
    target.mVpExamContent = Utils.findRequiredViewAsType(source, R.id.vp_exam_content, "field 'mVpExamContent'", ViewPager.class);
    target.mTvLastSubject = Utils.findRequiredViewAsType(source, R.id.tv_last_subject, "field 'mTvLastSubject'", TextView.class);
    target.mTvNextSubject = Utils.findRequiredViewAsType(source, R.id.tv_next_subject, "field 'mTvNextSubject'", TextView.class);
    target.mTvExamSubmit = Utils.findRequiredViewAsType(source, R.id.tv_exam_submit, "field 'mTvExamSubmit'", TextView.class);
    target.mTvResetTest = Utils.findRequiredViewAsType(source, R.id.tv_reset_test, "field 'mTvResetTest'", TextView.class);
    target.mTvReturnTeaching = Utils.findRequiredViewAsType(source, R.id.tv_return_teaching, "field 'mTvReturnTeaching'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandView = null;
    target.mVpExamContent = null;
    target.mTvLastSubject = null;
    target.mTvNextSubject = null;
    target.mTvExamSubmit = null;
    target.mTvResetTest = null;
    target.mTvReturnTeaching = null;
  }
}
