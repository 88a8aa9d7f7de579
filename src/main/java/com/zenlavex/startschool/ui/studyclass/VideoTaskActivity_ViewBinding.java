/*
 * Connects VideoTaskActivity's view fields to views in its layout, and later clears them. A
 * constructor looks up each view by resource id under a root view. It casts the view to the
 * field's type and writes it straight into the activity's fields, so those fields must be visible
 * to this class. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content must already be set when it runs. unbind() detaches the activity and nulls
 * every field the constructor assigned, and it may succeed only once per instance.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.view.VideoViewContainer;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.widget.StarBarCanComment;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VideoTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written. It is set in the constructor and reset to null by
   * unbind, which is how a second unbind call is detected.
   */
  private VideoTaskActivity target;

  @UiThread
  public VideoTaskActivity_ViewBinding(VideoTaskActivity target) {
    // Searching from the decor view covers the whole window, so any view in the activity's content
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoTaskActivity_ViewBinding(VideoTaskActivity target, View source) {
    // Stored before the lookups so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup is required. If the id is absent under source, or the view is not of the given
    // class, ButterKnife throws an IllegalStateException whose message names the field from the
    // quoted text. A layout change that removes or retypes one of these views therefore fails here
    // at bind time rather than later.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
    target.mIvPlayerCover = Utils.findRequiredViewAsType(source, R.id.iv_player_cover, "field 'mIvPlayerCover'", ImageView.class);
    target.mItvPlayerBack = Utils.findRequiredViewAsType(source, R.id.itv_player_back, "field 'mItvPlayerBack'", IconTextView.class);
    target.mItvPlayerCollect = Utils.findRequiredViewAsType(source, R.id.itv_player_collect, "field 'mItvPlayerCollect'", IconTextView.class);
    target.mItvPlayerShare = Utils.findRequiredViewAsType(source, R.id.itv_player_share, "field 'mItvPlayerShare'", IconTextView.class);
    target.mLlyPlayTitle = Utils.findRequiredViewAsType(source, R.id.lly_play_title, "field 'mLlyPlayTitle'", LinearLayout.class);
    target.mTvStartLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_start_live_time, "field 'mTvStartLiveTime'", TextView.class);
    target.mLlyNotStartLive = Utils.findRequiredViewAsType(source, R.id.lly_not_start_live, "field 'mLlyNotStartLive'", LinearLayout.class);
    target.mTvLiveOver = Utils.findRequiredViewAsType(source, R.id.tv_video_live_over, "field 'mTvLiveOver'", TextView.class);
    target.mTvBgTip = Utils.findRequiredViewAsType(source, R.id.tv_bg_tip, "field 'mTvBgTip'", TextView.class);
    target.mTvFunctionTips = Utils.findRequiredViewAsType(source, R.id.tv_function_tips, "field 'mTvFunctionTips'", TextView.class);
    target.mLlyPlayerTips = Utils.findRequiredViewAsType(source, R.id.lly_player_tips, "field 'mLlyPlayerTips'", LinearLayout.class);
    target.mItvStartPlay = Utils.findRequiredViewAsType(source, R.id.itv_start_play, "field 'mItvStartPlay'", IconTextView.class);
    target.mRlyControlBg = Utils.findRequiredViewAsType(source, R.id.rly_control_bg, "field 'mRlyControlBg'", RelativeLayout.class);
    target.mLayoutBlwsplayerBg = Utils.findRequiredViewAsType(source, R.id.layout_blwsplayer_bg, "field 'mLayoutBlwsplayerBg'", RelativeLayout.class);
    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mProgressLoading'", ProgressBar.class);
    // Custom views such as this container, the star bars and the flow layout are checked against
    // their own classes. The layout must declare these exact types or subclasses of them.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", VideoViewContainer.class);
    target.mLlyEvaluate = Utils.findRequiredViewAsType(source, R.id.lly_evaluate, "field 'mLlyEvaluate'", LinearLayout.class);
    target.mItvClose = Utils.findRequiredViewAsType(source, R.id.itv_close, "field 'mItvClose'", IconTextView.class);
    target.mLlyEvaluateContent = Utils.findRequiredViewAsType(source, R.id.lly_evaluate_content, "field 'mLlyEvaluateContent'", LinearLayout.class);
    target.mStarBarQuality = Utils.findRequiredViewAsType(source, R.id.star_bar_quality, "field 'mStarBarQuality'", StarBarCanComment.class);
    target.mStarBarTeaching = Utils.findRequiredViewAsType(source, R.id.star_bar_teaching, "field 'mStarBarTeaching'", StarBarCanComment.class);
    target.mFlowLayoutTag = Utils.findRequiredViewAsType(source, R.id.flow_layout_tag, "field 'mFlowLayoutTag'", TagFlowLayout.class);
    target.mEtEvaluateIntro = Utils.findRequiredViewAsType(source, R.id.et_evaluate_intro, "field 'mEtEvaluateIntro'", EditText.class);
    target.mTvSubmitEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_submit_evaluate, "field 'mTvSubmitEvaluate'", TextView.class);
    target.mLlyEvaluateResult = Utils.findRequiredViewAsType(source, R.id.lly_evaluate_result, "field 'mLlyEvaluateResult'", LinearLayout.class);
    target.mLlyEvaluateOk = Utils.findRequiredViewAsType(source, R.id.lly_evaluate_ok, "field 'mLlyEvaluateOk'", LinearLayout.class);
    target.mTvStudyNext = Utils.findRequiredViewAsType(source, R.id.tv_study_next, "field 'mTvStudyNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the views are released.
    // The null check makes a repeated call fail loudly instead of silently doing nothing.
    VideoTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields drops the activity's references to its views. This list must match
    // the constructor field for field, because a field bound above but missed here keeps its view
    // referenced. After this, any code in VideoTaskActivity that reads these fields gets null.
    target.mVideoView = null;
    target.mIvPlayerCover = null;
    target.mItvPlayerBack = null;
    target.mItvPlayerCollect = null;
    target.mItvPlayerShare = null;
    target.mLlyPlayTitle = null;
    target.mTvStartLiveTime = null;
    target.mLlyNotStartLive = null;
    target.mTvLiveOver = null;
    target.mTvBgTip = null;
    target.mTvFunctionTips = null;
    target.mLlyPlayerTips = null;
    target.mItvStartPlay = null;
    target.mRlyControlBg = null;
    target.mLayoutBlwsplayerBg = null;
    target.mProgressLoading = null;
    target.mContainer = null;
    target.mLlyEvaluate = null;
    target.mItvClose = null;
    target.mLlyEvaluateContent = null;
    target.mStarBarQuality = null;
    target.mStarBarTeaching = null;
    target.mFlowLayoutTag = null;
    target.mEtEvaluateIntro = null;
    target.mTvSubmitEvaluate = null;
    target.mLlyEvaluateResult = null;
    target.mLlyEvaluateOk = null;
    target.mTvStudyNext = null;
  }
}
