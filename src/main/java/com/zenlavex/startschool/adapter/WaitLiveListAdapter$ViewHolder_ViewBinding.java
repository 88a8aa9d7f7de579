/*
 * Binds the four text views of a waiting-live row to the fields of WaitLiveListAdapter.ViewHolder
 * by id, and clears them again on unbind. Construction looks up each id in the source view and
 * fails if a view is absent or has the wrong type. unbind can run only once: a second call finds
 * the target already null and throws.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;

public class WaitLiveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WaitLiveListAdapter.ViewHolder target;

  @UiThread
  public WaitLiveListAdapter$ViewHolder_ViewBinding(WaitLiveListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the type differs, and the quoted
    // field name appears in that error message.
    target.mTvLiveType = Utils.findRequiredViewAsType(source, R.id.tv_live_type, "field 'mTvLiveType'", TextView.class);
    target.mTvLiveName = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'mTvLiveName'", TextView.class);
    target.mTvTaskTime = Utils.findRequiredViewAsType(source, R.id.tv_task_time, "field 'mTvTaskTime'", TextView.class);
    target.mTvGoLive = Utils.findRequiredViewAsType(source, R.id.tv_go_live, "field 'mTvGoLive'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitLiveListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.mTvLiveType = null;
    target.mTvLiveName = null;
    target.mTvTaskTime = null;
    target.mTvGoLive = null;
  }
}
