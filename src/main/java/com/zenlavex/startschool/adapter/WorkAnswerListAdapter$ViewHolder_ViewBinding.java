/*
 * Binds the answer text, the attachment row and the file-name view of a submitted-answer row to
 * WorkAnswerListAdapter.ViewHolder by id. Construction throws if any id is missing or has the
 * wrong type. unbind nulls those fields and drops the target, so a second unbind throws an
 * IllegalStateException.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;

public class WorkAnswerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkAnswerListAdapter.ViewHolder target;

  @UiThread
  public WorkAnswerListAdapter$ViewHolder_ViewBinding(WorkAnswerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvWorkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_work_answer, "field 'tvWorkAnswer'", TextView.class);
    target.llyAnswerFile = Utils.findRequiredViewAsType(source, R.id.lly_answer_file, "field 'llyAnswerFile'", LinearLayout.class);
    target.tvAnswerFileName = Utils.findRequiredViewAsType(source, R.id.tv_answer_file_name, "field 'tvAnswerFileName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAnswerListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWorkAnswer = null;
    target.llyAnswerFile = null;
    target.tvAnswerFileName = null;
  }
}
