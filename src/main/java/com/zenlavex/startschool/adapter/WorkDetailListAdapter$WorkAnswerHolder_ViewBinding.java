/*
 * Fills each view field of a WorkDetailListAdapter.WorkAnswerHolder from one row's inflated
 * layout, and later clears those fields. The constructor looks up twenty-seven ids under source
 * and writes each cast view straight into the holder's package-private fields. unbind nulls the
 * same twenty-seven fields and the stored target. The constructor runs on the UI thread before the
 * holder is used, and unbind can succeed only once per instance.
 */
package com.zenlavex.startschool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.common.widget.NestedListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * As a ButterKnife Unbinder, its unbind is the single call that releases every view reference this
 * binding put into the target.
 */
public class WorkDetailListAdapter$WorkAnswerHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is non-null from construction until unbind, and its null value is
   * what marks the bindings as cleared.
   */
  private WorkDetailListAdapter.WorkAnswerHolder target;

  /**
   * Each findRequiredViewAsType call finds the view with the given id under source and casts it to
   * the class passed. If the id is absent or the view has another type, ButterKnife throws an
   * IllegalStateException whose message uses the quoted field description, so the row layout must
   * hold all twenty-seven ids with matching types.
   */
  @UiThread
  public WorkDetailListAdapter$WorkAnswerHolder_ViewBinding(WorkDetailListAdapter.WorkAnswerHolder target,
      View source) {
    // Stored before any lookup so that unbind can later reach the holder.
    this.target = target;

    target.mCivAnswerAvatar = Utils.findRequiredViewAsType(source, R.id.civ_answer_avatar, "field 'mCivAnswerAvatar'", CircleImageView.class);
    target.mTvAnswerName = Utils.findRequiredViewAsType(source, R.id.tv_answer_name, "field 'mTvAnswerName'", TextView.class);
    target.mIvExcellent = Utils.findRequiredViewAsType(source, R.id.iv_excellent, "field 'mIvExcellent'", ImageView.class);
    target.mLlyAnswerView = Utils.findRequiredViewAsType(source, R.id.lly_answer_view, "field 'mLlyAnswerView'", LinearLayout.class);
    // Some casts target library widgets (NestedListView, CircleImageView, IconTextView, CardView),
    // so the layout must declare those classes or subclasses of them for the cast to pass.
    target.mLvWorkAnswer = Utils.findRequiredViewAsType(source, R.id.lv_work_answer, "field 'mLvWorkAnswer'", NestedListView.class);
    target.mTvAnswerFileName = Utils.findRequiredViewAsType(source, R.id.tv_answer_file_name, "field 'mTvAnswerFileName'", TextView.class);
    target.mLlyAnswerFile = Utils.findRequiredViewAsType(source, R.id.lly_answer_file, "field 'mLlyAnswerFile'", LinearLayout.class);
    target.mCvTeacherComment = Utils.findRequiredViewAsType(source, R.id.cv_teacher_comment, "field 'mCvTeacherComment'", CardView.class);
    target.mLlyTeacherComment = Utils.findRequiredViewAsType(source, R.id.lly_teacher_comment, "field 'mLlyTeacherComment'", LinearLayout.class);
    target.mCivTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.civ_teacher_avatar, "field 'mCivTeacherAvatar'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment_time, "field 'mTvTeacherCommentTime'", TextView.class);
    target.mTvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'mTvTeacherComment'", TextView.class);
    target.mTvTeacherFileName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_file_name, "field 'mTvTeacherFileName'", TextView.class);
    target.mLlyTeacherFile = Utils.findRequiredViewAsType(source, R.id.lly_teacher_file, "field 'mLlyTeacherFile'", LinearLayout.class);
    target.mLlyCommentNum = Utils.findRequiredViewAsType(source, R.id.lly_comment_num, "field 'mLlyCommentNum'", LinearLayout.class);
    target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
    target.mLlyPraiseNum = Utils.findRequiredViewAsType(source, R.id.lly_praise_num, "field 'mLlyPraiseNum'", LinearLayout.class);
    target.mItvPraise = Utils.findRequiredViewAsType(source, R.id.itv_praise, "field 'mItvPraise'", IconTextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
    target.mLlyComment = Utils.findRequiredViewAsType(source, R.id.lly_comment, "field 'mLlyComment'", LinearLayout.class);
    target.mItvShowMoreComment = Utils.findRequiredViewAsType(source, R.id.itv_show_more_comment, "field 'mItvShowMoreComment'", TextView.class);
    target.mEtCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'mEtCommentInput'", EditText.class);
    target.mTvCancelComment = Utils.findRequiredViewAsType(source, R.id.tv_cancel_comment, "field 'mTvCancelComment'", TextView.class);
    target.mTvCommitComment = Utils.findRequiredViewAsType(source, R.id.tv_commit_comment, "field 'mTvCommitComment'", TextView.class);
    target.mLlyCommentList = Utils.findRequiredViewAsType(source, R.id.lly_comment_list, "field 'mLlyCommentList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkDetailListAdapter.WorkAnswerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the inflated row be collected even while the holder object
    // itself stays reachable.
    target.mCivAnswerAvatar = null;
    target.mTvAnswerName = null;
    target.mIvExcellent = null;
    target.mLlyAnswerView = null;
    target.mLvWorkAnswer = null;
    target.mTvAnswerFileName = null;
    target.mLlyAnswerFile = null;
    target.mCvTeacherComment = null;
    target.mLlyTeacherComment = null;
    target.mCivTeacherAvatar = null;
    target.mTvTeacherName = null;
    target.mTvTeacherCommentTime = null;
    target.mTvTeacherComment = null;
    target.mTvTeacherFileName = null;
    target.mLlyTeacherFile = null;
    target.mLlyCommentNum = null;
    target.mTvCommentNum = null;
    target.mLlyPraiseNum = null;
    target.mItvPraise = null;
    target.mTvPraiseNum = null;
    target.mTvAnswerTime = null;
    target.mLlyComment = null;
    target.mItvShowMoreComment = null;
    target.mEtCommentInput = null;
    target.mTvCancelComment = null;
    target.mTvCommitComment = null;
    target.mLlyCommentList = null;
  }
}
