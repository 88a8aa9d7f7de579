package com.zenlavex.startschool.ui.studyclass;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.zenlavex.common.widget.LocalViewPager;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.blwsplayer.view.VideoViewContainer;
import com.zenlavex.startschool.widget.IconTextView;

/**
 * Same contract as the other bindings: views are found once at construction and released by a
 * single unbind().
 */
public class StudyLivePlayerActivity_ViewBinding implements Unbinder {
    private StudyLivePlayerActivity target;

    @UiThread
    public StudyLivePlayerActivity_ViewBinding(StudyLivePlayerActivity target) {
        // Uses the decor view as the search root, so the content layout must already be set. The
        // lookups below cover the toolbar, player, slide and chat-room areas, and all of them must
        // exist in that one tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyLivePlayerActivity_ViewBinding(StudyLivePlayerActivity target, View source) {
        this.target = target;

        // A missing id, or a view of another class under the id, throws IllegalStateException
        // naming the quoted field. If a view is removed from the layout, its line here must go
        // too.
        target.mPageBackIv = Utils.findRequiredViewAsType(source, R.id.page_back_iv, "field 'mPageBackIv'", IconTextView.class);
        target.mPageLabelTv = Utils.findRequiredViewAsType(source, R.id.page_label_tv, "field 'mPageLabelTv'", TextView.class);
        // The field name and the id differ here. In the layout this view is itv_title_right.
        target.mPageLabelRightRefresh = Utils.findRequiredViewAsType(source, R.id.itv_title_right, "field 'mPageLabelRightRefresh'", IconTextView.class);
        target.mPageRightLl = Utils.findRequiredViewAsType(source, R.id.page_right_ll, "field 'mPageRightLl'", LinearLayout.class);
        target.mPageToolbar = Utils.findRequiredViewAsType(source, R.id.page_toolbar, "field 'mPageToolbar'", RelativeLayout.class);
        // The view under this id must be an IjkVideoView or a subclass; any other video view fails
        // the type check.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'mVideoView'", IjkVideoView.class);
        target.mItvPlayerBack = Utils.findRequiredViewAsType(source, R.id.itv_player_back, "field 'mItvPlayerBack'", IconTextView.class);
        target.mItvPlayerCollect = Utils.findRequiredViewAsType(source, R.id.itv_player_collect, "field 'mItvPlayerCollect'", IconTextView.class);
        target.mItvPlayerShare = Utils.findRequiredViewAsType(source, R.id.itv_player_share, "field 'mItvPlayerShare'", IconTextView.class);
        target.mTvStartLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_start_live_time, "field 'mTvStartLiveTime'", TextView.class);
        target.mLlyNotStartLive = Utils.findRequiredViewAsType(source, R.id.lly_not_start_live, "field 'mLlyNotStartLive'", LinearLayout.class);
        // There are two "live over" texts. This one uses tv_video_live_over, while mTvLiveOver
        // below uses live_over, so keep both ids distinct when editing the layout.
        target.mVideoLiveOver = Utils.findRequiredViewAsType(source, R.id.tv_video_live_over, "field 'mVideoLiveOver'", TextView.class);
        target.mTvBgTip = Utils.findRequiredViewAsType(source, R.id.tv_bg_tip, "field 'mTvBgTip'", TextView.class);
        target.mTvFunctionTips = Utils.findRequiredViewAsType(source, R.id.tv_function_tips, "field 'mTvFunctionTips'", TextView.class);
        target.mLlyPlayerTips = Utils.findRequiredViewAsType(source, R.id.lly_player_tips, "field 'mLlyPlayerTips'", LinearLayout.class);
        target.mItvStartPlay = Utils.findRequiredViewAsType(source, R.id.itv_start_play, "field 'mItvStartPlay'", IconTextView.class);
        target.mRlyControlBg = Utils.findRequiredViewAsType(source, R.id.rly_control_bg, "field 'mRlyControlBg'", RelativeLayout.class);
        target.mIvPlayerCover = Utils.findRequiredViewAsType(source, R.id.iv_player_cover, "field 'mIvPlayerCover'", ImageView.class);
        target.mLayoutBlwsPlayerBg = Utils.findRequiredViewAsType(source, R.id.layout_blwsplayer_bg, "field 'mLayoutBlwsPlayerBg'", RelativeLayout.class);
        target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mProgressLoading'", ProgressBar.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", VideoViewContainer.class);
        target.mRlyPptLive = Utils.findRequiredViewAsType(source, R.id.rly_ppt_live, "field 'mRlyPptLive'", RelativeLayout.class);
        // mVpPpt and mLvpContent below are both LocalViewPager, so each pager in the layout must
        // keep that class.
        target.mVpPpt = Utils.findRequiredViewAsType(source, R.id.vp_ppt, "field 'mVpPpt'", LocalViewPager.class);
        target.mPptPlayerCoverImg = Utils.findRequiredViewAsType(source, R.id.ppt_player_coverimg, "field 'mPptPlayerCoverImg'", ImageView.class);
        // These ids also appear in the course detail binding. Within this tree each one must
        // resolve to the intended view, because the lookup returns the first match it finds.
        target.mItvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'mItvBack'", IconTextView.class);
        target.mItvCollect = Utils.findRequiredViewAsType(source, R.id.itv_collect, "field 'mItvCollect'", IconTextView.class);
        target.mItvShare = Utils.findRequiredViewAsType(source, R.id.itv_share, "field 'mItvShare'", IconTextView.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.lly_play_title, "field 'mLlTitle'", LinearLayout.class);
        target.mItvLastPpt = Utils.findRequiredViewAsType(source, R.id.itv_last_ppt, "field 'mItvLastPpt'", IconTextView.class);
        target.mItvNextPpt = Utils.findRequiredViewAsType(source, R.id.itv_next_ppt, "field 'mItvNextPpt'", IconTextView.class);
        target.mRlyPlayControl = Utils.findRequiredViewAsType(source, R.id.rly_play_control, "field 'mRlyPlayControl'", RelativeLayout.class);
        target.mTvProgressPage = Utils.findRequiredViewAsType(source, R.id.tv_progress_page, "field 'mTvProgressPage'", TextView.class);
        target.mTvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total_page, "field 'mTvTotalPage'", TextView.class);
        target.mPptBackgroundLayout = Utils.findRequiredViewAsType(source, R.id.ppt_background_layout, "field 'mPptBackgroundLayout'", RelativeLayout.class);
        target.mTvNotStartTime = Utils.findRequiredViewAsType(source, R.id.tv_not_start_time, "field 'mTvNotStartTime'", TextView.class);
        // The id says "un_start" while the field says "NotStart"; search by the id when tracing it
        // in the layout.
        target.mLlyPptNotStartLive = Utils.findRequiredViewAsType(source, R.id.lly_ppt_un_start_live, "field 'mLlyPptNotStartLive'", LinearLayout.class);
        target.mTvLiveOver = Utils.findRequiredViewAsType(source, R.id.live_over, "field 'mTvLiveOver'", TextView.class);
        target.mTvBackgroundLastCourse = Utils.findRequiredViewAsType(source, R.id.tv_background_lastcourse, "field 'mTvBackgroundLastCourse'", TextView.class);
        target.mLlyTipLayout = Utils.findRequiredViewAsType(source, R.id.lly_tiplayout, "field 'mLlyTipLayout'", LinearLayout.class);
        target.mLlyStudyLiveContent = Utils.findRequiredViewAsType(source, R.id.lly_study_live_content, "field 'mLlyStudyLiveContent'", LinearLayout.class);
        target.mFragmentTab = Utils.findRequiredViewAsType(source, R.id.tab_fragment, "field 'mFragmentTab'", TabLayout.class);
        target.mLiveplayerChatroomTablayoutFra = Utils.findRequiredViewAsType(source, R.id.liveplayer_chatroom_tablayout_fra, "field 'mLiveplayerChatroomTablayoutFra'", FrameLayout.class);
        // This lookup has no type check, so any widget may carry this id.
        target.mLiveplayerChatroomTabunderline = Utils.findRequiredView(source, R.id.liveplayer_chatroom_tabunderline, "field 'mLiveplayerChatroomTabunderline'");
        target.mLvpContent = Utils.findRequiredViewAsType(source, R.id.lvp_content, "field 'mLvpContent'", LocalViewPager.class);
        target.mLlyRefreshQuestionList = Utils.findRequiredViewAsType(source, R.id.lly_refresh_question_list, "field 'mLlyRefreshQuestionList'", LinearLayout.class);
        target.mItvCloseChatRoomQuestion = Utils.findRequiredViewAsType(source, R.id.itv_close_chat_room_question, "field 'mItvCloseChatRoomQuestion'", IconTextView.class);
        target.mLlyQuestionListContainer = Utils.findRequiredViewAsType(source, R.id.lly_question_list_container, "field 'mLlyQuestionListContainer'", LinearLayout.class);
        target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", EditText.class);
        target.mTvSendChatRoomQuestion = Utils.findRequiredViewAsType(source, R.id.tv_send_chat_room_question, "field 'mTvSendChatRoomQuestion'", TextView.class);
        target.mLlyChatRoomQuestionSend = Utils.findRequiredViewAsType(source, R.id.lly_chat_room_question_send, "field 'mLlyChatRoomQuestionSend'", LinearLayout.class);
        target.mLayoutChatRoomQuestion = Utils.findRequiredViewAsType(source, R.id.layout_chat_room_question, "field 'mLayoutChatRoomQuestion'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call super so the fields below are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        StudyLivePlayerActivity target = this.target;
        // A second call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here every view field is null. Player or chat-room callbacks that fire after
        // unbind() must not touch them.
        target.mPageBackIv = null;
        target.mPageLabelTv = null;
        target.mPageLabelRightRefresh = null;
        target.mPageRightLl = null;
        target.mPageToolbar = null;
        target.mVideoView = null;
        target.mItvPlayerBack = null;
        target.mItvPlayerCollect = null;
        target.mItvPlayerShare = null;
        target.mTvStartLiveTime = null;
        target.mLlyNotStartLive = null;
        target.mVideoLiveOver = null;
        target.mTvBgTip = null;
        target.mTvFunctionTips = null;
        target.mLlyPlayerTips = null;
        target.mItvStartPlay = null;
        target.mRlyControlBg = null;
        target.mIvPlayerCover = null;
        target.mLayoutBlwsPlayerBg = null;
        target.mProgressLoading = null;
        target.mContainer = null;
        target.mRlyPptLive = null;
        target.mVpPpt = null;
        target.mPptPlayerCoverImg = null;
        target.mItvBack = null;
        target.mItvCollect = null;
        target.mItvShare = null;
        target.mLlTitle = null;
        target.mItvLastPpt = null;
        target.mItvNextPpt = null;
        target.mRlyPlayControl = null;
        target.mTvProgressPage = null;
        target.mTvTotalPage = null;
        target.mPptBackgroundLayout = null;
        target.mTvNotStartTime = null;
        target.mLlyPptNotStartLive = null;
        target.mTvLiveOver = null;
        target.mTvBackgroundLastCourse = null;
        target.mLlyTipLayout = null;
        target.mLlyStudyLiveContent = null;
        target.mFragmentTab = null;
        target.mLiveplayerChatroomTablayoutFra = null;
        target.mLiveplayerChatroomTabunderline = null;
        target.mLvpContent = null;
        target.mLlyRefreshQuestionList = null;
        target.mItvCloseChatRoomQuestion = null;
        target.mLlyQuestionListContainer = null;
        target.mEtQuestion = null;
        target.mTvSendChatRoomQuestion = null;
        target.mLlyChatRoomQuestionSend = null;
        target.mLayoutChatRoomQuestion = null;
    }
}
