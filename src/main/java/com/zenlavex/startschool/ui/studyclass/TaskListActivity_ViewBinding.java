/*
 * Binds the views of TaskListActivity for ButterKnife. The constructor finds each view by id under
 * a source view and stores it in the matching activity field, and unbind clears those fields
 * again. ButterKnife.bind(this) in onCreate creates this object with the window's decor view as
 * the source, which is why onCreate must call setContentView first.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class TaskListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null so that a second unbind can be
   * detected.
   */
  private TaskListActivity target;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the field's type; a missing view
    // or a wrong type throws, and the quoted field name appears in the message.
    target.mLlyTaskContent = Utils.findRequiredViewAsType(source, R.id.lly_task_content, "field 'mLlyTaskContent'", LinearLayout.class);
    target.mElvMyTask = Utils.findRequiredViewAsType(source, R.id.elv_my_task, "field 'mElvMyTask'", ExpandableListView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mTvStartStudy = Utils.findRequiredViewAsType(source, R.id.tv_start_study, "field 'mTvStartStudy'", TextView.class);
    target.mLlyNoStudyRecord = Utils.findRequiredViewAsType(source, R.id.lly_no_study_record, "field 'mLlyNoStudyRecord'", LinearLayout.class);
    target.mTvContinueStudy = Utils.findRequiredViewAsType(source, R.id.tv_continue_study, "field 'mTvContinueStudy'", TextView.class);
    target.mLlyLastProgress = Utils.findRequiredViewAsType(source, R.id.lly_last_progress, "field 'mLlyLastProgress'", LinearLayout.class);
    target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
    target.mErrorImgview = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgview'", ImageView.class);
    target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
    target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
    target.mErrorPageSeemorecourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeemorecourse'", TextView.class);
    target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskListActivity target = this.target;
    // A second call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.mLlyTaskContent = null;
    target.mElvMyTask = null;
    target.mTvTaskName = null;
    target.mTvStartStudy = null;
    target.mLlyNoStudyRecord = null;
    target.mTvContinueStudy = null;
    target.mLlyLastProgress = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgview = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeemorecourse = null;
    target.mCommonErrorLayout = null;
  }
}
