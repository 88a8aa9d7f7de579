/*
 * Binds a rank row holder to its views. The constructor looks up four views by id and stores them
 * in the holder's fields, and unbind clears them again.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankListAdapter.ViewHolder target;

  @UiThread
  public RankListAdapter$ViewHolder_ViewBinding(RankListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or is not of the stated type.
    target.mTvStudentTank = Utils.findRequiredViewAsType(source, R.id.tv_student_tank, "field 'mTvStudentTank'", TextView.class);
    target.mCivStudentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_student_avatar, "field 'mCivStudentAvatar'", CircleImageView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvStudentTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_student_task_num, "field 'mTvStudentTaskNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankListAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.mTvStudentTank = null;
    target.mCivStudentAvatar = null;
    target.mTvStudentName = null;
    target.mTvStudentTaskNum = null;
  }
}
