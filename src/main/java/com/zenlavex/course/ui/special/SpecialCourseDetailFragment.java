/*
 * Drives a course detail page that plays a chapter video with the Polyv player and switches the
 * bottom bar between enroll, buy, membership and share-promotion actions. Chapter clicks, network
 * changes and share-card results arrive on RxBus and pass through handleNetworkState, which
 * decides whether playVideo may start a source. The host activity supplies the course data through
 * updateDetailData and notifyDistribution, and the presenter reports favorite and enrollment
 * results back through the UiView callbacks. Shared fields track playback position, toolbar color,
 * orientation layout and time spent in the foreground. onViewCreated must run initView before
 * initPlayerListeners and subscribeRxEvents, because the listeners use the controller and adapter
 * that initView sets up.
 */
package com.zenlavex.course.ui.special;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.SpecialCourseDetailEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.course.ClickChapterItemEvent;
import com.zenlavex.common.event.user.ShareCardSuccessEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.mediaplayer.receiver.MediaButtonReceiverUtils;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.TabPageIndicator;
import com.zenlavex.common.widget.polyvplayer.PolyPlayerController;
import com.zenlavex.common.widget.polyvplayer.util.PolyvErrorMessageUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.course.databinding.FragSpecialCourseDetailBinding;
import com.zenlavex.course.ui.adapter.SpecialCourseTabAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.ColorUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NotchUtils;
import com.zenlavex.lib_base.util.ScreenUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import pl.droidsonroids.gif.GifDrawable;

public class SpecialCourseDetailFragment extends BaseBindingFragment<SpecialCourseDetailContract.Presenter, FragSpecialCourseDetailBinding> implements SpecialCourseDetailContract.UiView {

    /**
     * Title of the chapter chosen most recently; it is set on each chapter click and shown in the
     * controller and the audio-mode label once the player is prepared.
     */
    private String videoTitle;
    /**
     * Latest detail payload from updateDetailData; showTryEndState, updateOpenMemberButton and the
     * tv_study_play click read it, so it must be set before those run.
     */
    public SpecialCourseDetailEntity mDetailEntity;
    private SpecialCourseTabAdapter tabAdapter;

    /**
     * Local copy of the favorite state; it is sent to the presenter as the current value on each
     * toggle and replaced only when the presenter reports success.
     */
    private boolean favorited = false;
    private DetailShareDistributionEntity distributionEntity;// 分销数据

    /**
     * True once the app bar has collapsed past half its range; it selects dark status bar icons in
     * initImmersionBar and the controller show listener.
     */
    private boolean statusBarDark = false;
    /**
     * Color shared by the back and share icons, recomputed on every app bar offset change.
     */
    private int toolbarTextColor = Color.WHITE;
    /**
     * Last app bar offset; -1 until the first offset callback. The prepared callback uses its
     * absolute value to shift the collapsing toolbar back, then resets it to 0.
     */
    private int verticalOffset = -1;
    /**
     * 页面加载前的时间
     */
    private final long pageStartTime = System.currentTimeMillis();
    /**
     * 视频上次播放到的位置
     */
    private long playPosition;
    /**
     * Read from the activity intent extra "courseId", with -1 when the extra is missing;
     * chapter-click events for other ids are ignored, and the read event in onDestroy is sent only
     * when it is positive.
     */
    private int courseId;
    /**
     * Wall-clock time of the latest onResume, used as the start of the foreground interval that
     * onStop adds up.
     */
    private long resumeTime;
    /**
     * Milliseconds spent between each onResume and the next onStop, summed over the page's life
     * and reported as spend_time in onDestroy.
     */
    private long otherTotalTime;
    /**
     * Intent extra "from"; the value "fromWelcomeAd" makes portrait back navigation also open the
     * main screen.
     */
    private String fromSource;
    /**
     * Portrait player height taken from the layout in initView; changeToPortrait restores it and
     * falls back to a 16:9 height when it is not positive.
     */
    private int videoHeight;
    /**
     * Screen width read once in initView; used as the landscape player height and as the base for
     * the 16:9 fallback.
     */
    private int screenWidth;
    /**
     * Target of a horizontal seek gesture in milliseconds, with -1 meaning no gesture is running;
     * each swipe callback starts from the current position when it sees -1 and resets it to -1
     * when the gesture ends.
     */
    private int seekPosition = -1;

    /**
     * Chapter video now selected; playVideo reads its vid or URL, and the play-time and seek
     * listeners read its free preview length.
     */
    private DirectoryBean.VideosBean currentVideo;

    /**
     * Registers three RxBus subscriptions bound to this fragment; the disposables are not kept
     * here, so their lifetime depends on the RxBus binding to this.
     */
    private void subscribeRxEvents() {
        RxBus.getInstance()
                .toObservable(this, NetWorkStateChangeEvent.class)
                .subscribe(netWorkStateChangeEvent -> {
                    // Reacts only while a video is playing: cellular triggers a delayed network
                    // check and no network shows a warning; other states are ignored.
                    switch (netWorkStateChangeEvent.getNetworkState()) {
                        case CELLULAR: {
                            // The check runs 3000 ms later with isCheckBuy false, so it can pause
                            // playback or ask for cellular consent, but never starts a new source.
                            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                                // 当前网络状态为移动网络
                                getBinding().layoutPlayer.videoView.postDelayed(
                                        () -> handleNetworkState(false), 3000);
                            }
                            break;
                        }
                        case NONE: {
                            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                                // 当前网络状态为无网络
                                showIconToastWarning(getString(R.string.toast_not_network));
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }).isDisposed();

        // A chapter click selects a video and asks handleNetworkState(true) to start it, so the
        // network rules decide whether playback actually begins.
        RxBus.getInstance().
                toObservable(this, ClickChapterItemEvent.class)
                .subscribe(clickChapterItemEvent -> {
                    // Events carry the course id so that a click belonging to another course page
                    // is ignored; a null video leaves the title and the player untouched.
                    if (clickChapterItemEvent != null && clickChapterItemEvent.getCourseId() == courseId) {
                        currentVideo = clickChapterItemEvent.getVideosBean();

                        if (currentVideo != null) {
                            videoTitle = currentVideo.getName();
                            handleNetworkState(true);
                        }
                    }
                }).isDisposed();

        // Only share-card results with showType 0 open a dialog; subject type 1 shows the
        // free-study dialog and 2 the price-reduction dialog with the reported price.
        RxBus.getInstance().toObservable(this, ShareCardSuccessEvent.class).subscribe(shareCardSuccessEvent -> {
            if (shareCardSuccessEvent != null && shareCardSuccessEvent.getShowType() == 0) {
                switch (shareCardSuccessEvent.getSubjectType()) {
                    case 1: {
                        // 免费分享
                        showFreeOkDialog();
                        break;
                    }
                    case 2: {
                        // 减价分享
                        showReductionOkDialog(shareCardSuccessEvent.getPrice());
                        break;
                    }
                    default:
                        break;
                }
            }
        }).isDisposed();
    }

    /**
     * Applies the current network state. With isCheckBuy true a newly chosen chapter is to be
     * started; with false the video is already playing and only needs pausing or consent. On Wi-Fi
     * the false case does nothing.
     */
    private void handleNetworkState(boolean isCheckBuy) {
        switch (NetworkStateUtils.getNetworkState(getContext())) {
            case WIFI: {
                if (isCheckBuy) {
                    playVideo();
                }
                break;
            }
            case CELLULAR: {
                // 移动网络的操作
                playOnCellular(isCheckBuy);
                break;
            }
            // With no network the warning always shows. A chapter start shows the cover state with
            // the start-play button; a running video is paused instead.
            case NONE: {
                showIconToastWarning(getResources().getString(R.string.toast_not_network));

                if (isCheckBuy) {
                    getBinding().layoutState.clyState.setVisibility(View.VISIBLE);

                    // When the play-record row is visible it is swapped for the start button only
                    // if a chapter is selected, so the try-end message stays when there is none.
                    if (getBinding().layoutState.llyPlayRecord.getVisibility() == View.GONE) {
                        getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                    } else {
                        if (currentVideo != null) {
                            getBinding().layoutState.llyPlayRecord.setVisibility(View.GONE);
                            getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (getBinding().layoutPlayer.videoView.isPlaying()) {
                        getBinding().layoutPlayer.videoView.pause();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Cellular playback depends on a stored consent flag. With consent, a warning toast shows at
     * most once per calendar day, tracked by the stored last-tip time, and a chapter start goes
     * ahead. Without consent, playback is paused and a confirm dialog asks first.
     */
    private void playOnCellular(boolean isCheckBuy) {
        // 手机网络
        if (PmCacheHelper.getInstance().isAllowCellularPlay()) {
            // 用户已经允许了手机网络播放
            if (!TimeUtils.isToday(PmCacheHelper.getInstance().getCellularPlayToastTipsLastTime())) {
                // 上一次提示不是今天
                showIconToastWarning(getResources().getString(R.string.toast_watch_video_by_mobile_network));
                // 更新最新提示播放时间
                PmCacheHelper.getInstance().updateCellularPlayToastTipsLastTime(System.currentTimeMillis());
            }

            // Only a chapter start calls playVideo; when called with false from onPlay the running
            // video simply continues.
            if (isCheckBuy) {
                // 开始播放
                playVideo();
            }
        } else {
            // Pausing before the dialog keeps cellular data from being used while the user
            // decides.
            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                getBinding().layoutPlayer.videoView.pause();
            }

            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_network_reminder), getString(R.string.dialog_confirm_continue_watch_video_by_mobile_network), aBoolean -> {
                        // Accepting stores the consent so the dialog will not show again, then
                        // starts the chosen chapter or resumes a paused video. Declining a chapter
                        // start shows the same cover state as the no-network branch.
                        if (aBoolean) {
                            PmCacheHelper.getInstance().updateAllowCellularPlay(true);

                            if (isCheckBuy) {
                                playVideo();
                            } else {
                                if (getBinding().layoutPlayer.videoView.isPauseState()) {
                                    getBinding().layoutPlayer.videoView.start();
                                }
                            }
                        } else {
                            if (isCheckBuy) {
                                getBinding().layoutState.clyState.setVisibility(View.VISIBLE);

                                if (getBinding().layoutState.llyPlayRecord.getVisibility() == View.GONE) {
                                    getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                                } else {
                                    if (currentVideo != null) {
                                        getBinding().layoutState.llyPlayRecord.setVisibility(View.GONE);
                                        getBinding().layoutState.itvStartPlay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Fills the distribution button from distributionEntity. Type 1 is share-to-watch, 2 a random
     * price cut, 3 a like collection and 4 a group purchase; other positive types hide the button
     * and show the membership button. Nothing happens when the entity, its info or a positive type
     * is missing.
     */
    @SuppressLint("StringFormatMatches")
    private void updateDistributionButtons() {
        if (distributionEntity != null && distributionEntity.getType() > 0 && distributionEntity.getInfo() != null) {
            getBinding().layoutBottom.llyDistributionState.setVisibility(View.VISIBLE);

            switch (distributionEntity.getType()) {
                case 1: {
                    // 分享观看
                    getBinding().layoutBottom.tvDistributionTheme.setText(getString(R.string.distribution_detail_state_share_free));
                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    // 随机减价
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, UiUtils.dip2px(getContext(), 35), 1.2f);
                    linearParams.setMarginStart(UiUtils.dip2px(getContext(), 7));

                    getBinding().layoutBottom.llyDistributionState.setLayoutParams(linearParams);

                    // State 0 uses the first price text and any other state the second; both
                    // format the same price, so only the string resource differs.
                    if (distributionEntity.getInfo().getState() == 0) {
                        // 尚未发起减价
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_random_reduce1), distributionEntity.getInfo().getPrice()));
                    } else {
                        // 已发起减价
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_random_reduce2), distributionEntity.getInfo().getPrice()));
                    }

                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                }
                // For likes, state 0 shows the remaining count in the tips text, state 1 shows the
                // remaining like count in the theme text, and state 2 replaces both buy and
                // distribution buttons with the study button; other states leave the texts as they
                // were.
                case 3: {
                    // 集赞
                    if (distributionEntity.getInfo().getState() == 0) {
                        // 可以发起集赞
                        getBinding().layoutBottom.tvDistributionTheme.setText(getString(R.string.distribution_detail_state_call_free1));
                        getBinding().layoutBottom.tvDistributionTips.setText(String.format("（剩%d）", distributionEntity.getInfo().getLastCount()));
                        getBinding().layoutBottom.tvDistributionTips.setVisibility(View.VISIBLE);
                    } else if (1 == distributionEntity.getInfo().getState()) {
                        // 可以分享集赞
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_call_free2), distributionEntity.getInfo().getLastCallCount()));
                        getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    } else if (2 == distributionEntity.getInfo().getState()) {
                        // 学习
                        getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                        getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);

                        getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                        getBinding().layoutBottom.tvStudy.setText(getString(R.string.collect_calls_to_complete_and_learn_immediately));
                    }
                    break;
                }
                // For group purchase, state 0 shows the group price. State 1 shows the remaining
                // member count while it is positive and otherwise switches to the study button, as
                // state 2 always does. The tips line is hidden in every state.
                case 4: {
                    // 团购
                    if (distributionEntity.getInfo().getState() == 0) {
                        // 可以发起拼团
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_group1), distributionEntity.getInfo().getGroupPrice()));
                    } else if (1 == distributionEntity.getInfo().getState()) {
                        // 可以分享拼团
                        if (distributionEntity.getInfo().getLastGroupCount() > 0) {
                            getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_group2), distributionEntity.getInfo().getLastGroupCount()));
                        } else {
                            getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                            getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);

                            getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                            getBinding().layoutBottom.tvStudy.setText(getString(R.string.group_complete_and_learn_immediately));
                        }
                    } else if (2 == distributionEntity.getInfo().getState()) {
                        // 学习
                        getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                        getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);

                        getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                        getBinding().layoutBottom.tvStudy.setText(getString(R.string.group_complete_and_learn_immediately));
                    }

                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                }
                default:
                    getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                    updateOpenMemberButton();
                    break;
            }
        }
    }

    /**
     * Shows the membership button styled by course type: type 1 gets brown text on a yellow
     * gradient, type 2 white text on a dark gradient. The text depends on login state, and other
     * course types leave the button untouched.
     */
    private void updateOpenMemberButton() {
        if (mDetailEntity != null && mDetailEntity.getCourse() != null) {
            if (mDetailEntity.getCourse().getCourseType() == 1) {
                getBinding().layoutBottom.tvOpenMember.setText(getString(PmCacheHelper.getInstance().isUserLogin() ? R.string.open_members_free_study : R.string.member_free));
                getBinding().layoutBottom.tvOpenMember.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.brown_7F550C));
                getBinding().layoutBottom.tvOpenMember.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_ffce75_ffb736_radius18);
                getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
            } else if (mDetailEntity.getCourse().getCourseType() == 2) {
                getBinding().layoutBottom.tvOpenMember.setText(getString(PmCacheHelper.getInstance().isUserLogin() ? R.string.ad_members_free_study : R.string.member_free));
                getBinding().layoutBottom.tvOpenMember.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().layoutBottom.tvOpenMember.setBackgroundResource(R.drawable.select_gradient_hor_black_646773_474c58_radius18);
                getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the membership web page after a login check, first pausing playback through the
     * controller so the video does not keep running behind the web page.
     */
    private void openMemberPage() {
        if (QdAppUtils.checkLogin()) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@open_member");

            if (getBinding().layoutPlayer.videoView.isPlaying()) {
                getBinding().layoutPlayer.playerController.doPauseResume();
            }

            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
        }
    }

    /**
     * Shown when the free preview limit is reached: it pauses playback, swaps the start button for
     * the record row with a try-end message, and shows the toolbar again. The action text depends
     * on canWatch and on subtypes 6 or 9. mDetailEntity and its course must be set.
     */
    private void showTryEndState() {
        if (getBinding().layoutPlayer.videoView.isPlaying()) {
            getBinding().layoutPlayer.playerController.doPauseResume();
        }

        getBinding().layoutState.itvStartPlay.setVisibility(View.GONE);
        getBinding().layoutState.llyPlayRecord.setVisibility(View.VISIBLE);
        getBinding().layoutState.clyState.setVisibility(View.VISIBLE);

        getBinding().layoutState.tvStudyRecordTips.setText(getString(R.string.try_watch_end));

        if (mDetailEntity.isCanWatch()) {
            // 已报名
            getBinding().layoutState.tvStudyPlay.setText(getString(R.string.sign_up_to_view_all));
        } else {
            if (6 == mDetailEntity.getCourse().getCourseSubType() || 9 == mDetailEntity.getCourse().getCourseSubType()) {
                // 会员课
                getBinding().layoutState.tvStudyPlay.setText(getString(R.string.open_members_to_view_all));
            } else {
                // 单品
                getBinding().layoutState.tvStudyPlay.setText(getString(R.string.buy_course_to_view_all));
            }
        }

        // Making the toolbar visible again lets the next prepared callback run its
        // collapse-and-lock step once more.
        getBinding().toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * 播放器不同播放模式时的布局调整
     *
     * @param isHorizontal true 横屏模式
     */
    private void adjustLayoutForOrientation(boolean isHorizontal) {
        // 布局的调整
        getBinding().itvBack.setTextSize(isHorizontal ? 22 : 16);
        // Sizes grow in landscape: icon text 22 vs 16, audio GIF 44 vs 26 dp, and gesture panels
        // about 1.8 times larger. Each value is set directly, so the method can run repeatedly in
        // either direction.
        getBinding().itvShare.setTextSize(isHorizontal ? 22 : 16);
        getBinding().layoutPlayer.playerController.setShowFull(isHorizontal);

        // 播放状态指示动画
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) getBinding().layoutPlayer.ivAudio.getLayoutParams();
        linearParams.height = UiUtils.dip2px(getContext(), isHorizontal ? 44 : 26);
        linearParams.bottomMargin = UiUtils.dip2px(getContext(), isHorizontal ? 15 : 9);

        getBinding().layoutPlayer.ivAudio.setLayoutParams(linearParams);
        getBinding().layoutPlayer.tvAudioTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isHorizontal ? 20 : 12);

        // 屏幕手势控制指示器的尺寸调整
        // 1.横向快进手势
        getBinding().layoutGesture.llyGestureProgress.getLayoutParams().height = UiUtils.dip2px(getContext(), isHorizontal ? 60 : 35);
        getBinding().layoutGesture.llyGestureProgress.getLayoutParams().width = UiUtils.dip2px(getContext(), isHorizontal ? 150 : 85);

        getBinding().layoutGesture.tvGestureProgress.setTextSize(isHorizontal ? 28 : 16);
        getBinding().layoutGesture.tvGestureProgress.getLayoutParams().height = UiUtils.dip2px(getContext(), isHorizontal ? 41 : 23);

        // 快进进度条
        linearParams = (LinearLayout.LayoutParams) getBinding().layoutGesture.progressGesture.getLayoutParams();
        linearParams.topMargin = UiUtils.dip2px(getContext(), isHorizontal ? 2 : 1);

        getBinding().layoutGesture.progressGesture.getLayoutParams().height = UiUtils.dip2px(getContext(), isHorizontal ? 3 : 2);
        getBinding().layoutGesture.progressGesture.getLayoutParams().width = UiUtils.dip2px(getContext(), isHorizontal ? 120 : 68);

        // 2.纵向亮度手势
        getBinding().layoutGesture.llyGestureBrightness.getLayoutParams().height = UiUtils.dip2px(getContext(), isHorizontal ? 49 : 27);
        getBinding().layoutGesture.llyGestureBrightness.getLayoutParams().width = UiUtils.dip2px(getContext(), isHorizontal ? 223 : 125);

        // 设置字体大小亮度图标
        getBinding().layoutGesture.itvGestureBrightness.setTextSize(isHorizontal ? 25 : 14);

        // 亮度进度条
        getBinding().layoutGesture.progressBrightness.getLayoutParams().height = UiUtils.dip2px(getContext(), isHorizontal ? 3 : 2);
        getBinding().layoutGesture.progressBrightness.getLayoutParams().width = UiUtils.dip2px(getContext(), isHorizontal ? 161 : 90);

        // 3.纵向音量手势
        getBinding().layoutGesture.llyGestureVolume.getLayoutParams().height = UiUtils.dip2px(getContext(), isHorizontal ? 49 : 27);
        getBinding().layoutGesture.llyGestureVolume.getLayoutParams().width = UiUtils.dip2px(getContext(), isHorizontal ? 223 : 125);

        // 设置字体大小音量图标
        getBinding().layoutGesture.itvGestureVolume.setTextSize(isHorizontal ? 25 : 14);

        // 音量进度条
        getBinding().layoutGesture.progressVolume.getLayoutParams().height = UiUtils.dip2px(getContext(), isHorizontal ? 3 : 2);
        getBinding().layoutGesture.progressVolume.getLayoutParams().width = UiUtils.dip2px(getContext(), isHorizontal ? 161 : 90);

        // Landscape hides only the navigation bar while the controller shows, otherwise both bars.
        // Portrait shows both bars while the controller shows, otherwise only the status bar, on a
        // transparent status bar with a white navigation bar.
        if (getActivity() != null) {
            if (isHorizontal) {
                ImmersionBar.with(this)
                        .reset()
                        .hideBar(getBinding().layoutPlayer.playerController.isShowing() ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_HIDE_BAR)
                        .init();
            } else {
                ImmersionBar.with(this)
                        .reset()
                        .hideBar(getBinding().layoutPlayer.playerController.isShowing() ? BarHide.FLAG_SHOW_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                        .transparentStatusBar()
                        .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                        .navigationBarDarkIcon(true)
                        .init();
            }
        }
    }

    /**
     * 初始化页面及播放器相关的监听
     */
    private void initPlayerListeners() {
        // Maps the app bar offset to toolbar colors. Past half the scroll range the toolbar fades
        // in white and the title in the base color. At offset 0 the icons are white and the title
        // hidden. In between the white icons fade out over a dark gradient.
        getBinding().appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            this.verticalOffset = verticalOffset;

            // Example: with range 400 and offset -300, 600 > 400, so both the toolbar background
            // and the title get alpha 0.75.
            if (Math.abs(verticalOffset) * 2 > appBarLayout.getTotalScrollRange()) {
                getBinding().toolbar.setBackgroundColor(getPresenter().changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange()));
                toolbarTextColor = ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level1_base_color), (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
                getBinding().tvCourseTitle.setTextColor(toolbarTextColor);

                // initImmersionBar is called only when statusBarDark flips, not on every offset
                // frame.
                if (!statusBarDark) {
                    statusBarDark = true;
                    initImmersionBar();
                }
            } else if (verticalOffset == 0) {
                toolbarTextColor = Color.WHITE;
                getBinding().tvCourseTitle.setTextColor(Color.TRANSPARENT);
            } else {
                // Example: with range 400 and offset -100 the icons get white at alpha 1 - 0.25 =
                // 0.75.
                toolbarTextColor = ColorUtils.changeAlpha(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white), 1 - (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange());
                getBinding().tvCourseTitle.setTextColor(Color.TRANSPARENT);
                getBinding().toolbar.setBackgroundResource(R.drawable.shape_gradient_ver_black_top);

                if (statusBarDark) {
                    statusBarDark = false;
                    initImmersionBar();
                }
            }

            // Icons are recolored on every offset change, whichever branch set the color.
            getBinding().itvBack.setTextColor(toolbarTextColor);
            getBinding().itvShare.setTextColor(toolbarTextColor);
        });

        ((PolyvVideoViewListenerEvent) getBinding().layoutPlayer.videoView).setOnPreparedListener(() -> {
            // The first prepare after the toolbar was shown undoes the app bar collapse, sets the
            // scroll flags to SNAP alone and hides the toolbar. It then returns the status bar to
            // light mode and blocks dragging of the app bar while the player is in use.
            if (getBinding().toolbar.getVisibility() == View.VISIBLE) {
                getBinding().collapsingToolbar.offsetTopAndBottom(Math.abs(verticalOffset));
                verticalOffset = 0;

                ((AppBarLayout.LayoutParams) getBinding().collapsingToolbar.getLayoutParams())
                        .setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

                getBinding().toolbar.setVisibility(View.GONE);

                if (statusBarDark) {
                    statusBarDark = false;
                    initImmersionBar();
                }

                // The drag block is added only when the app bar already has a Behavior; when none
                // exists a new one is installed but gets no callback in this pass.
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) getBinding().appbar.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                if (behavior == null) {
                    params.setBehavior(new AppBarLayout.Behavior());
                }
                if (behavior != null) {
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }
            }

            // Binds the prepared view to the controller, then seeks to playPosition: 0 after
            // playVideo, or the position saved in onPause or synced from the controller.
            getBinding().layoutPlayer.playerController.preparedView(getBinding().layoutPlayer.videoView, videoTitle);
            getBinding().layoutPlayer.tvAudioTitle.setText(videoTitle);
            getBinding().layoutPlayer.videoView.seekTo(playPosition);

            LogUtils.logD("getBinding().videoView-->视频已准备好马上进入播放回调");

            getBinding().layoutPlayer.videoView.setAspectRatio(0);
            toolbarTextColor = com.zenlavex.lib_base.R.color.white;
        });

        // onPlay marks orientation changes as allowed in the presenter and rechecks the network,
        // so a cellular connection without consent pauses the video right after it starts.
        getBinding().layoutPlayer.videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPause() {
                LogUtils.logD("getBinding().videoView-->视频暂停");
            }

            @Override
            public void onPlay() {
                // 播放中
                LogUtils.logD("getBinding().videoView-->视频播放");
                getPresenter().setChangeOrientation(true);

                handleNetworkState(false);
            }

            @Override
            public void onCompletion() {
                // 播放结束
                getBinding().layoutPlayer.videoView.pause();
                // On completion the progress bar is pinned to its maximum and the controller is
                // shown, so the user sees the ended state instead of a hidden controller.
                getBinding().layoutPlayer.playerController.setProgressMax();
                getBinding().layoutPlayer.playerController.show();
            }
        });

        // 注册视频播放过程中出现异常时的监听器
        getBinding().layoutPlayer.videoView.setOnVideoPlayErrorListener((IPolyvOnVideoPlayErrorListener2) polyvPlayError -> {
            // Disables the controller's screen-switch button so orientation cannot change on a
            // failed player.
            getBinding().layoutPlayer.playerController.findViewById(R.id.itv_screen_switch).setEnabled(false);

            String msg = PolyvErrorMessageUtils.getPlayErrorMessage(polyvPlayError);

            // 错误码30008时不弹出提示
            if (30008 != polyvPlayError && getBinding().layoutPlayer.videoView.getWindowToken() != null) {
                // The dialog is built only when the error code is not 30008 and the video view
                // still has a window token. Confirming finishes the host activity, and true is
                // returned either way.
                new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, msg, null, getString(R.string.dialog_confirm), aBoolean -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            }

            // 返回true，表示已处理该异常
            return true;
        });

        // 手势单击
        getBinding().layoutPlayer.videoView.setOnGestureClickListener((x, y) -> {
            // A single tap toggles the controller only during playback or after an exceptional
            // completion, so taps on an unloaded player do nothing.
            if (getBinding().layoutPlayer.videoView.isInPlaybackState() || getBinding().layoutPlayer.videoView.isExceptionCompleted()) {
                // 当播放器正常或者播放完成时才能有此手势
                getBinding().layoutPlayer.playerController.toggleVisibility();
            }
        });

        // 手势双击
        getBinding().layoutPlayer.videoView.setOnGestureDoubleClickListener(() -> {
            // A double tap toggles pause and resume, but not while the controller is locked.
            if (!getBinding().layoutPlayer.playerController.isNowLocked() && (getBinding().layoutPlayer.videoView.isInPlaybackState() || getBinding().layoutPlayer.videoView.isExceptionCompleted())) {
                // 当播放器正常或者播放完成时并且未锁屏状态才能有此手势
                getBinding().layoutPlayer.playerController.doPauseResume();
            }
        });

        // 播放器亮度手势
        getBinding().layoutPlayer.videoView.setOnGestureLeftUpListener((isStart, isEnd) -> {
            // Every gesture handler returns early while the controller is locked.
            if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

            LogUtils.logD(TAG, String.format("Gesture LeftUp %b %b brightness %d", isStart, isEnd, getBinding().layoutPlayer.videoView.getBrightness(getActivity())));

            // Each upward step on the left half adds 5 to brightness and clamps it at 100, so 97
            // becomes 100; the panel is hidden once isEnd arrives.
            int value = getBinding().layoutPlayer.videoView.getBrightness(getActivity()) + 5;

            if (value > 100) {
                // 最大亮度为100
                value = 100;
            }

            getBinding().layoutPlayer.videoView.setBrightness(getActivity(), value);

            if (value >= 0) {
                getBinding().layoutGesture.progressBrightness.setProgress(value);
            }

            // 只有在移动中才显示亮度指示器，移动结束后隐藏
            getBinding().layoutGesture.llyGestureBrightness.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });

        // 播放器亮度手势
        getBinding().layoutPlayer.videoView.setOnGestureLeftDownListener((isStart, isEnd) -> {
            if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

            LogUtils.logD(TAG, String.format("Gesture LeftDown %b %b brightness %d", isStart, isEnd, getBinding().layoutPlayer.videoView.getBrightness(getActivity())));

            // Each downward step lowers brightness by 5 and clamps at 0, so 3 becomes 0.
            int value = getBinding().layoutPlayer.videoView.getBrightness(getActivity()) - 5;

            if (value < 0) {
                // 最小亮度为0
                value = 0;
            }

            getBinding().layoutPlayer.videoView.setBrightness(getActivity(), value);
            getBinding().layoutGesture.progressBrightness.setProgress(value);

            // 只有在移动中才显示亮度指示器，移动结束后隐藏
            getBinding().layoutGesture.llyGestureBrightness.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });

        // 播放器音量手势
        getBinding().layoutPlayer.videoView.setOnGestureRightUpListener((isStart, isEnd) -> {
            if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

            LogUtils.logD(TAG, String.format("Gesture RightUp %b %b volume %d", isStart, isEnd, getBinding().layoutPlayer.videoView.getVolume()));

            // Volume rises by 10 per step and clamps at 100; raising always shows the normal
            // volume icon because the result cannot be 0.
            int volume = getBinding().layoutPlayer.videoView.getVolume() + 10;

            if (volume > 100) {
                // 最大音量为100
                volume = 100;
            }

            getBinding().layoutGesture.itvGestureVolume.setText(getString(com.zenlavex.lib_base.R.string.ic_course_volume_circle));
            getBinding().layoutPlayer.videoView.setVolume(volume);

            if (volume >= 0) {
                getBinding().layoutGesture.progressVolume.setProgress(volume);
            }

            // 只有在移动中才显示音量指示器，移动结束后隐藏
            getBinding().layoutGesture.llyGestureVolume.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });

        // 播放器音量手势
        getBinding().layoutPlayer.videoView.setOnGestureRightDownListener((isStart, isEnd) -> {
            if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

            LogUtils.logD(TAG, String.format("Gesture RightDown %b %b volume %d", isStart, isEnd, getBinding().layoutPlayer.videoView.getVolume()));

            // Volume falls by 10 per step and clamps at 0, and the slashed icon is shown exactly
            // when the result is 0, so 5 goes to 0 with the mute icon.
            int volume = getBinding().layoutPlayer.videoView.getVolume() - 10;

            if (volume < 0) {
                // 最小音量为0
                volume = 0;
            }

            getBinding().layoutGesture.itvGestureVolume.setText(getString(volume == 0 ? com.zenlavex.lib_base.R.string.ic_course_volume_slash : com.zenlavex.lib_base.R.string.ic_course_volume_circle));
            getBinding().layoutPlayer.videoView.setVolume(volume);
            getBinding().layoutGesture.progressVolume.setProgress(volume);

            // 只有在移动中才显示音量指示器，移动结束后隐藏
            getBinding().layoutGesture.llyGestureVolume.setVisibility(isEnd ? View.GONE : View.VISIBLE);
        });

        // 手势左滑（快退）
        getBinding().layoutPlayer.videoView.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean isStart, int x, boolean isEnd) {
                // Swipe-left rewinds in 3000 ms steps, starting from the current position on the
                // first callback of a gesture. Example: from 10000 ms two steps give 4000 ms; at
                // duration 60000 the bar shows 4000*100/60000 = 6. The seek happens only on the
                // end callback.
                if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

                if (-1 == seekPosition) {
                    // 设置初始播放时间
                    seekPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
                }

                // On the end callback the stored target is clamped at 0, sought to, and the -1
                // sentinel is restored for the next gesture.
                if (isEnd) {
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }

                    // 快退至指定位置
                    getBinding().layoutPlayer.videoView.seekTo(seekPosition);
                    seekPosition = -1;
                } else {
                    // 快退3s
                    seekPosition -= 3000;

                    // Stepping clamps at 0, so 2000 ms minus 3000 ms shows 0 rather than a
                    // negative time.
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    LogUtils.logD("Gesture 播放器左右手势：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration() + " start：" + isStart + " end：" + isEnd);
                }

                if (!isEnd) {
                    // 设置进度条
                    getBinding().layoutGesture.tvGestureProgress.setText(PolyPlayerController.generateTime(seekPosition));

                    // The percentage is computed only for a positive duration, which avoids
                    // dividing by zero before the duration is known.
                    if (getBinding().layoutPlayer.videoView.getDuration() > 0) {
                        long pos = seekPosition * 100L / getBinding().layoutPlayer.videoView.getDuration();

                        getBinding().layoutGesture.progressGesture.setProgress((int) pos);
                    }
                }

                // 只有在移动中才显示进度指示器，移动结束后隐藏
                getBinding().layoutGesture.llyGestureProgress.setVisibility(isEnd ? View.GONE : View.VISIBLE);
            }
        });

        // 手势右滑（快进）
        getBinding().layoutPlayer.videoView.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean isStart, int x, boolean isEnd) {
                // Swipe-right mirrors the rewind handler: it adds 3000 ms per step, clamps to the
                // duration, and seeks only on the end callback before resetting the sentinel to
                // -1.
                if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

                if (-1 == seekPosition) {
                    // 设置初始播放时间
                    seekPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
                }

                if (isEnd) {
                    // Example: at 58500 ms of a 60000 ms video one step gives 61500, which is
                    // clamped to 60000.
                    if (seekPosition > getBinding().layoutPlayer.videoView.getDuration()) {
                        // 当快进位置到达播放结束位置时
                        seekPosition = getBinding().layoutPlayer.videoView.getDuration();
                    }

                    // 快进至指定位置
                    getBinding().layoutPlayer.videoView.seekTo(seekPosition);

                    LogUtils.logD("Gesture 播放器左右手势 seekTo：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration());

                    seekPosition = -1;
                } else {
                    seekPosition += 3000;

                    if (seekPosition > getBinding().layoutPlayer.videoView.getDuration()) {
                        // 当快进位置到达播放结束位置时
                        seekPosition = getBinding().layoutPlayer.videoView.getDuration();
                    }
                    LogUtils.logD("Gesture 播放器左右手势：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration() + " start：" + isStart + " end：" + isEnd);
                }

                if (!isEnd) {
                    // 设置进度条
                    getBinding().layoutGesture.tvGestureProgress.setText(PolyPlayerController.generateTime(seekPosition));

                    if (getBinding().layoutPlayer.videoView.getDuration() > 0) {
                        // seekPosition * 100L is computed in long, so large millisecond values do
                        // not overflow int before the division.
                        long pos = seekPosition * 100L / getBinding().layoutPlayer.videoView.getDuration();

                        LogUtils.logD("Gesture 播放器左右手势：" + seekPosition + "-------" + getBinding().layoutPlayer.videoView.getDuration());
                        getBinding().layoutGesture.progressGesture.setProgress((int) pos);
                    }
                }

                // 只有在移动中才显示进度指示器，移动结束后隐藏
                getBinding().layoutGesture.llyGestureProgress.setVisibility(isEnd ? View.GONE : View.VISIBLE);
            }
        });

        // In "video" mode a running GIF indicator is stopped and hidden. In "audio" mode a new GIF
        // is loaded from resources and started, and a load error is printed but the indicator is
        // still shown.
        getBinding().layoutPlayer.videoView.setOnChangeModeListener(mode -> {
            if ("video".equals(mode)) {
                // 停止
                if (null != getBinding().layoutPlayer.ivAudio.getDrawable() && getBinding().layoutPlayer.ivAudio.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) getBinding().layoutPlayer.ivAudio.getDrawable();
                    gifDrawable.stop();
                }

                getBinding().layoutPlayer.llyAudioPlayShow.setVisibility(View.GONE);
            } else if ("audio".equals(mode)) {
                // 开始
                try {
                    GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.play_audio_mode);
                    getBinding().layoutPlayer.ivAudio.setImageDrawable(gifDrawable);

                    if (null != getBinding().layoutPlayer.ivAudio.getDrawable() && getBinding().layoutPlayer.ivAudio.getDrawable() instanceof GifDrawable) {
                        GifDrawable gifDrawableStart = (GifDrawable) getBinding().layoutPlayer.ivAudio.getDrawable();
                        gifDrawableStart.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                getBinding().layoutPlayer.llyAudioPlayShow.setVisibility(View.VISIBLE);
            }
        });

        // 响应当前状态栏、导航栏的颜色
        getBinding().layoutPlayer.playerController.setOnControllerShowChangeListener((isShow, isPortrait) -> {
            // Sets the bars whenever the controller shows or hides. While shown it keeps the
            // status bar font in step with statusBarDark; the flags depend on the portrait flag
            // the controller passes.
            if (getActivity() != null) {
                if (isShow) {
                    ImmersionBar.with(this)
                            .reset()
                            .hideBar(isPortrait ? BarHide.FLAG_HIDE_NAVIGATION_BAR : BarHide.FLAG_SHOW_BAR)
                            .statusBarDarkFont(statusBarDark, 0.2f)
                            .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
                } else {
                    ImmersionBar.with(this)
                            .reset()
                            .hideBar(isPortrait ? BarHide.FLAG_HIDE_BAR : BarHide.FLAG_HIDE_STATUS_BAR)
                            .transparentStatusBar()
                            .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                            .navigationBarDarkIcon(true)
                            .init();
                }
            }
        });

        // 页面通用功能的监听
        // 后退按钮被点击时
        getBinding().layoutPlayer.playerController.setOnBackListener(() -> {
            // The controller's back button finishes the activity in portrait, returns to portrait
            // in landscape, and ignores other requested orientations such as unspecified.
            if (getActivity() != null) {
                switch (getActivity().getRequestedOrientation()) {
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                        getActivity().finish();
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        changeToPortrait(false);
                        break;
                    default:
                        break;
                }
            }
        });

        // 分享按钮被点击时
        getBinding().layoutPlayer.playerController.setOnShareListener(this::shareCourse);

        // 横竖屏切换时
        getBinding().layoutPlayer.playerController.setOnBoardChangeListener(new PolyPlayerController.OnBoardChangeListener() {
            // onPortrait requests landscape and onLandscape requests portrait, so change the
            // switch behavior by these bodies rather than by the callback names.
            @Override
            public void onPortrait() {
                changeToLandscape(false);
            }

            @Override
            public void onLandscape() {
                changeToPortrait(false);
            }
        });

        // 同步当前播放进度
        getBinding().layoutPlayer.playerController.setOnSynCurrentTimeListener(playTime -> playPosition = playTime);

        getBinding().layoutPlayer.playerController.setOnPlayTimeListener(playTime -> {
            // freePlayTime is compared after multiplying by 1000, so the controller times are in
            // milliseconds. Example: a 120 s preview ends at 120000 ms. A non-positive
            // freePlayTime means no limit.
            if (currentVideo.getFreePlayTime() > 0 && playTime >= (currentVideo.getFreePlayTime() * 1000L)) {
                // 当前已经达到课程可以试看的时间
                showTryEndState();
            }
        });

        // Seeking past the preview limit ends it as well, so the preview cannot be skipped by
        // dragging the progress bar.
        getBinding().layoutPlayer.playerController.setOnSeekChangeListener(position -> {
            if (currentVideo.getFreePlayTime() > 0 && position >= (currentVideo.getFreePlayTime() * 1000L)) {
                // 当前已经达到课程可以试看的时间
                showTryEndState();
            }
        });
    }

    /**
     * Styles the tab strip for the content pager: no divider color, a 3 dp by 19 dp green
     * indicator, green selected text and a 0.5 dp gray underline.
     */
    private void initTabIndicator() {
        //ViewPager指示器初始化
        getBinding().indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        getBinding().indicator.setDividerColor(0);
        getBinding().indicator.setDividerPadding(10);
        getBinding().indicator.setIndicatorHeight(UiUtils.dip2px(getContext(), 3));
        getBinding().indicator.setIndicatorWidth(UiUtils.dip2px(getContext(), 19));
        getBinding().indicator.setIndicatorColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_green1_color));
        getBinding().indicator.setTextColorSelected(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_green1_color));
        getBinding().indicator.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.common_level3_base_color));
        getBinding().indicator.setTextSize(UiUtils.dip2px(getContext(), 13));
        getBinding().indicator.setUnderlineColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.gray_f0f0f0));
        getBinding().indicator.setUnderlineHeight(UiUtils.dip2px(getContext(), 0.5f));
    }

    /**
     * Static helper called from the share listener that passes the channel id on to
     * recordShareChannel on the given fragment.
     */
    private static void trackShareResult(SpecialCourseDetailFragment specialCourseDetailFragment, String s) {
        specialCourseDetailFragment.recordShareChannel(s);
    }

    /**
     * Maps the share platform id to a numeric channel and sends a "share" tracking event. Unknown
     * ids keep -1 and send nothing, so only the three listed channels are recorded.
     */
    private void recordShareChannel(String shareChannel) {
        // 分享渠道：11：微信好友，12：朋友圈，100：复制链接
        int shareChannelValue = -1;

        if ("Wechat".equals(shareChannel)) {
            shareChannelValue = 11;
        } else if ("WechatMoments".equals(shareChannel)) {
            shareChannelValue = 12;
        } else if ("CopyLink".equals(shareChannel)) {
            shareChannelValue = 100;
        }

        if (shareChannelValue > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("share_channel", shareChannelValue);
            // 分享样式：0 默认
            params.put("share_style", 0);

            EventTrackingHelper
                    .newInstance(getContext())
                    .addEvent(this, "share", "course", "course_special_course_detail@share", params);
        }
    }

    /**
     * Opens the share dialog from the course share data. It needs the host to be a
     * SpecialCourseActivity, because of the cast, and warns instead when no share data has loaded.
     */
    private void shareCourse() {
        if (getActivity() != null) {
            if (mDetailEntity != null && mDetailEntity.getCourseShare() != null) {
                ShareHelper.shareLinkSimpleDialog((SpecialCourseActivity) getActivity(), mDetailEntity.getCourseShare().getUrl(), mDetailEntity.getCourseShare().getImage(),
                        mDetailEntity.getCourseShare().getTitle(), mDetailEntity.getCourseShare().getIntroduce(), new ShareHelper.OnSharePlatSelectedListener() {
                            @Override
                            public void onSharePlatSelected(String shareId) {
                                // 记录分享结果
                                trackShareResult(SpecialCourseDetailFragment.this, shareId);
                            }
                        }, null);
            } else {
                // 提示
                showIconToastWarning(getString(R.string.toast_no_get_share_content));
            }
        }
    }

    /**
     * Starts the selected chapter. It releases the previous source and resets playPosition to 0 so
     * the prepared callback starts from the beginning. It prefers the vid at the controller's
     * current bit rate and falls back to the plain URL. With neither it warns and returns with the
     * cover still shown.
     */
    private void playVideo() {
        if (currentVideo != null) {
            getBinding().layoutPlayer.videoView.setNeedGestureDetector(true);

            getBinding().layoutPlayer.videoView.release(true);
            playPosition = 0;

            if (!TextUtils.isEmpty(currentVideo.getVid())) {
                // 有vid时按vid播放
                getBinding().layoutPlayer.videoView.setVid(currentVideo.getVid(), getBinding().layoutPlayer.playerController.mNowBitRate, false);
            } else if (!TextUtils.isEmpty(currentVideo.getVideoUrl())) {
                // 无vid时按视频地址播放
                getBinding().layoutPlayer.videoView.setVideoPath(currentVideo.getVideoUrl());
            } else {
                // 提示
                showIconToastWarning(getString(R.string.toast_no_video_source_information_is_obtained));
                return;
            }

            // The cover state is hidden only after a source was set, and the play_start event is
            // sent only in that case.
            getBinding().layoutState.clyState.setVisibility(View.GONE);

            Map<String, Object> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("video_id", currentVideo.getId());

            EventTrackingHelper
                    .newInstance(getContext())
                    .addEvent(this, "play_start", "course", "course_special_course_detail@play_start", params);
            // Clears the floating player and registers this page's media button receiver, so only
            // one player reacts to playback and media keys.
            FloatPlayManager.getInstance().clearPlayAndData(true);
            MediaButtonReceiverUtils.getInstance(getContext()).addMediaButtonReceiver();
        }
    }

    /**
     * Prepares the controller, the player and the tab pager. Toolbar height becomes 40 dp plus the
     * status bar height when that is positive; for example 40 dp at 3x density plus 72 px gives
     * 192 px.
     */
    private void initView() {
        // 控制器初始化及相关配置
        getBinding().layoutPlayer.playerController.init(getContext(), getBinding().layoutPlayer.videoView);

        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            params.height = UiUtils.dip2px(getContext(), 40) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(params);

            getBinding().layoutPlayer.playerController.setTitleAndBottomControlSize();
        }

        // Player configuration: the controller and loading indicator are attached, teaser and
        // gestures are enabled, auto-continue is off, and seek type 1 and aspect ratio 0 are set.
        // playVideo depends on these before any source is set.
        getBinding().layoutPlayer.videoView.setMediaController(getBinding().layoutPlayer.playerController);
        getBinding().layoutPlayer.videoView.setPlayerBufferingIndicator(getBinding().layoutPlayer.progressLoading);
        getBinding().layoutPlayer.videoView.setOpenTeaser(true);
        getBinding().layoutPlayer.videoView.setNeedGestureDetector(true);
        getBinding().layoutPlayer.videoView.setAutoContinue(false);
        getBinding().layoutPlayer.videoView.setSeekType(1);
        getBinding().layoutPlayer.videoView.setAspectRatio(0);

        // Keeps the screen awake while the page is shown; onResume adds the flag again.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Captured before any orientation change so portrait can later restore the layout height.
        videoHeight = getBinding().layoutPlayer.clyPlayer.getLayoutParams().height;
        screenWidth = ScreenUtils.getScreenWidth(getContext());

        // Uses the child fragment manager so the tab pages belong to this fragment;
        // updateDetailData reads the outline page at index 1.
        tabAdapter = new SpecialCourseTabAdapter(getChildFragmentManager());
        getBinding().lvpContent.setAdapter(tabAdapter);
        getBinding().indicator.setViewPager(getBinding().lvpContent);
        initTabIndicator();
    }

    /**
     * Presenter callback after a favorite toggle. On success it stores the new state, recolors the
     * icon red or gray and shows a toast; on failure the server message is used when present,
     * otherwise a default text chosen by the requested state.
     */
    @Override
    public void changeFavoriteResult(boolean isFavorite, boolean isSuccess, String message) {
        closeLoadingDialog();

        if (isSuccess) {
            favorited = isFavorite;

            getBinding().layoutBottom.itvFavorite.setTextColor(ContextCompat.getColor(getContext(), favorited ? com.zenlavex.lib_base.R.color.common_red1_color : com.zenlavex.lib_base.R.color.gray_919191));
            getBinding().layoutBottom.itvFavorite.setText(favorited ? getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect_fill) : getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect));

            showIconToastOk(getString(isFavorite ? R.string.toast_collect_success : R.string.toast_cancel_collect_success));
        } else {
            showIconToastError(TextUtils.isEmpty(message) ? getString(isFavorite ? R.string.toast_collect_fail : R.string.toast_cancel_collect_fail) : message);
        }
    }

    /**
     * Switches to full-screen landscape; isAuto picks reverse landscape, otherwise normal
     * landscape. The tabs and bottom bar are hidden, and the player, gesture and state layers get
     * the full width and a height of screenWidth. It does nothing while the controller is locked.
     */
    @Override
    public void changeToLandscape(boolean isAuto) {
        // 锁屏时不切换
        if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

        if (getActivity() != null) {
            getActivity().setRequestedOrientation(isAuto ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            adjustLayoutForOrientation(true);

            getBinding().lvpContent.setVisibility(View.GONE);
            getBinding().indicator.setVisibility(View.GONE);

            // The cutout mode is changed only on API 28 and above and only when a notch is
            // detected.
            if (getActivity() != null && NotchUtils.hasNotchInScreen(getActivity()) && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = 2;
                getActivity().getWindow().setAttributes(lp);
            }

            // 展开全屏模式
            getBinding().layoutBottom.llyBottom.setVisibility(View.GONE);

            // The extra share icon is hidden only when power type is 1, mirroring
            // changeToPortrait.
            if (distributionEntity != null && 1 == distributionEntity.getPowerType()) {
               getBinding().ivShareEx.setVisibility(View.GONE);
            }

            // A single params object is shared by the three overlay layers so they stay the same
            // size; -1 is MATCH_PARENT width.
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(-1, screenWidth);

            getBinding().layoutPlayer.clyPlayer.setLayoutParams(params);
            getBinding().layoutGesture.clyGesture.setLayoutParams(params);
            getBinding().layoutState.clyState.setLayoutParams(params);
            // The controller is hidden after the switch so it is not drawn with the old layout
            // size.
            getBinding().layoutPlayer.playerController.hide();

            getBinding().layoutPlayer.llyAudioPlayShow.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Returns to portrait: isAuto picks reverse portrait, otherwise normal portrait. The tabs,
     * bottom bar and share icon come back, and the overlays get the stored portrait height. It
     * does nothing while the controller is locked.
     */
    @Override
    public void changeToPortrait(boolean isAuto) {
        // 锁屏时不切换
        if (getBinding().layoutPlayer.playerController.isNowLocked()) return;

        if (getActivity() != null) {
            getActivity().setRequestedOrientation(isAuto ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            adjustLayoutForOrientation(false);

            getBinding().lvpContent.setVisibility(View.VISIBLE);
            getBinding().indicator.setVisibility(View.VISIBLE);

            // Unlike landscape, portrait sets the cutout mode on API 28 and above whether or not a
            // notch is detected.
            if (getActivity() != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = 1;
                getActivity().getWindow().setAttributes(lp);
            }

            // 退出全屏模式
            getBinding().layoutBottom.llyBottom.setVisibility(View.VISIBLE);

            if (distributionEntity != null && 1 == distributionEntity.getPowerType()) {
                getBinding().ivShareEx.setVisibility(View.VISIBLE);
            }

            if (videoHeight <= 0) {
                // Example: screenWidth 1080 gives 1080 * 0.5625 = 607.5, cast to 607 px, a 16:9
                // frame.
                videoHeight = (int) (0.5625f * screenWidth);
            }

            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(-1, videoHeight);

            getBinding().layoutPlayer.clyPlayer.setLayoutParams(params);
            getBinding().layoutGesture.clyGesture.setLayoutParams(params);
            getBinding().layoutState.clyState.setLayoutParams(params);
            getBinding().layoutPlayer.playerController.hide();

            getBinding().layoutPlayer.llyAudioPlayShow.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Presenter callback after enrollment; on success the host activity is told so it can reload
     * the page state, and on failure the server message or a retry text is shown.
     */
    @Override
    public void enrollmentResult(boolean isSuccess, String message) {
        closeLoadingDialog();

        if (isSuccess) {
            showIconToastOk(getString(R.string.toast_sign_up_success));

            if (getActivity() instanceof SpecialCourseActivity) {
                ((SpecialCourseActivity) getActivity()).enrollmentSuccess();
            }
        } else {
            showIconToastError(TextUtils.isEmpty(message) ? getString(R.string.toast_sign_up_fail_please_retry) : message);
        }
    }

    /**
     * Applies the base bar style with a transparent status bar, dark font only while statusBarDark
     * is set, and a white navigation bar with dark icons.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(statusBarDark, 0.1f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Only stores the distribution data; the bottom bar changes on the next updateDetailData, so
     * callers must send it before the detail data to see it applied.
     */
    public void notifyDistribution(DetailShareDistributionEntity detailShareDistributionEntity) {
        this.distributionEntity = detailShareDistributionEntity;
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Hides the controller on any configuration change so it is shown again fresh at the new
        // size.
        getBinding().layoutPlayer.playerController.hide();
    }

    /**
     * Releases the player, controller and media session, then sends the read event with the summed
     * foreground time and pageStartTime. The event is skipped when courseId was not positive.
     */
    @Override
    public void onDestroy() {
        // 回收播放资源
        getBinding().layoutPlayer.videoView.destroy();
        getBinding().layoutPlayer.playerController.destroy();
        MediaButtonReceiverUtils.getInstance(getContext()).releaseMediaSession();

        if(courseId > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("course_id", courseId);
            params.put("spend_time", otherTotalTime);

            EventTrackingHelper
                    .newInstance(getContext())
                    .addEvent(this, "read", "course", "course_special_course_detail", pageStartTime, params);
        }

        super.onDestroy();
    }

    /**
     * Called by the host for key presses. It returns true when back was handled here: ignored
     * while locked, or used to leave landscape. Portrait returns false so the host goes back, and
     * opens the main screen first when the page came from the welcome ad.
     */
    public boolean onKeyDown(int keyCode) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (getBinding().layoutPlayer.playerController.isNowLocked()) {
                //当锁屏时，后退键无用
                return true;
            } else if (getBinding().layoutPlayer.playerController.isScreenPortrait()) {
                // 当前为竖屏状态
                if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                    ARouterHelper.getInstance().startActivity("/App/Main");
                }

                return false;
            } else {
                changeToPortrait(false);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The position saved here is sought to on the next prepare.
        playPosition = getBinding().layoutPlayer.videoView.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the start of a foreground interval that onStop adds to otherTotalTime.
        resumeTime = System.currentTimeMillis();

        // Showing the controller when paused lets the user resume right after returning.
        if (getBinding().layoutPlayer.videoView.isPauseState() && getBinding() != null) {
            getBinding().layoutPlayer.playerController.show();
        }

        if (getActivity() != null) {
            getActivity().getWindow()
                    .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Example: resumed at 1000 ms and stopped at 31000 ms adds 30000 ms to the total.
        otherTotalTime += (System.currentTimeMillis() - resumeTime);

        LogUtils.logE("mOtherTotalTime：" + otherTotalTime);
    }

    /**
     * Reads the intent extras first, because the listeners and the enrollment and buy paths use
     * courseId, then builds the views, listeners and RxBus subscriptions in that order.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
            fromSource = getActivity().getIntent().getStringExtra("from");
        }

        initView();

        initPlayerListeners();

        subscribeRxEvents();

        // 记录页面最后显示的位置
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == com.zenlavex.course.R.id.itv_back) {
            // 后退按钮
            if (getActivity() != null) {
                // The toolbar back button does the same as the controller's back, but in portrait
                // it also opens the main screen for welcome-ad launches.
                switch (getActivity().getRequestedOrientation()) {
                    case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")) {
                            ARouterHelper.getInstance().startActivity("/App/Main");
                        }
                        getActivity().finish();
                        break;
                    case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                        changeToPortrait(false);
                        break;
                    default:
                        break;
                }
            }
        } else if (id == com.zenlavex.course.R.id.itv_share) {
            // 分享按钮
            shareCourse();
        } else if (id == com.zenlavex.course.R.id.tv_share_distribution || id == com.zenlavex.course.R.id.iv_share_ex) {
            // 分销按钮
        } else if (id == com.zenlavex.course.R.id.lly_favorite) {
            // 收藏按钮
            if (QdAppUtils.checkLogin()) {
                // favorited is sent as the current state; the new state comes back in
                // changeFavoriteResult.
                getPresenter().changeFavorite(courseId, favorited);
            }
        } else if (id == com.zenlavex.course.R.id.tv_study_play) {
            // The try-end button enrolls when the course can already be watched; otherwise
            // subtypes 6 or 9 lead to membership and any other subtype to the single-course
            // purchase. It needs mDetailEntity to be set.
            if (mDetailEntity.isCanWatch()) {
                // 立即报名
                if (QdAppUtils.checkLogin()) {
                    EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@study");
                    getPresenter().enrollment(courseId);
                }
            } else {
                if (6 == mDetailEntity.getCourse().getCourseSubType() || 9 == mDetailEntity.getCourse().getCourseSubType()) {
                    // 开通会员
                    openMemberPage();
                } else {
                    // 购买产品
                    if (QdAppUtils.checkLogin()) {
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@buy");
                        UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                        ScenesJumpHelper.buyCourse(courseId, -1);
                    }
                }
            }
        } else if (id == com.zenlavex.course.R.id.tv_study) {
            // 立即学习（报名）
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@study");
                getPresenter().enrollment(courseId);
            }
        } else if (id == com.zenlavex.course.R.id.tv_buy) {
            // Purchase passes -1 as the second argument, while a group purchase passes its subject
            // id.
            if (QdAppUtils.checkLogin()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@buy");
                UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                ScenesJumpHelper.buyCourse(courseId, -1);
            }
        } else if (id == com.zenlavex.course.R.id.tv_open_member) {
            openMemberPage();
        } else if (id == com.zenlavex.course.R.id.lly_distribution_state) {
            // Only logged-in users reach the distribution flows, which read distributionEntity
            // without a null check.
            if (QdAppUtils.checkLogin()) {
                handleDistributionClick();
            }
        }
    }

    /**
     * Dispatches on the distribution type. Type 1 opens the invitation cards for free study, type
     * 2 starts a price cut or buys once it has started, type 3 opens the like status while likes
     * remain, and type 4 joins or shares a group.
     */
    private void handleDistributionClick() {
        switch (distributionEntity.getType()) {
            case 1: {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@share_free");
                ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards", "courseId", courseId, "showType", 0,
                        "subjectType", 1, "freeDay", distributionEntity.getInfo().getFreeDay());
                break;
            }
            case 2: {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@share_reduce");

                if (distributionEntity.getInfo() != null) {
                    if (distributionEntity.getInfo().getState() == 0) {
                        // 发起减价分享
                        ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards", "courseId", courseId, "showType", 0,
                                "subjectType", 2, "price", distributionEntity.getInfo().getPrice());
                    } else if (1 == distributionEntity.getInfo().getState()) {
                        // 已发起减价，点击即为购买
                        UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                        ScenesJumpHelper.buyCourse(courseId, -1);
                    }
                }
                break;
            }
            case 3: {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@share_call");

                if (distributionEntity.getInfo() != null) {
                    // The like page opens only while the collected count is below the total;
                    // otherwise the click does nothing.
                    if (distributionEntity.getInfo().getReadyCallCount() < distributionEntity.getInfo().getTotalCall()) {
                        // 还可以集赞
                        ARouterHelper.getInstance().startActivity("/Distribution/CourseCallStatus", "courseId", courseId, "freeDay", distributionEntity.getInfo().getFreeDay());
                        break;
                    }
                }
                break;
            }
            case 4: {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@share_group");

                if (distributionEntity.getInfo() != null) {
                    if (distributionEntity.getInfo().getState() == 0) {
                        // 尚未参团
                        UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                        // Joining a group buys with the group's subject id. Sharing is offered
                        // only in state 1 with members still missing, which matches the label
                        // updateDistributionButtons shows.
                        ScenesJumpHelper.buyCourse(courseId, distributionEntity.getInfo().getSubjectId());
                    } else if (1 == distributionEntity.getInfo().getState() && distributionEntity.getInfo().getLastGroupCount() > 0) {
                        // 已经参团且尚可以分享拼团
                        ARouterHelper.getInstance().startActivity("/Distribution/CourseGroupStatus", "courseId", courseId
                                , "subjectId", distributionEntity.getInfo().getSubjectId());
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Shows the free-study share result with the free days from distributionEntity. The span
     * arguments 10 and 2 are fixed, unlike the reduction dialog, which passes the price length.
     */
    public void showFreeOkDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, referenceObjects) -> {
                    String tip = getResources().getString(R.string.share_success_free_study_days);
                    TextView tvResult = (TextView) viewHolder.getView(com.zenlavex.course.R.id.tv_share_result);
                    // When distributionEntity is null the result text keeps its layout default.
                    if (distributionEntity != null) {
                        StringUtils.setTextSpanString(tvResult, String.format(tip, distributionEntity.getInfo().getFreeDay()), 10, 2,
                                ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_2EAB23));
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.course.R.layout.dialog_share_free_ok))
                .show();
    }

    /**
     * Shows the price-cut result with the price highlighted; price must be non-null because its
     * length sets the span. Its buy button asks for login and buys at the normal price, and the
     * dialog closes whether or not the user is logged in.
     */
    public void showReductionOkDialog(String price) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, referenceObjects) -> {
                    String tip = getResources().getString(R.string.share_reduction_ok_tips);
                    TextView tvResult = (TextView) viewHolder.getView(com.zenlavex.course.R.id.tv_share_result);
                    StringUtils.setTextSpanString(tvResult, String.format(tip, price), 10, price.length()
                            , ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.green_2EAB23));
                })
                .addOnClickListener(com.zenlavex.course.R.id.tv_go_buy_course)
                .setOnViewClickListener((viewHolder, view, popupView) -> {
                    if (com.zenlavex.course.R.id.tv_go_buy_course == view.getId()) {
                        if (QdAppUtils.checkLogin()) {
                            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_special_course_detail@dialog_buy_course");
                            ScenesJumpHelper.buyCourse(courseId, -1);
                        }
                        popupView.dismiss();
                    }

                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.course.R.layout.dialog_share_reduction_ok))
                .show();
    }

    /**
     * Tells the base fragment to apply immersion bar setup, which uses the initImmersionBar
     * override here.
     */
    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    /**
     * Creates the presenter that performs favorite and enrollment requests and reports back
     * through this view.
     */
    @Override
    protected SpecialCourseDetailContract.Presenter createPresenter() {
        return new SpecialCourseDetailContract.Presenter(this);
    }

    /**
     * Inflates the binding that every getBinding() call in this class reads.
     */
    @Override
    public FragSpecialCourseDetailBinding initViewBinding() {
        return FragSpecialCourseDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Routes the toolbar, try-end and bottom bar clicks to onClick. The distribution share views
     * are not registered here, so their branch in onClick only runs if registered elsewhere.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();

        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);

        // 详情页面相关事件的监听
        getBinding().layoutState.tvStudyPlay.setOnClickListener(this);

        getBinding().layoutBottom.llyFavorite.setOnClickListener(this);
        getBinding().layoutBottom.tvStudy.setOnClickListener(this);
        getBinding().layoutBottom.tvBuy.setOnClickListener(this);
        getBinding().layoutBottom.tvOpenMember.setOnClickListener(this);
        getBinding().layoutBottom.llyDistributionState.setOnClickListener(this);
    }

    /**
     * Applies the detail payload: title, cover, outline and PPT data in tab 1, the try tag, the
     * favorite icon and the bottom action buttons. A null payload changes nothing.
     */
    public void updateDetailData(SpecialCourseDetailEntity data) {
        if (data != null) {
            mDetailEntity = data;
            getBinding().tvCourseTitle.setText(data.getCourse().getName());

            ImageLoaderUtils.loadImage(data.getCourse().getCoverUrl(), getBinding().layoutState.ivCover, R.drawable.loading_bg_big);

            // The outline is filled only when tab index 1 is a SpecialCourseOutlineFragment; the
            // try tag check runs inside that branch.
            if (tabAdapter != null && tabAdapter.getItem(1) instanceof SpecialCourseOutlineFragment) {
                ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).setDirectoryData(data.getDirectory(), null);
                ((SpecialCourseOutlineFragment) tabAdapter.getItem(1)).setPptData(data.getPptList(), data.isCanWatch(),
                        6 == data.getCourse().getCourseSubType() || 9 == data.getCourse().getCourseSubType());

                // 试看标识需要单独处理
                if (!ArrayUtils.isEmpty(data.getDirectory())) {
                    // The tag is shown when any chapter video has a positive free time; the break
                    // only leaves the inner loop, which does not change the result.
                    for (int i = 0; i < data.getDirectory().size(); i++) {
                        List<DirectoryBean.VideosBean> videoList = data.getDirectory().get(i).getVideos();
                        if (!ArrayUtils.isEmpty(videoList)) {
                            for (int j = 0; j < videoList.size(); j++) {
                                if (videoList.get(j).getFreePlayTime() > 0) {
                                    getBinding().tvTryTag.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            // 课程被收藏状态
            favorited = data.isStar();
            // This path colors a starred icon yellow, while changeFavoriteResult colors it red, so
            // the color depends on which path last ran.
            getBinding().layoutBottom.itvFavorite.setTextColor(ContextCompat.getColor(getContext(), data.isStar() ? com.zenlavex.lib_base.R.color.common_yellow1_color : com.zenlavex.lib_base.R.color.gray_8C8C8C));
            getBinding().layoutBottom.itvFavorite.setText(data.isStar() ? getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect_fill) : getResources().getString(com.zenlavex.lib_base.R.string.ic_common_collect));

            // 购买相关UI
            getBinding().layoutBottom.tvStudy.setVisibility(View.GONE);
            // All four bottom buttons are hidden first so that exactly the ones chosen below end
            // up visible.
            getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
            getBinding().layoutBottom.tvOpenMember.setVisibility(View.GONE);
            getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);

            // 根据用户购买情况再次更新底部UI显示
            if (data.isCanWatch()) {
                // 已报名
                if (distributionEntity != null && distributionEntity.getType() > 0
                        && distributionEntity.getInfo() != null
                        && 2 == distributionEntity.getInfo().getState()) {
                    // 已经报名下方显示分销按钮
                    updateDistributionButtons();
                } else {
                    // An enrolled user sees distribution buttons only when the distribution info
                    // is in state 2; otherwise a plain study button appears.
                    getBinding().layoutBottom.tvStudy.setText(getString(R.string.learning_at_once));
                    getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                }
            } else {
                // 未报名
                if (6 == data.getCourse().getCourseSubType() || 9 == mDetailEntity.getCourse().getCourseSubType()) {
                    // 会员课
                    getBinding().layoutBottom.tvOpenMember.setText(getString(PmCacheHelper.getInstance().isUserLogin() ? R.string.open_members_free_study : R.string.member_free));
                    // For member courses not yet enrolled, only the membership button shows, with
                    // the text set by login state.
                    getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
                } else {
                    // 单品
                    getBinding().layoutBottom.tvBuy.setText(String.format("购买单课 ¥%s", data.getCourse().getCoursePrice().getDiscountPrice() > 0 && data.getCourse().getCoursePrice().getDiscountEndTime() > System.currentTimeMillis() ? data.getCourse().getCoursePrice().getDiscountPrice() : data.getCourse().getCoursePrice().getCoursePrice()));
                    // The discount price is shown when it is positive and its end time is still
                    // ahead; for example a discount of 9.9 ending later than now shows "购买单课 ¥9.9"
                    // instead of the list price.
                    getBinding().layoutBottom.tvBuy.setVisibility(View.VISIBLE);

                    // Next to the buy button, distribution data with a positive type and info
                    // takes the second slot; without it the membership button is offered there.
                    if (distributionEntity != null && distributionEntity.getType() > 0
                            && distributionEntity.getInfo() != null) {
                        // 分销类型
                        updateDistributionButtons();
                    } else {
                        // 显示开通会员按钮
                        updateOpenMemberButton();
                    }
                }
            }
        }
    }

}
