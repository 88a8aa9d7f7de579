/*
 * Binds ResultHolder's title TextView and result ImageView from a row view by their ids, and
 * clears both fields on unbind. findRequiredViewAsType makes the constructor throw if either view
 * is missing or of another type. unbind works once; a second call finds target null and throws
 * IllegalStateException.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;

public class ExamResultAdapter$ResultHolder_ViewBinding implements Unbinder {
  private ExamResultAdapter.ResultHolder target;

  @UiThread
  public ExamResultAdapter$ResultHolder_ViewBinding(ExamResultAdapter.ResultHolder target,
      View source) {
    this.target = target;

    target.mTvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'mTvSubjectTitle'", TextView.class);
    target.mIvChoiceResult = Utils.findRequiredViewAsType(source, R.id.iv_choice_result, "field 'mIvChoiceResult'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultAdapter.ResultHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected.
    this.target = null;

    target.mTvSubjectTitle = null;
    target.mIvChoiceResult = null;
  }
}
