/*
 * Fills the eight view fields of a TaskExAdapter.ViewHolder from a child-row view by id, checking
 * each view's type. unbind nulls them all, so the holder no longer references the row's views. The
 * constructor must run on the UI thread with the inflated row, and each lookup fails with an
 * exception if its id is absent from the layout or the view has another class.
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
import com.zenlavex.common.widget.CircleProgressBarView;
import com.zenlavex.lib_base.widget.IconTextView;

public class TaskExAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskExAdapter.ViewHolder target;

  @UiThread
  public TaskExAdapter$ViewHolder_ViewBinding(TaskExAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted description names the holder field; the lookup uses it in its error message when
    // the view is missing or has the wrong type.
    target.llyTask = Utils.findRequiredViewAsType(source, R.id.lly_task, "field 'llyTask'", LinearLayout.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'tvTaskTime'", TextView.class);
    target.itvComplete = Utils.findRequiredViewAsType(source, R.id.itv_complete, "field 'itvComplete'", IconTextView.class);
    target.itvLock = Utils.findRequiredViewAsType(source, R.id.itv_lock, "field 'itvLock'", IconTextView.class);
    target.cpvStudyProgress = Utils.findRequiredViewAsType(source, R.id.cpv_study_progress, "field 'cpvStudyProgress'", CircleProgressBarView.class);
    target.tvGoPc = Utils.findRequiredViewAsType(source, R.id.tv_go_pc, "field 'tvGoPc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskExAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails the null check above instead
    // of clearing a second time.
    this.target = null;

    target.llyTask = null;
    target.tvTaskType = null;
    target.tvTaskName = null;
    target.tvTaskTime = null;
    target.itvComplete = null;
    target.itvLock = null;
    target.cpvStudyProgress = null;
    target.tvGoPc = null;
  }
}
