/*
 * Shows the detail page of a course with one or more class periods. It reads a course id from the
 * host activity's intent and asks the presenter for the detail; updateDetailData then picks a
 * selected class and fills the bottom action bar, header, intro video, description web view, price
 * block and package list. onClick routes each tap by view id to sharing, customer service,
 * sign-up, purchase, membership or distribution flows, and several of these open a bottom dialog
 * where the user can change the selected class. mDetailEntity, mSelectedClassBean and
 * selectedClassIndex are shared by all these paths, so bindClassList must run before the price and
 * dialog bindings read the selection. Two countdown timers, a video player gated by network
 * checks, RxBus subscriptions for payment and network events, and a visible-time counter are
 * cancelled or reported in onDestroy.
 */
package com.zenlavex.course.ui.skill;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnPlayPauseListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.constants.Constant;
import com.zenlavex.common.entity.course.skill.SkillCourseDetailEntity;
import com.zenlavex.common.entity.course.skill.VideoInfoBean;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.eventtracking.DataType;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.course.databinding.FragSkillCourseDetailBinding;
import com.zenlavex.course.ui.adapter.ClassPackagesRecomAdapter;
import com.zenlavex.course.ui.adapter.ClassPeriodRcyAdapter;
import com.zenlavex.course.ui.adapter.CoursePriceTagAdapter;
import com.zenlavex.course.ui.adapter.WillGroupRcyAdapter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.FastBlurUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.TimeUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;
import com.zenlavex.startschool.wxapi.WeChatHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 专栏课详情页
 */
public class SkillCourseDetailFragment extends BaseBindingFragment<SkillCourseDetailContract.Presenter, FragSkillCourseDetailBinding> implements SkillCourseDetailContract.UiView {
    /**
     * Read from the intent with -1 as the default when the extra is missing. Only a positive value
     * triggers the detail request, the retry and the read event sent in onDestroy.
     */
    private int classTypeId;                                                //课程详情id
    /**
     * Compared with "fromWelcomeAd" in the back handler to decide whether to start the main screen
     * before finishing.
     */
    private String fromPage;                                                //来源页面
    /**
     * Null until the first successful load and replaced on each later one. Several click handlers
     * check it before use.
     */
    public SkillCourseDetailEntity mDetailEntity;                            //专栏课详情
    /**
     * Reset to null at the start of updateDetailData, then set by bindClassList, by item taps in
     * the class dialog, or to the first class on demand in onClick. The price, dialog, group and
     * distribution bindings all read it.
     */
    public SkillCourseDetailEntity.ClassListBean mSelectedClassBean;        //选中的班级课
    /**
     * Kept in step with mSelectedClassBean as its position in getClassList(). It is passed to the
     * class dialog adapter as the item highlighted when the dialog opens.
     */
    private int selectedClassIndex = 0;                                     //选中的班级下标

    /**
     * Set only when the class model info has a video with a non-empty id. The start-play click,
     * setVideoListeners and playVideo all depend on it being non-null.
     */
    private VideoInfoBean videoInfo;

    /**
     * Captured when the fragment object is constructed, not when it becomes visible, and sent with
     * the read event on destroy.
     */
    private final long pageStartTime = System.currentTimeMillis();     //页面启动时间戳
    /**
     * Sum in milliseconds of every onResume-to-onStop span. For example, visible for 4000 ms,
     * hidden, then visible for 2500 ms gives 6500 at destroy.
     */
    private long otherTotalTime;                                       //页面显示累计时长
    /**
     * Start of the current visible span. onStop subtracts it from the current time.
     */
    private long resumeTime;                                           //页面显示时间戳

    /**
     * Holds the most recently built class dialog, so the group list tap can dismiss it after
     * starting a purchase.
     */
    private MyBasePopupView popupView;

    /**
     * Kept apart from the dialog timer so that restarting one never cancels the other.
     * startCountdown picks the slot by comparing the target TextView with the page's countdown
     * view.
     */
    private CountDownTimer priceCountdownTimer;                        //页面价格倒计时
    /**
     * Holds the countdown that writes into the class dialog's tv_countdown. startCountdown treats
     * any TextView other than the page one as a dialog target.
     */
    private CountDownTimer dialogCountdownTimer;                       //弹窗价格倒计时

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    protected SkillCourseDetailContract.Presenter createPresenter() {
        return new SkillCourseDetailContract.Presenter(this);
    }

    @Override
    public FragSkillCourseDetailBinding initViewBinding() {
        return FragSkillCourseDetailBinding.inflate(getLayoutInflater());
    }

    /**
     * Makes the status bar transparent with light icons so the header image shows under the
     * toolbar. The navigation bar stays white with dark icons.
     */
    @Override
    public void initImmersionBar() {
        //重置沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(com.zenlavex.lib_base.R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both values come from the host activity's intent rather than fragment arguments. Without
        // an activity, classTypeId keeps its field default of 0, so no request is made.
        if (null != getActivity()) {
            classTypeId = getActivity().getIntent().getIntExtra("classTypeId", -1);
            fromPage = getActivity().getIntent().getStringExtra("from");
        }
        // Non-positive ids skip the request, so the page stays without data. The initial load
        // passes true; the payment refresh passes false.
        if (classTypeId > 0) {
            getPresenter().getSkillCourseDetail(classTypeId, true);
        }
        // View setup, the AppBar listener and the event subscriptions are done once per view
        // creation.
        initView();
        bindAppBarListener();
        subscribeRxEvents();    //订阅事件
    }


    /**
     * 初始化视图
     */
    private void initView() {
        // When a status bar height is known, the toolbar is padded down by it and made 52dp plus
        // that height tall, so its content sits below the transparent status bar. For example, a
        // 72 px status bar with dip2px(52) of 156 px gives a 228 px toolbar with 12dp of bottom
        // padding.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, UiUtils.dip2px(getContext(), 12));
            // The cast requires the toolbar's parent to be a FrameLayout; any other parent type
            // would throw ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getBinding().toolbar.getLayoutParams();
            layoutParams.height = UiUtils.dip2px(getContext(), 52) + StatusBarUtils.getStatusBarHeight();
            getBinding().toolbar.setLayoutParams(layoutParams);
        }
        // Prepares the description web view that bindClassModelInfo later fills with HTML.
        getBinding().webCourseDes.initConfigs();
        // The bottom bar's favorite slot is reused as a consult entry: an icon-font glyph plus the
        // label 咨询. Its tap opens the chat link in onClick.
        getBinding().layoutBottom.itvFavorite.setText(getString(com.zenlavex.lib_base.R.string.ic_common_message_more));
        getBinding().layoutBottom.tvFavorite.setText("咨询");
    }

    /**
     * 监听 AppBarLayout 滚动事件
     */
    private void bindAppBarListener() {
        // verticalOffset is 0 when the AppBarLayout is fully expanded and grows more negative
        // while it collapses, so its absolute value measures how far the header has scrolled.
        getBinding().appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //当前距离顶部的偏移量超过总滚动范围的三分之一时，才显示标题
            if (Math.abs(verticalOffset) * 3 > appBarLayout.getTotalScrollRange()) {
                getBinding().tvSkillCourseTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                // A second, stricter threshold: the blurred cover appears only past two thirds of
                // the range. With a range of 600, offset -150 keeps the title transparent, -250
                // shows the white title without blur, and -450 shows both.
                if (Math.abs(verticalOffset) * 1.5f > appBarLayout.getTotalScrollRange()) {
                    getBinding().layoutSkillHeader.ivCoverBlur.setVisibility(View.VISIBLE);
                } else {
                    getBinding().layoutSkillHeader.ivCoverBlur.setVisibility(View.GONE);
                }
            } else {
                // Below the first threshold both effects are reset, so scrolling back up restores
                // the expanded look.
                getBinding().layoutSkillHeader.ivCoverBlur.setVisibility(View.GONE);
                getBinding().tvSkillCourseTitle.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.transparent));
            }
        });
    }

    /**
     * 初始化播放控件
     */
    private void initVideoPlayer() {
        // Links the controller and the video view both ways: the controller is initialised with
        // the view, and the view gets the controller as its media controller plus a loading
        // indicator for buffering.
        getBinding().layoutSkillTutorialVideo.playerController.init(getContext(), getBinding().layoutSkillTutorialVideo.videoView);
        getBinding().layoutSkillTutorialVideo.playerController.setInstantSeeking(false);
        getBinding().layoutSkillTutorialVideo.videoView.setMediaController(getBinding().layoutSkillTutorialVideo.playerController);
        getBinding().layoutSkillTutorialVideo.videoView.setPlayerBufferingIndicator(getBinding().layoutSkillTutorialVideo.progressLoading);
        getBinding().layoutSkillTutorialVideo.videoView.setOpenTeaser(true);
        getBinding().layoutSkillTutorialVideo.videoView.setNeedGestureDetector(true);
        getBinding().layoutSkillTutorialVideo.videoView.setAutoContinue(false);
        getBinding().layoutSkillTutorialVideo.videoView.setSeekType(1);

        getBinding().layoutSkillTutorialVideo.videoView.setAspectRatio(0);

        // Keeps the host window's screen on once a playable video is bound, not only while it
        // plays.
        if (getActivity() != null) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置播放监听
     */
    private void setVideoListeners() {
        // Without video info there is nothing to play, so no listeners are attached.
        // bindClassModelInfo sets videoInfo just before calling this.
        if (videoInfo == null) {
            return;
        }

        //视频准备完成
        ((PolyvVideoViewListenerEvent) getBinding().layoutSkillTutorialVideo.videoView).setOnPreparedListener(() -> {
            // Once a source is prepared, the controller is refreshed from the view and the
            // aspect-ratio mode from initVideoPlayer is applied again.
            LogUtils.logD("getBinding().videoView-->视频已准备好马上进入播放回调");
            getBinding().layoutSkillTutorialVideo.playerController.preparedView(getBinding().layoutSkillTutorialVideo.videoView);
            getBinding().layoutSkillTutorialVideo.videoView.setAspectRatio(0);
        });
        //单击切换控制栏显示
        getBinding().layoutSkillTutorialVideo.videoView.setOnGestureClickListener((currentState, orientation) -> {
            // Taps toggle the controller only when the view is in a playback state or ended
            // abnormally; taps on an idle player do nothing.
            if (getBinding().layoutSkillTutorialVideo.videoView.isInPlaybackState() || getBinding().layoutSkillTutorialVideo.videoView.isExceptionCompleted()) {
                getBinding().layoutSkillTutorialVideo.playerController.toggleVisibility();
            }
        });
        //播放器控制条播放和暂停按钮监听
        getBinding().layoutSkillTutorialVideo.videoView.setOnPlayPauseListener(new IPolyvOnPlayPauseListener() {
            @Override
            public void onPlay() {
                LogUtils.logD("getBinding().videoView-->视频播放");
                // Every resume from the controller goes back through the network check with
                // autoPlay false. That path never calls playVideo, but it may pause on no network
                // or ask about cellular data.
                checkNetworkAndPlay(false);
            }

            @Override
            public void onPause() {
                LogUtils.logD("getBinding().videoView-->视频暂停");
            }

            @Override
            public void onCompletion() {
                // On completion the page returns to its start state: progress at max, controller
                // pinned visible, cover and start button shown again. The next tap therefore goes
                // through onClick and playVideo, which reloads the source.
                getBinding().layoutSkillTutorialVideo.videoView.pause();
                getBinding().layoutSkillTutorialVideo.playerController.setProgressMax();//进度条走到最大值
                getBinding().layoutSkillTutorialVideo.playerController.show();//控件条长显
                getBinding().layoutSkillTutorialVideo.itvStartPlay.setVisibility(View.VISIBLE);//重新显示开始键
                getBinding().layoutSkillTutorialVideo.ivPlayerCover.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 绑定专栏课信息
     */
    private void bindClassModelInfo(SkillCourseDetailEntity.ClassModelInfoBean classModelInfo) {
        // A null model info leaves the header, video and description untouched.
        if (classModelInfo != null) {

            //加载封面图
            ImageLoaderUtils.loadImage(classModelInfo.getClassImgUrl(), getBinding().layoutSkillHeader.ivCover, R.drawable.loading_bg_big);
            // The blurred backdrop is downloaded and blurred on a background worker. Both outcomes
            // go back to the UI thread through View.post before touching the ImageView.
            SingleTaskPool.execute(() -> {
                //加载高斯模糊背景
                Bitmap bitmap = FastBlurUtil.GetUrlBitmap(classModelInfo.getClassImgUrl(), 5);
                if (bitmap != null) {
                    getBinding().layoutSkillHeader.ivCoverBlur.post(() -> getBinding().layoutSkillHeader.ivCoverBlur.setImageBitmap(bitmap));
                } else {
                    // 处理下载的 bitmap 为 null 的情况
                    getBinding().layoutSkillHeader.ivCoverBlur.post(() -> ImageLoaderUtils.loadImage(classModelInfo.getClassImgUrl(), getBinding().layoutSkillHeader.ivCoverBlur, R.drawable.loading_bg_big));
                }
            });

            //绑定客服
            getBinding().layoutCs.clyCs.setVisibility(null != mDetailEntity.getCustomerService() ? View.VISIBLE : View.GONE);

            //视频播放器赋值
            if (null != classModelInfo.getVideoInfo() && !TextUtils.isEmpty(classModelInfo.getVideoInfo().getVideoId())) {
                // The video is used only when it has a non-empty id. The player is then
                // configured, listeners are attached, and the course cover is reused as the
                // poster.
                videoInfo = classModelInfo.getVideoInfo();
                initVideoPlayer();
                setVideoListeners();
                ImageLoaderUtils.loadImage(classModelInfo.getClassImgUrl(), getBinding().layoutSkillTutorialVideo.ivPlayerCover, R.drawable.loading_bg_big);
                getBinding().layoutSkillTutorialVideo.clyPlayer.setVisibility(View.VISIBLE);
            } else {
                // Courses without a usable video hide the whole player block.
                getBinding().layoutSkillTutorialVideo.clyPlayer.setVisibility(View.GONE);
            }

            if (null != getBinding()) {
                if (!TextUtils.isEmpty(classModelInfo.getClassDescription())) {
                    // Adds an inline max-width style to every img tag so images scale to the web
                    // view width. For example, <img src=a.png> becomes <img style=max-width:100%
                    // src=a.png>. An empty description leaves the web view unloaded.
                    String content = classModelInfo.getClassDescription().replace("<img", "<img style=max-width:100%");
                    getBinding().webCourseDes.loadDataOrUrl(content);
                }
            }
        }
    }

    /**
     * 价格 优惠倒计时
     * discountEndTime:优惠结束时间
     * textView:显示倒计时文本控件
     * discountLeft:剩余优惠时间格式字符串
     */
    private void startCountdown(long discountEndTime, TextView textView, String discountLeft) {
        // The target view decides the timer slot: the page's layoutPrice countdown maps to
        // priceCountdownTimer, and any other view maps to dialogCountdownTimer.
        boolean isPagePrice = textView == getBinding().layoutPrice.tvCountdown;
        CountDownTimer oldTimer = isPagePrice ? priceCountdownTimer : dialogCountdownTimer;
        // The previous timer for that slot is cancelled first, so rebinding the page price or
        // reopening the dialog never leaves two timers writing the same kind of view.
        if (null != oldTimer) {
            oldTimer.cancel();
        }
        // An end time at or before now starts no timer and leaves the text unchanged. The callers
        // here only pass end times they have already checked are in the future.
        if (discountEndTime > System.currentTimeMillis()) {     //活动时间内
            long leftTime = discountEndTime - System.currentTimeMillis();
            // The first text is set immediately so the view is not blank for the first second.
            // Milliseconds are reduced to whole seconds, e.g. 90061000 ms becomes 90061 s for
            // transToDay.
            textView.setText(String.format(discountLeft, TimeUtils.transToDay((int) (leftTime / 1000), false)));
            // Ticks every 1000 ms for exactly the remaining span. onTick receives the milliseconds
            // still left and reformats the same pattern.
            CountDownTimer timer = new CountDownTimer(leftTime, 1000) {
                @Override
                public void onTick(long remainingTime) {
                    long leftTime = remainingTime / 1000;
                    textView.setText(String.format(discountLeft, TimeUtils.transToDay((int) leftTime, false)));
                }

                @Override
                public void onFinish() {
                    // When the span runs out, the text becomes a fixed ended message. The prices
                    // shown beside it are not rebound here.
                    textView.setText("限时优惠已结束");
                }
            };
            timer.start();
            // The new timer is stored in the slot chosen above, so the next call and onDestroy can
            // cancel it.
            if (isPagePrice) {
                priceCountdownTimer = timer;
            } else {
                dialogCountdownTimer = timer;
            }
        }
    }

    /**
     * 绑定底部列表
     */
    private void bindClassList() {
        // An empty or null class list leaves the bottom bar, titles and selection untouched, so
        // mSelectedClassBean stays null after updateDetailData reset it.
        if (!ArrayUtils.isEmpty(mDetailEntity.getClassList())) {
            SkillCourseDetailEntity.ClassListBean firstClassBean = null;
            // The loop stops at the first class in list order that either has an active
            // distribution or qualifies for member sign-up. A distribution class later in the list
            // therefore loses to an earlier member class.
            for (int i = 0; i < mDetailEntity.getClassList().size(); i++) {
                SkillCourseDetailEntity.ClassListBean temp = mDetailEntity.getClassList().get(i);
                // True when the class is member-only and the user is a member, or
                // advanced-member-only and the user is an advanced member. Such a class gets the
                // sign-up button instead of a purchase.
                boolean isVipApply = (Constant.COURSE_TYPE.STUDY_CLASS_MEMBER == temp.getCourseType() && mDetailEntity.isMember()) || (Constant.COURSE_TYPE.STUDY_CLASS_AD_MEMBER == temp.getCourseType() && mDetailEntity.isAdvancedMember());
                //分销活动优先展示
                if (null != temp.getFxResult() && temp.getFxResult().getType() > 0) {
                    firstClassBean = temp;
                    getBinding().layoutBottom.tvBuy.setVisibility(View.VISIBLE);
                    //绑定可选状态
                    bindDistributionState(temp.getFxResult());
                    selectedClassIndex = i;
                    mSelectedClassBean = firstClassBean;
                    break;
                    //排除不可报名
                } else if (isVipApply) {
                    // Member sign-up shows the study button with the sign-up label and leaves
                    // tvBuy as it is.
                    getBinding().layoutBottom.tvStudy.setText(R.string.sign_up_now);
                    getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                    firstClassBean = temp;
                    selectedClassIndex = i;
                    mSelectedClassBean = firstClassBean;
                    break;
                }
            }
            //保底第一个
            if (null == mSelectedClassBean) {
                // Reached only when no class matched above. The first class becomes the selection
                // and the buy button shows its price.
                selectedClassIndex = 0;
                mSelectedClassBean = mDetailEntity.getClassList().get(0);
                if (null != mSelectedClassBean.getCoursePrice()) {
                    // The label uses the discount price only when it is positive and its end time
                    // is still ahead; otherwise it uses the regular price. A running discount of
                    // 99 is shown instead of a course price of 199, and once it expires 199 is
                    // shown.
                    getBinding().layoutBottom.tvBuy.setText(String.format("立即购买 ¥%s", mSelectedClassBean.getCoursePrice().getDiscountPrice() > 0 && mSelectedClassBean.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis() ?
                            mSelectedClassBean.getCoursePrice().getDiscountPrice() : mSelectedClassBean.getCoursePrice().getCoursePrice()));
                }
                // The buy button is made visible for the fallback class in every branch below,
                // before its style is decided.
                getBinding().layoutBottom.tvBuy.setVisibility(View.VISIBLE);

                // Three exclusive styles for the fallback class: a member-convert tip with a red
                // buy button, the distribution bar, or the member buttons chosen by course type.
                if (null != mDetailEntity.getMemberConvert() && mDetailEntity.getMemberConvert().isConvert()) {
                    getBinding().tvExchangeTips.setText(mDetailEntity.getMemberConvert().getDesc());
                    getBinding().tvExchangeTips.setVisibility(View.VISIBLE);
                    getBinding().layoutBottom.tvBuy.setVisibility(View.VISIBLE);
                    getBinding().layoutBottom.tvBuy.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                    getBinding().layoutBottom.tvBuy.setBackgroundResource(R.drawable.select_red_ff612d_gray_3d3e413f_radius18);
                } else if (null != mSelectedClassBean.getFxResult() && mSelectedClassBean.getFxResult().getType() > 0) {
                    bindDistributionState(mSelectedClassBean.getFxResult());
                } else {
                    bindOpenMemberButton();
                }
            }
            // Both title views take the selected class's name rather than the class model name, so
            // they follow whichever class was picked above.
            getBinding().tvSkillCourseTitle.setText(mSelectedClassBean.getName());
            getBinding().tvSkillCourseTitle2.setText(mSelectedClassBean.getName());
        }
    }

    /**
     * 弹窗价格信息绑定
     */
    private void bindPriceDialogView(BindViewHolder holder) {
        // Mirrors bindPriceView but writes into the dialog views found through the holder. It
        // reads mSelectedClassBean, so item taps update that field before calling it.
        TextView tvCurrentPrice = holder.getView(com.zenlavex.course.R.id.tv_current_price);
        TextView tvOriginalPrice = holder.getView(com.zenlavex.course.R.id.tv_original_price);
        TextView tvCountdown = holder.getView(com.zenlavex.course.R.id.tv_countdown);
        TagFlowLayout tagFlowLayout = holder.getView(com.zenlavex.course.R.id.fly_price_tags);

        if (null != mSelectedClassBean.getCoursePrice()) {
            //优惠价格布局展示  活动时间内
            if (mSelectedClassBean.getCoursePrice().getDiscountPrice() > 0 &&
                    mSelectedClassBean.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                //优惠价格赋值
                tvCurrentPrice.setText(String.format("¥ %s", mSelectedClassBean.getCoursePrice().getDiscountPrice()));
                //原价价格赋值
                tvOriginalPrice.setText(String.format("¥ %s", mSelectedClassBean.getCoursePrice().getCoursePrice()));
                // setFlags replaces all paint flags, so anti-aliasing is set together with the
                // strikethrough to keep it.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                //剩余优惠时间布局赋值
                startCountdown(mSelectedClassBean.getCoursePrice().getDiscountEndTime(), tvCountdown, "优惠仅剩：%s");
                // tvCountdown here is not the page's countdown view, so startCountdown stores this
                // timer in dialogCountdownTimer and the page countdown keeps running.
                tvCountdown.setVisibility(View.VISIBLE);
                //正常价格布局展示
            } else {
                //正常价格赋值
                tvCurrentPrice.setText(String.format("¥ %s", mSelectedClassBean.getCoursePrice().getCoursePrice()));
                // Outside a running discount only the regular price shows; the original price and
                // countdown are hidden.
                tvOriginalPrice.setVisibility(View.GONE);
                tvCountdown.setVisibility(View.GONE);
            }
        }

        //课程标签赋值
        if (!ArrayUtils.isEmpty(mSelectedClassBean.getCourseTags())) {
            // A new tag adapter is built on each bind, so switching classes in the dialog replaces
            // the whole tag list.
            tagFlowLayout.setVisibility(View.VISIBLE);
            CoursePriceTagAdapter personalTagsAdapter = new CoursePriceTagAdapter(getContext(), mSelectedClassBean.getCourseTags());
            tagFlowLayout.setAdapter(personalTagsAdapter);
        } else {
            tagFlowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 价格布局信息绑定
     */
    private void bindPriceView(SkillCourseDetailEntity.ClassListBean classBean) {
        // Without a price object, the price container's visibility is not changed; tags are still
        // bound below.
        if (null != classBean.getCoursePrice()) {
            //优惠价格布局展示  活动时间内
            if (classBean.getCoursePrice().getDiscountPrice() > 0 &&
                    classBean.getCoursePrice().getDiscountEndTime() > System.currentTimeMillis()) {
                //优惠价格赋值
                getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", classBean.getCoursePrice().getDiscountPrice()));
                //原价价格赋值
                getBinding().layoutPrice.tvOriginalPrice.setText(String.format("¥ %s", classBean.getCoursePrice().getCoursePrice()));
                getBinding().layoutPrice.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.VISIBLE);
                //剩余优惠时间布局赋值
                startCountdown(classBean.getCoursePrice().getDiscountEndTime(), getBinding().layoutPrice.tvCountdown, "优惠仅剩：%s");
                // Passing the page's tvCountdown makes startCountdown store the timer in
                // priceCountdownTimer.
                getBinding().layoutPrice.tvCountdown.setVisibility(View.VISIBLE);
                //正常价格布局展示
            } else {
                //正常价格赋值
                getBinding().layoutPrice.tvCurrentPrice.setText(String.format("¥ %s", classBean.getCoursePrice().getCoursePrice()));
                getBinding().layoutPrice.tvOriginalPrice.setVisibility(View.GONE);
                getBinding().layoutPrice.tvCountdown.setVisibility(View.GONE);
            }
            // The price container is made visible only when price data exists.
            getBinding().layoutPrice.clyCoursePrice.setVisibility(View.VISIBLE);
        }

        //课程标签赋值
        if (!ArrayUtils.isEmpty(classBean.getCourseTags())) {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.VISIBLE);
            CoursePriceTagAdapter personalTagsAdapter = new CoursePriceTagAdapter(getContext(), classBean.getCourseTags());
            getBinding().layoutPrice.flyPriceTags.setAdapter(personalTagsAdapter);
        } else {
            getBinding().layoutPrice.flyPriceTags.setVisibility(View.GONE);
        }
    }

    /**
     * 分销拼团
     */
    private void bindGroupView(BindViewHolder holder) {
        // Open groups to join are shown only when the selected class has a non-empty group list.
        // Otherwise the join header, the list and the create-group label are all hidden.
        TextView joinGroupTextView = holder.getView(com.zenlavex.course.R.id.tv_join_group);
        RecyclerView joinGroupRcy = holder.getView(com.zenlavex.course.R.id.rcy_groups);
        TextView createGroupTextView = holder.getView(com.zenlavex.course.R.id.tv_create_group);
        //需要参团
        if (!ArrayUtils.isEmpty(mSelectedClassBean.getTuanGroupList())) {
            joinGroupRcy.setLayoutManager(new LinearLayoutManager(getContext()));
            // Group size falls back to 1 when distribution info is missing. Info with totalTuan 3
            // passes 3 to the adapter.
            int totalTuan = null == mSelectedClassBean.getFxResult().getInfo() ? 1 : mSelectedClassBean.getFxResult().getInfo().getTotalTuan();
            WillGroupRcyAdapter adapter = new WillGroupRcyAdapter(joinGroupRcy, mSelectedClassBean.getTuanGroupList(), totalTuan);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // Joining requires login and a non-null group at the tapped position. It starts
                // purchase of the selected class with that group's id, then closes the class
                // dialog.
                if (QdAppUtils.checkLogin() && null != mSelectedClassBean.getTuanGroupList() && null != mSelectedClassBean.getTuanGroupList().get(position)) {
                    ScenesJumpHelper.buyCourse(mSelectedClassBean.getId(), mSelectedClassBean.getTuanGroupList().get(position).getId());
                    if (null != popupView) {
                        popupView.smartDismiss();
                    }
                }
            });

            joinGroupTextView.setVisibility(View.VISIBLE);
            joinGroupRcy.setVisibility(View.VISIBLE);
            createGroupTextView.setVisibility(View.VISIBLE);
        } else {
            joinGroupTextView.setVisibility(View.GONE);
            joinGroupRcy.setVisibility(View.GONE);
            createGroupTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 分享专栏课
     */
    private void shareCourse() {
        if (getActivity() != null) {
            if (mDetailEntity != null && mDetailEntity.getCourseShare() != null) {
                // Sharing needs an attached activity and share data, and the cast requires the
                // host to be a SkillCourseActivity. trackShareChannel is called back with the
                // platform the user picked.
                ShareHelper.shareLinkSimpleDialog((SkillCourseActivity) getActivity(), mDetailEntity.getCourseShare().getUrl(), mDetailEntity.getCourseShare().getImage(),
                        mDetailEntity.getCourseShare().getTitle(), mDetailEntity.getCourseShare().getIntroduce(), this::trackShareChannel, null);
            } else {
                // Missing share data only shows a warning toast.
                showIconToastWarning(getString(R.string.toast_no_get_share_content));
            }
        }
    }

    /**
     * 弹出多班级对话框
     *
     * @param type 跳转类型 0:购买、3:邀约卡、4:单独参团
     */
    private void showClassPeriodDialog(int type) {
        // Nothing opens until detail data with at least one class exists.
        if (null != mDetailEntity && !ArrayUtils.isEmpty(mDetailEntity.getClassList())) {
            // A fresh dialog is built on every call and replaces the previous one in popupView.
            popupView = new PmDialog.Builder(getContext())
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .setOnBindViewListener((holder, popupView) -> {
                        // The header shows the class model name, not the selected class's name.
                        holder.setText(com.zenlavex.course.R.id.tv_course_title, mDetailEntity.getClassModelInfo().getName());
                        RecyclerView recyclerView = holder.getView(com.zenlavex.course.R.id.rcy_class_period);
                        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        // Two-column grid of classes, with selectedClassIndex highlighted when the
                        // dialog opens.
                        ClassPeriodRcyAdapter courseAdapter = new ClassPeriodRcyAdapter(recyclerView, mDetailEntity.getClassList(), selectedClassIndex);
                        courseAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // A tap updates the shared selection fields, so page-level handlers
                            // act on this class after the dialog closes. Only the dialog's price
                            // views, plus group views in mode 4, are rebound; the page price block
                            // is not.
                            if (mDetailEntity.getClassList().size() > position) {
                                selectedClassIndex = position;
                                mSelectedClassBean = mDetailEntity.getClassList().get(position);
                                courseAdapter.changeSelect(position);
                                if (mSelectedClassBean != null) {
                                    //4:单独参团
                                    bindPriceDialogView(holder);
                                    if (4 == type) {
                                        bindGroupView(holder);
                                    }
                                }
                            }
                        });
                        // Initial fill of the price and, in mode 4, the group views for the
                        // current selection before the user taps anything.
                        if (mSelectedClassBean != null) {
                            bindPriceDialogView(holder);
                            if (4 == type) {
                                bindGroupView(holder);
                            }
                        }
                    })
                    .addOnClickListener(com.zenlavex.course.R.id.itv_close, com.zenlavex.course.R.id.tv_confirm)
                    .setOnViewClickListener((holder, view, popupView) -> {
                        // Close only dismisses. Confirm acts according to the mode the dialog was
                        // opened with and then dismisses in every case.
                        if (com.zenlavex.course.R.id.itv_close == view.getId()) {
                            popupView.dismiss();
                        } else if (com.zenlavex.course.R.id.tv_confirm == view.getId()) {
                            if (0 == type) {    //普通购买
                                // A plain purchase passes -1 as the group argument, the same value
                                // used for self-study and random-reduce purchases.
                                ScenesJumpHelper.buyCourse(mSelectedClassBean.getId(), -1);
                            } else if (3 == type && null != mSelectedClassBean.getFxResult() && null != mSelectedClassBean.getFxResult().getInfo()) { //邀约卡
                                // The invitation route runs only when distribution info exists;
                                // otherwise confirm just closes the dialog.
                                ARouterHelper.getInstance().startActivity("/Distribution/CourseCallStatus", "courseId", mSelectedClassBean.getId(), "freeDay", mSelectedClassBean.getFxResult().getInfo().getFreeDay());
                            } else if (4 == type) {//4:单独参团
                                // Buying alone in a group campaign passes 0, whereas joining an
                                // existing group passes that group's id (see bindGroupView).
                                ScenesJumpHelper.buyCourse(mSelectedClassBean.getId(), 0);
                            }
                            popupView.dismiss();
                        }
                    })
                    .asCustom(new MyBottomPopupView(getContext(), com.zenlavex.course.R.layout.dialog_select_class_period));
            popupView.show();
        }
    }

    /**
     * 点击播放按钮播放视频
     */
    private void playVideo() {
        // The view is released before the vid is set, so each start loads the source afresh. The
        // cover and start button are hidden only on this path.
        if (null != videoInfo) {
            getBinding().layoutSkillTutorialVideo.playerController.setCanShow(true);
            getBinding().layoutSkillTutorialVideo.videoView.release(true);
            getBinding().layoutSkillTutorialVideo.videoView.setVid(videoInfo.getVideoId());
            getBinding().layoutSkillTutorialVideo.videoView.start();
            getBinding().layoutSkillTutorialVideo.ivPlayerCover.setVisibility(View.GONE);
            getBinding().layoutSkillTutorialVideo.itvStartPlay.setVisibility(View.GONE);
            Map<String, Object> params = new HashMap<>();
            params.put("class_type_id", classTypeId);
            //统计
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "play_start", "skill_class_tutorial", "course_skill_course_detail@play_video", params);
            // Asks FloatPlayManager to clear its playback and data once this video starts.
            FloatPlayManager.getInstance().clearPlayAndData(true);
        } else {
            // With no video info the start UI is shown again, so the play button never stays
            // hidden.
            getBinding().layoutSkillTutorialVideo.ivPlayerCover.setVisibility(View.VISIBLE);
            getBinding().layoutSkillTutorialVideo.itvStartPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOnClickListener() {
        // Every clickable view on the page is routed to onClick below.
        super.setOnClickListener();

        getBinding().layoutCs.ivBuyCs.setOnClickListener(this);
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().layoutSkillTutorialVideo.itvStartPlay.setOnClickListener(this);
        getBinding().layoutBottom.llyFavorite.setOnClickListener(this);
        getBinding().layoutBottom.tvStudy.setOnClickListener(this);
        getBinding().layoutBottom.tvBuy.setOnClickListener(this);
        getBinding().layoutBottom.tvOpenMember.setOnClickListener(this);
        getBinding().layoutBottom.llyDistributionState.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (com.zenlavex.course.R.id.itv_back == id) {
            // When the page was opened from the welcome ad, the main screen is started before the
            // activity finishes. Any other source just finishes.
            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("fromWelcomeAd")) {
                ARouterHelper.getInstance().startActivity("/App/Main");
            }
            if (null != getActivity()) {
                getActivity().finish();
            }
        } else if (com.zenlavex.course.R.id.itv_share == id) {
            shareCourse();
        } else if (com.zenlavex.course.R.id.itv_start_play == id) {//开始播放
            // The start button does nothing without a video. Otherwise the network check decides
            // whether playVideo runs now, after a cellular confirmation, or not at all.
            if (null != videoInfo) {
                checkNetworkAndPlay(true);
            }
        } else if (id == com.zenlavex.course.R.id.iv_buy_cs) {   //客服
            // Customer service uses the detail's customer service URL, while the consult entry
            // below uses the model's kfUrl. Both fall back to the same toast.
            if (mDetailEntity != null && null != mDetailEntity.getCustomerService()) {
                WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), mDetailEntity.getCustomerService().getUrl());
            } else {
                showToast(getString(R.string.toast_no_get_about_service_consultation_was_obtained));
            }
        } else if (id == com.zenlavex.course.R.id.lly_favorite) {    //咨询
            if (mDetailEntity != null && null != mDetailEntity.getClassModelInfo() && !TextUtils.isEmpty(mDetailEntity.getClassModelInfo().getKfUrl())) {
                Map<String, Object> params = new HashMap<>();
                params.put("class_type_id", classTypeId);
                params.put("consult_type", DataType.Cs.WE_CHAT);
                //统计
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "consult", "wechatCs", "course_skill_course_detail@service", params);
                WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), mDetailEntity.getClassModelInfo().getKfUrl());
            } else {
                showToast(getString(R.string.toast_no_get_about_service_consultation_was_obtained));
            }
        } else if (id == com.zenlavex.course.R.id.tv_study) {    //报名
            // Sign-up falls back to the first class when none is selected, keeping
            // selectedClassIndex in step. The presenter's answer comes back through
            // enrollmentResult.
            if (QdAppUtils.checkLogin()) {
                //记录点击事件
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_skill_course_detail@sign_up");
                if (null != mSelectedClassBean) {
                    getPresenter().enrollment(mSelectedClassBean.getId());
                } else if (!ArrayUtils.isEmpty(mDetailEntity.getClassList())) {
                    mSelectedClassBean = mDetailEntity.getClassList().get(0);
                    selectedClassIndex = 0;
                    getPresenter().enrollment(mSelectedClassBean.getId());
                } else {
                    // With no class at all, a warning is shown instead of calling the presenter.
                    showIconToastWarning("未获取到可报名班期");
                }
            }
        } else if (id == com.zenlavex.course.R.id.tv_buy) {
            if (QdAppUtils.checkLogin()) {
                //记录点击事件
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_skill_course_detail@class_dialog_buy");
                UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                if (null != mSelectedClassBean) {
                    // Self-study courses skip the class dialog and go straight to purchase with
                    // -1. Other courses open the dialog in purchase mode 0 so the class can be
                    // confirmed.
                    if (Constant.CLASS_METHODS.SELF_STUDY == mDetailEntity.getClassModelInfo().getClassMethods()) {
                        ScenesJumpHelper.buyCourse(mSelectedClassBean.getId(), -1);
                        return;
                    }
                    showClassPeriodDialog(0);
                } else if (!ArrayUtils.isEmpty(mDetailEntity.getClassList())) {
                    // Same fallback to the first class as the sign-up button.
                    mSelectedClassBean = mDetailEntity.getClassList().get(0);
                    selectedClassIndex = 0;
                    if (Constant.CLASS_METHODS.SELF_STUDY == mDetailEntity.getClassModelInfo().getClassMethods()) {
                        ScenesJumpHelper.buyCourse(mSelectedClassBean.getId(), -1);
                        return;
                    }
                    showClassPeriodDialog(0);
                } else {
                    showIconToastWarning("未获取到可购买班期");
                }
            }
        } else if (id == com.zenlavex.course.R.id.tv_open_member) {    //开通会员
            if (QdAppUtils.checkLogin()) {
                //记录点击事件
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_skill_course_detail@open_member");
                // Opens the common web page with the configured member URL.
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
            }
        } else if (id == com.zenlavex.course.R.id.lly_distribution_state) {    //分销活动
            if (QdAppUtils.checkLogin()) {
                handleDistributionClick();
            }
        }
    }

    /**
     * 绑定分销拼团状态
     */
    @SuppressLint("StringFormatMatches")
    private void bindDistributionState(SkillCourseDetailEntity.ClassListBean.FxResultBean fxResult) {
        // Requires a positive type and non-null info; otherwise nothing in the bottom bar changes.
        if (null != fxResult && fxResult.getType() > 0 && null != fxResult.getInfo()) {
            getBinding().layoutBottom.llyDistributionState.setVisibility(View.VISIBLE);
            switch (fxResult.getType()) {
                case Constant.FX_SUBJECT_TYPE.SHARE_FREE://分享
                    getBinding().layoutBottom.tvDistributionTheme.setText(getString(R.string.distribution_detail_state_share_free));
                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                case Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE://概率减免
                    // Random-reduce widens the distribution button with weight 1.2 at 0 width, a
                    // height of 35dp and a 7dp start margin. These params replace the view's
                    // current ones.
                    ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(0, UiUtils.dip2px(getContext(), 35), 1.2f);
                    marginLayoutParams.setMarginStart(UiUtils.dip2px(getContext(), 7));
                    getBinding().layoutBottom.llyDistributionState.setLayoutParams(marginLayoutParams);
                    // State 0 and every other state use two different string templates filled with
                    // the same price value.
                    if (fxResult.getInfo().getState() == 0) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_random_reduce1), fxResult.getInfo().getPrice()));
                    } else {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_random_reduce2), fxResult.getInfo().getPrice()));
                    }
                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                case Constant.FX_SUBJECT_TYPE.CALL://邀约卡
                    // Invitation states: 0 shows the start text with the remaining count. 1 with
                    // fewer ready calls than needed shows how many are missing, e.g. 5 total and 2
                    // ready shows 3. 2 swaps buy and distribution for the sign-up button. State 1
                    // with all calls ready leaves the text unchanged.
                    if (fxResult.getInfo().getState() == 0) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(getString(R.string.distribution_detail_state_call_free1));
                        getBinding().layoutBottom.tvDistributionTips.setText(String.format("（剩%d）", fxResult.getInfo().getLastCount()));
                        getBinding().layoutBottom.tvDistributionTips.setVisibility(View.VISIBLE);
                    } else if (1 == fxResult.getInfo().getState() && fxResult.getInfo().getReadyCallCount() < fxResult.getInfo().getTotalCall()) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_call_free2), fxResult.getInfo().getTotalCall() - fxResult.getInfo().getReadyCallCount()));
                        getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    } else if (2 == fxResult.getInfo().getState()) { //已完成
                        getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                        getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                        getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                        getBinding().layoutBottom.tvStudy.setText(getString(R.string.collect_calls_to_complete_and_sign_up));
                    }
                    break;
                case Constant.FX_SUBJECT_TYPE.GROUP://拼团
                    // Group states: 0 shows the group price. 1 with people still missing shows
                    // that count. 1 with none missing, or 2, swaps buy and distribution for the
                    // sign-up button.
                    if (fxResult.getInfo().getState() == 0) {
                        getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_group1), fxResult.getInfo().getGroupPrice()));
                    } else if (1 == fxResult.getInfo().getState()) {
                        if (fxResult.getInfo().getLastCount() > 0) {
                            getBinding().layoutBottom.tvDistributionTheme.setText(String.format(getString(R.string.distribution_detail_state_group2), fxResult.getInfo().getLastCount()));
                        } else {
                            getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                            getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                            getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                            getBinding().layoutBottom.tvStudy.setText(getString(R.string.group_complete_and_sign_up));
                        }
                    } else if (2 == fxResult.getInfo().getState()) { //已完成
                        getBinding().layoutBottom.tvBuy.setVisibility(View.GONE);
                        getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                        getBinding().layoutBottom.tvStudy.setVisibility(View.VISIBLE);
                        getBinding().layoutBottom.tvStudy.setText(getString(R.string.group_complete_and_sign_up));
                    }
                    getBinding().layoutBottom.tvDistributionTips.setVisibility(View.GONE);
                    break;
                default:
                    // Unknown types hide the distribution bar and fall back to member buttons.
                    // bindOpenMemberButton reads mSelectedClassBean, not fxResult.
                    getBinding().layoutBottom.llyDistributionState.setVisibility(View.GONE);
                    bindOpenMemberButton();
                    break;
            }
        }
    }

    /**
     * 处理分销点击事件
     */
    private void handleDistributionClick() {
        // Dispatches on the selected class's distribution type and uses the same state numbers as
        // bindDistributionState, so each tap matches the label the bar showed.
        if (null != mSelectedClassBean && null != mSelectedClassBean.getFxResult()) {
            //记录点击事件
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_skill_course_detail@class_dialog_distribution");
            switch (mSelectedClassBean.getFxResult().getType()) {
                case Constant.FX_SUBJECT_TYPE.SHARE_FREE://分享
                    ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards", "courseId", mSelectedClassBean.getId(), "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_FREE, "showType", Constant.FX_SHOW_TYPE.COURSE, "freeDay", mSelectedClassBean.getFxResult().getInfo().getFreeDay());
                    break;
                case Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE://概率减免
                    if (null != mSelectedClassBean.getFxResult().getInfo()) {
                        // State 0 opens the invitation card page with the price; state 1 goes
                        // straight to purchase with -1.
                        if (mSelectedClassBean.getFxResult().getInfo().getState() == 0) {
                            ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards", "courseId", mSelectedClassBean.getId(), "subjectType", Constant.FX_SUBJECT_TYPE.SHARE_RANDOM_REDUCE, "showType", Constant.FX_SHOW_TYPE.COURSE, "price", mSelectedClassBean.getFxResult().getInfo().getPrice());
                        } else if (1 == mSelectedClassBean.getFxResult().getInfo().getState()) {
                            UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                            ScenesJumpHelper.buyCourse(mSelectedClassBean.getId(), -1);
                        }
                    }
                    break;
                case Constant.FX_SUBJECT_TYPE.CALL://邀约卡
                    if (null != mSelectedClassBean.getFxResult().getInfo()) {
                        if (mSelectedClassBean.getFxResult().getInfo().getState() == 0) {
                            // Starting an invitation card first asks for a class in dialog mode 3.
                            // A card in progress opens its status page only while calls are still
                            // missing.
                            showClassPeriodDialog(3);
                        } else if (1 == mSelectedClassBean.getFxResult().getInfo().getState() && mSelectedClassBean.getFxResult().getInfo().getReadyCallCount() < mSelectedClassBean.getFxResult().getInfo().getTotalCall()) {
                            ARouterHelper.getInstance().startActivity("/Distribution/CourseCallStatus", "courseId", mSelectedClassBean.getId(), "freeDay", mSelectedClassBean.getFxResult().getInfo().getFreeDay());
                        }
                    }
                    break;
                case Constant.FX_SUBJECT_TYPE.GROUP://拼团
                    if (null != mSelectedClassBean.getFxResult().getInfo()) {
                        // Starting a group opens the dialog in mode 4 with open groups to join. A
                        // group in progress with people missing opens its status page.
                        if (mSelectedClassBean.getFxResult().getInfo().getState() == 0) {
                            UMengHelper.onEvent(getContext(), "course_detail_single_buy_course");
                            showClassPeriodDialog(4);
                        } else if (1 == mSelectedClassBean.getFxResult().getInfo().getState() && mSelectedClassBean.getFxResult().getInfo().getLastCount() > 0) {
                            if (null != mSelectedClassBean) {
                                ARouterHelper.getInstance().startActivity("/Distribution/CourseGroupStatus", "courseId", mSelectedClassBean.getId(), "subjectId", mSelectedClassBean.getFxResult().getInfo().getSubjectId());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 判断网络状态类型并播放
     *
     * @param autoPlay true:点击开始播放 false:播放中检查网络
     */
    private void checkNetworkAndPlay(boolean autoPlay) {
        // autoPlay true comes from the start button and may call playVideo. false comes from the
        // player's play callback or a delayed network event and only pauses or asks for consent.
        switch (NetworkStateUtils.getNetworkState(getContext())) {
            case NONE:
                showIconToastWarning(getResources().getString(R.string.toast_not_network));
                // From the start button, the start UI is shown again; during playback, the video
                // is paused.
                if (autoPlay) {
                    getBinding().layoutSkillTutorialVideo.itvStartPlay.setVisibility(View.VISIBLE);
                    getBinding().layoutSkillTutorialVideo.ivPlayerCover.setVisibility(View.VISIBLE);
                } else {
                    //无网络时手动暂停
                    if (getBinding().layoutSkillTutorialVideo.videoView.isPlaying()) {
                        getBinding().layoutSkillTutorialVideo.videoView.pause();
                    }
                }
                break;
            case CELLULAR:      //用流量
                checkCellularAndPlay(autoPlay);
                break;
            // On Wi-Fi only a start-button request calls playVideo; a resume is left to the
            // player.
            case WIFI:
                if (autoPlay) {
                    playVideo();
                }
                break;
            // Any other network state does nothing.
            default:
                break;
        }
    }

    /**
     * 判断流量状态并播放
     *
     * @param autoPlay 是否需要开始播放
     */
    private void checkCellularAndPlay(boolean autoPlay) {
        //用户允许过流量播放
        if (PmCacheHelper.getInstance().isAllowCellularPlay()) {
            //每天提示一次
            if (!TimeUtils.isToday(PmCacheHelper.getInstance().getCellularPlayToastTipsLastTime())) {
                // Once cellular playback is allowed, the warning appears at most once per calendar
                // day. The stored time is checked against today and refreshed after showing, so a
                // warning last shown yesterday is shown again and now is stored.
                showIconToastWarning(getResources().getString(R.string.toast_watch_video_by_mobile_network));
                PmCacheHelper.getInstance().updateCellularPlayToastTipsLastTime(System.currentTimeMillis());
            }
            if (autoPlay) {
                playVideo();
            }
            //没允许过流量播放
        } else {
            //直接pause,流量播放提醒弹窗点取消会使状态为start
            if (getBinding().layoutSkillTutorialVideo.videoView.isPlaying()) {
                getBinding().layoutSkillTutorialVideo.videoView.pause();
            }
            // Consent is stored only when confirmed. Confirming from the start button runs
            // playVideo, while confirming a resume restarts the view only if it is paused.
            // Cancelling from the start button shows the start UI again.
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                    getString(R.string.dialog_network_reminder),
                    getString(R.string.dialog_confirm_continue_watch_video_by_mobile_network), isClick -> {
                        if (isClick) {
                            PmCacheHelper.getInstance().updateAllowCellularPlay(true);
                            if (autoPlay) {
                                playVideo();
                            } else if (getBinding().layoutSkillTutorialVideo.videoView.isPauseState()) {
                                getBinding().layoutSkillTutorialVideo.videoView.start();
                            }
                        } else {
                            if (autoPlay) {
                                getBinding().layoutSkillTutorialVideo.itvStartPlay.setVisibility(View.VISIBLE);
                                getBinding().layoutSkillTutorialVideo.ivPlayerCover.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    @Override
    public void updateDetailData(SkillCourseDetailEntity data, boolean isSuccess) {
        // showContent runs for failures too, so the page leaves its loading state either way. A
        // failed or null result keeps the previous entity.
        showContent();
        if (isSuccess && null != data) {
            mDetailEntity = data;
            // Clearing the selection lets bindClassList choose afresh, e.g. after a payment
            // refresh changes the distribution state.
            mSelectedClassBean = null;

            //绑定底部
            bindClassList();

            //绑定班级信息
            bindClassModelInfo(mDetailEntity.getClassModelInfo());

            //渲染专栏课组信息
            bindClassPackages();

            //绑定价格信息
            if (null != mSelectedClassBean) {
                // Depends on the selection made by bindClassList above. With an empty class list,
                // no price is bound.
                bindPriceView(mSelectedClassBean);
            }

            // The coupon strip appears only for a positive coupon price; 20 shows 立减¥20. The
            // bottom margin of the price content is then set to 0.
            if (null != mDetailEntity.getCoupon() && mDetailEntity.getCoupon().getCouponPrice() > 0) {
                getBinding().rlyEventCoupons.setVisibility(View.VISIBLE);
                getBinding().tvCouponValue.setText("立减¥" + mDetailEntity.getCoupon().getCouponPrice());
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) getBinding().layoutPrice.rlyDetailPriceContent.getLayoutParams());
                params.bottomMargin = 0;
                getBinding().tvGetCoupon.setOnClickListener(v -> {
                    // The tap reads the coupon at that moment, so a later refresh of mDetailEntity
                    // is used.
                    if (null == mDetailEntity.getCoupon() || TextUtils.isEmpty(mDetailEntity.getCoupon().getUrl())) {
                        showIconToastWarning(getString(R.string.toast_no_get_url_address));
                    } else {
                        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", mDetailEntity.getCoupon().getUrl());
                    }
                });
            }
        }
    }

    @Override
    public void retryLoad() {
        // Retries with the same id and the same true flag as the first load.
        getPresenter().getSkillCourseDetail(classTypeId, true);
    }

    @Override
    public void enrollmentResult(boolean isSuccess, int courseType, String msg) {
        // The loading dialog closes on both outcomes. Success lets the host activity update its
        // state with the course type; failure shows the returned message, or a default text when
        // it is empty.
        closeLoadingDialog();
        if (isSuccess) {
            //报名成功
            showIconToastOk(getString(R.string.toast_sign_up_success));
            //改变当前页面状态
            if (getActivity() instanceof SkillCourseActivity) {
                ((SkillCourseActivity) getActivity()).enrollmentSuccess(courseType);
            }
        } else {
            showIconToastError(TextUtils.isEmpty(msg) ? getString(R.string.toast_sign_up_fail_please_retry) : msg);
        }
    }

    /**
     * 分享渠道埋点
     *
     * @param platform 分享平台
     */
    private void trackShareChannel(String platform) {
        // Only three platform names map to a channel; anything else keeps -1 and sends no event.
        // The channel > 0 check relies on the mapped values being positive.
        int channel = -1;
        if ("Wechat".equals(platform)) {
            channel = DataType.ShareChannel.WECHAT_FRIEND;
        } else if ("WechatMoments".equals(platform)) {
            channel = DataType.ShareChannel.WECHAT_MOMENTS;
        } else if ("CopyLink".equals(platform)) {
            channel = DataType.ShareChannel.COPY;
        }
        //埋点
        if (channel > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("class_type_id", classTypeId);
            params.put("share_channel", channel);
            params.put("share_style", DataType.ShareStyle.LINK);
            //统计
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "skill_course", "course_skill_course_detail@share", params);
        }
    }

    /**
     * 绑定开通会员按钮信息
     */
    private void bindOpenMemberButton() {
        // Styles the bottom buttons by the selected class's course type: member-only types show a
        // member button, paid classes recolour the buy button, and other types change nothing. It
        // dereferences mSelectedClassBean, so callers must have set it.
        switch (mSelectedClassBean.getCourseType()) {
            case Constant.COURSE_TYPE.STUDY_CLASS_MEMBER:
                getBinding().layoutBottom.tvOpenMember.setText(getString(R.string.open_members_free_study));
                getBinding().layoutBottom.tvOpenMember.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.brown_7F550C));
                getBinding().layoutBottom.tvOpenMember.setBackgroundResource(R.drawable.shape_gradient_hor_yellow_ffce75_ffb736_radius18);
                getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
                break;
            case Constant.COURSE_TYPE.STUDY_CLASS_AD_MEMBER:
                getBinding().layoutBottom.tvOpenMember.setText(getString(R.string.ad_members_free_study));
                getBinding().layoutBottom.tvOpenMember.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().layoutBottom.tvOpenMember.setBackgroundResource(R.drawable.select_gradient_hor_black_646773_474c58_radius18);
                getBinding().layoutBottom.tvOpenMember.setVisibility(View.VISIBLE);
                break;
            case Constant.COURSE_TYPE.STUDY_CLASS_PAY:
                getBinding().layoutBottom.tvBuy.setTextColor(ContextCompat.getColor(getContext(), com.zenlavex.lib_base.R.color.white));
                getBinding().layoutBottom.tvBuy.setBackgroundResource(R.drawable.select_red_ff612d_gray_3d3e413f_radius18);
                break;
            default:
                break;
        }
    }

    /**
     * 专栏课组列表渲染
     */
    private void bindClassPackages() {
        // The package section is shown only when class groups exist, and a new adapter is created
        // on each bind.
        if (null != mDetailEntity && !ArrayUtils.isEmpty(mDetailEntity.getClassGroups())) {
            getBinding().layoutClassPackges.clyClassPackages.setVisibility(View.VISIBLE);
            getBinding().layoutClassPackges.rcyPackages.setLayoutManager(new LinearLayoutManager(getContext()));
            ClassPackagesRecomAdapter adapter = new ClassPackagesRecomAdapter(getBinding().layoutClassPackges.rcyPackages);
            adapter.setNewData(mDetailEntity.getClassGroups());
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                if (QdAppUtils.checkLogin()) {
                    // The bounds check keeps a stale position from indexing past the group list.
                    if (mDetailEntity.getClassGroups().size() > position) {
                        //记录点击事件
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "course_skill_course_detail@items_package");
                        //跳转对应专栏课组详情页
                        ARouterHelper.getInstance().startActivity("/Course/ClassPackageDetail", "packageId", mDetailEntity.getClassGroups().get(position).getId(), "ClassPackage", mDetailEntity.getClassGroups().get(position));
                    }
                }
            });
        } else {
            getBinding().layoutClassPackges.clyClassPackages.setVisibility(View.GONE);
        }
    }

    /**
     * 订阅事件
     */
    private void subscribeRxEvents() {
        //支付结果事件
        RxBus.getInstance().toObservable(this, PayResultEvent.class).subscribe(payResultEvent -> {
            // Only a payment event with status 65281 triggers a reload, with false as the flag
            // instead of the initial true.
            if (65281 == payResultEvent.getStatus()) {
                //重新获取详情数据
                getPresenter().getSkillCourseDetail(classTypeId, false);
            }
        }).isDisposed();

        //网络状态事件
        RxBus.getInstance().toObservable(this, NetWorkStateChangeEvent.class).subscribe(netWorkStateChangeEvent -> {
            //监听到网络状态改变
            switch (netWorkStateChangeEvent.getNetworkState()) {
                // Losing the network while playing only shows a toast; nothing is paused here.
                case NONE:
                    //当前正在播放但网络不可用
                    if (getBinding().layoutSkillTutorialVideo.videoView.isPlaying()) {
                        showIconToastWarning(getString(R.string.toast_not_network));
                    }
                    break;
                // Switching to cellular while playing rechecks after 3000 ms through
                // checkNetworkAndPlay(false), which may pause and ask for cellular consent.
                case CELLULAR:
                    //当前正在播放且切换到流量
                    if (getBinding().layoutSkillTutorialVideo.videoView.isPlaying()) {
                        //延迟3秒后重新检查网络
                        getBinding().layoutSkillTutorialVideo.videoView.postDelayed(() -> checkNetworkAndPlay(false), 3000);
                    }
                    break;
                default:
                    break;
            }
        }).isDisposed();
    }

    @Override
    public void onDestroy() {
        // The player and controller are destroyed, both countdowns are cancelled, and the read
        // event is sent before the base class tears down.
        getBinding().layoutSkillTutorialVideo.videoView.destroy();
        getBinding().layoutSkillTutorialVideo.playerController.destroy();
        if (null != priceCountdownTimer) {
            priceCountdownTimer.cancel();
        }
        if (null != dialogCountdownTimer) {
            dialogCountdownTimer.cancel();
        }
        // Only a positive id produces the event. Three visible spans of 2000 ms each report
        // spend_time 6000 together with pageStartTime.
        if (classTypeId > 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("class_type_id", classTypeId);
            params.put("spend_time", otherTotalTime);
            //统计
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "read", "skill_course", "course_skill_course_detail", pageStartTime, params);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the start of a visible span that onStop adds to otherTotalTime.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Adds the span since the last onResume. Resume at 10000 and stop at 13500 adds 3500.
        otherTotalTime += System.currentTimeMillis() - resumeTime;
        LogUtils.logD("mOtherTotalTime：" + otherTotalTime);
    }
}
