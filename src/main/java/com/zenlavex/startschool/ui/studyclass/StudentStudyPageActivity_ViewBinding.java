/*
 * Finds each view of StudentStudyPageActivity by id, assigns it to the matching field, and clears
 * those fields on unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root it is given. findRequiredViewAsType fails when a
 * view with the id is missing or has another type, and the field description passed with each id
 * names the field in that failure. unbind works only once, because it clears target before
 * touching the fields.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentStudyPageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private StudentStudyPageActivity target;

  /**
   * Uses the decor view as the search root, so every id in the activity's content view can be
   * found. The layout must already be set, which is why the activity calls setContentView before
   * binding.
   */
  @UiThread
  public StudentStudyPageActivity_ViewBinding(StudentStudyPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns each of the 31 view fields from source. The quoted field description is used only in
   * the failure message when a lookup fails. All lookups must succeed for the constructor to
   * finish, so a layout without one of these ids cannot be bound at all.
   */
  @UiThread
  public StudentStudyPageActivity_ViewBinding(StudentStudyPageActivity target, View source) {
    this.target = target;

    target.mItvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'mItvBack'", IconTextView.class);
    target.mTvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'mTvStudyTitle'", TextView.class);
    target.mCivFirst = Utils.findRequiredViewAsType(source, R.id.civ_first, "field 'mCivFirst'", CircleImageView.class);
    target.mRlyStudyFirst = Utils.findRequiredViewAsType(source, R.id.rly_study_first, "field 'mRlyStudyFirst'", RelativeLayout.class);
    target.mCivSecond = Utils.findRequiredViewAsType(source, R.id.civ_second, "field 'mCivSecond'", CircleImageView.class);
    target.mRlyStudySecond = Utils.findRequiredViewAsType(source, R.id.rly_study_second, "field 'mRlyStudySecond'", RelativeLayout.class);
    target.mCivThree = Utils.findRequiredViewAsType(source, R.id.civ_three, "field 'mCivThree'", CircleImageView.class);
    target.mRlyStudyThree = Utils.findRequiredViewAsType(source, R.id.rly_study_three, "field 'mRlyStudyThree'", RelativeLayout.class);
    target.mTvAllRank = Utils.findRequiredViewAsType(source, R.id.tv_all_rank, "field 'mTvAllRank'", TextView.class);
    target.mLlyStudentRank = Utils.findRequiredViewAsType(source, R.id.lly_student_rank, "field 'mLlyStudentRank'", LinearLayout.class);
    target.mProgressbarStudy = Utils.findRequiredViewAsType(source, R.id.progressbar_study, "field 'mProgressbarStudy'", ProgressBar.class);
    target.mTvProgressTotal = Utils.findRequiredViewAsType(source, R.id.tv_progress_total, "field 'mTvProgressTotal'", TextView.class);
    target.mIconTextView = Utils.findRequiredViewAsType(source, R.id.iconTextView, "field 'mIconTextView'", IconTextView.class);
    target.mLlyClassNotice = Utils.findRequiredViewAsType(source, R.id.lly_class_notice, "field 'mLlyClassNotice'", LinearLayout.class);
    target.mLlyStudyTask = Utils.findRequiredViewAsType(source, R.id.lly_study_task, "field 'mLlyStudyTask'", LinearLayout.class);
    target.mLlyMyWork = Utils.findRequiredViewAsType(source, R.id.lly_my_work, "field 'mLlyMyWork'", LinearLayout.class);
    target.mTvLastStudy = Utils.findRequiredViewAsType(source, R.id.tv_last_study, "field 'mTvLastStudy'", TextView.class);
    target.mTvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'mTvTaskType'", TextView.class);
    target.mTvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'mTvTaskName'", TextView.class);
    target.mRlyLastStudy = Utils.findRequiredViewAsType(source, R.id.rly_last_study, "field 'mRlyLastStudy'", RelativeLayout.class);
    target.mLlyLastRecord = Utils.findRequiredViewAsType(source, R.id.lly_last_record, "field 'mLlyLastRecord'", LinearLayout.class);
    target.mTvContinueStudy = Utils.findRequiredViewAsType(source, R.id.tv_continue_study, "field 'mTvContinueStudy'", TextView.class);
    target.mTvGoStudy = Utils.findRequiredViewAsType(source, R.id.tv_go_study, "field 'mTvGoStudy'", TextView.class);
    target.mLlyNotStartRecord = Utils.findRequiredViewAsType(source, R.id.lly_not_start_record, "field 'mLlyNotStartRecord'", LinearLayout.class);
    target.mTvUnreadTips = Utils.findRequiredViewAsType(source, R.id.tv_unread_tips, "field 'mTvUnreadTips'", TextView.class);
    target.mErrorPageIconTv = Utils.findRequiredViewAsType(source, R.id.error_page_icon_tv, "field 'mErrorPageIconTv'", IconTextView.class);
    target.mErrorImgView = Utils.findRequiredViewAsType(source, R.id.error_img_view, "field 'mErrorImgView'", ImageView.class);
    target.mErrorPageMsgTv = Utils.findRequiredViewAsType(source, R.id.error_page_msg_tv, "field 'mErrorPageMsgTv'", TextView.class);
    target.mErrorPageRetryTv = Utils.findRequiredViewAsType(source, R.id.error_page_retry_tv, "field 'mErrorPageRetryTv'", TextView.class);
    target.mErrorPageSeeMoreCourse = Utils.findRequiredViewAsType(source, R.id.error_page_see_more_course, "field 'mErrorPageSeeMoreCourse'", TextView.class);
    target.mCommonErrorLayout = Utils.findRequiredViewAsType(source, R.id.common_error_layout, "field 'mCommonErrorLayout'", LinearLayout.class);
  }

  /**
   * Clears the target reference first and then each field. After this the activity's view fields
   * are null, and any method called on them would throw NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentStudyPageActivity target = this.target;
    // Guard that makes a repeated unbind fail loudly rather than silently clear nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field that the constructor assigned, in the same order, releasing the activity's
    // references to its views.
    target.mItvBack = null;
    target.mTvStudyTitle = null;
    target.mCivFirst = null;
    target.mRlyStudyFirst = null;
    target.mCivSecond = null;
    target.mRlyStudySecond = null;
    target.mCivThree = null;
    target.mRlyStudyThree = null;
    target.mTvAllRank = null;
    target.mLlyStudentRank = null;
    target.mProgressbarStudy = null;
    target.mTvProgressTotal = null;
    target.mIconTextView = null;
    target.mLlyClassNotice = null;
    target.mLlyStudyTask = null;
    target.mLlyMyWork = null;
    target.mTvLastStudy = null;
    target.mTvTaskType = null;
    target.mTvTaskName = null;
    target.mRlyLastStudy = null;
    target.mLlyLastRecord = null;
    target.mTvContinueStudy = null;
    target.mTvGoStudy = null;
    target.mLlyNotStartRecord = null;
    target.mTvUnreadTips = null;
    target.mErrorPageIconTv = null;
    target.mErrorImgView = null;
    target.mErrorPageMsgTv = null;
    target.mErrorPageRetryTv = null;
    target.mErrorPageSeeMoreCourse = null;
    target.mCommonErrorLayout = null;
  }
}
