/*
 * Binds the avatar, name, time and content views of a comment row to
 * WorkCommentListAdapter.ViewHolder by id, with the avatar typed as a CircleImageView.
 * Construction throws if any view is missing or has another type. unbind clears the four fields
 * and the target reference, so it can run only once before it throws.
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

public class WorkCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkCommentListAdapter.ViewHolder target;

  @UiThread
  public WorkCommentListAdapter$ViewHolder_ViewBinding(WorkCommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar view in the layout must be a CircleImageView, or this lookup throws.
    target.mCivCommentAvatar = Utils.findRequiredViewAsType(source, R.id.civ_comment_avatar, "field 'mCivCommentAvatar'", CircleImageView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'mTvCommentName'", TextView.class);
    target.mTvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'mTvCommentTime'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'mTvCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkCommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail with the exception above.
    this.target = null;

    target.mCivCommentAvatar = null;
    target.mTvCommentName = null;
    target.mTvCommentTime = null;
    target.mTvCommentContent = null;
  }
}
