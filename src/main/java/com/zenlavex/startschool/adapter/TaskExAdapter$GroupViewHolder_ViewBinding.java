/*
 * Looks up the group row's unit-name text and expand icon by id in the inflated view and stores
 * them in a TaskExAdapter.GroupViewHolder. unbind clears them again. The constructor fails with an
 * exception if either view is missing or has another type. unbind may run only once: a second call
 * finds target already null and throws IllegalStateException.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class TaskExAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private TaskExAdapter.GroupViewHolder target;

  @UiThread
  public TaskExAdapter$GroupViewHolder_ViewBinding(TaskExAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
    target.itvExpand = Utils.findRequiredViewAsType(source, R.id.itv_expand, "field 'itvExpand'", IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskExAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnitName = null;
    target.itvExpand = null;
  }
}
