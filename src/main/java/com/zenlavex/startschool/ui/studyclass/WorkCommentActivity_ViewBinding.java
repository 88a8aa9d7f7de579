/*
 * Binds and clears WorkCommentActivity's single comment input field. The constructor finds it by
 * id under the given root, or under the window's decor view in the one-argument form, and throws
 * if it is absent or not an EditText. unbind() nulls it and throws if called a second time.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;

public class WorkCommentActivity_ViewBinding implements Unbinder {
  private WorkCommentActivity target;

  @UiThread
  public WorkCommentActivity_ViewBinding(WorkCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCommentActivity_ViewBinding(WorkCommentActivity target, View source) {
    this.target = target;

    target.mEtCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'mEtCommentInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCommentInput = null;
  }
}
