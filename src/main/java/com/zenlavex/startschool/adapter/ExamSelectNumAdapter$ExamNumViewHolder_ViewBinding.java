/*
 * Looks up the number label, status icon text and number frame of an ExamNumViewHolder by id and
 * stores them in its fields; unbind clears them again. findRequiredViewAsType makes the
 * constructor throw if a view is missing or of another type. unbind works once; a second call sees
 * target already null and throws IllegalStateException.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class ExamSelectNumAdapter$ExamNumViewHolder_ViewBinding implements Unbinder {
  private ExamSelectNumAdapter.ExamNumViewHolder target;

  @UiThread
  public ExamSelectNumAdapter$ExamNumViewHolder_ViewBinding(
      ExamSelectNumAdapter.ExamNumViewHolder target, View source) {
    this.target = target;

    target.mTvSubjectNum = Utils.findRequiredViewAsType(source, R.id.tv_subject_num, "field 'mTvSubjectNum'", TextView.class);
    target.mItvExamStatus = Utils.findRequiredViewAsType(source, R.id.itv_exam_status, "field 'mItvExamStatus'", IconTextView.class);
    target.mFlNum = Utils.findRequiredViewAsType(source, R.id.fl_num, "field 'mFlNum'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSelectNumAdapter.ExamNumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.mTvSubjectNum = null;
    target.mItvExamStatus = null;
    target.mFlNum = null;
  }
}
