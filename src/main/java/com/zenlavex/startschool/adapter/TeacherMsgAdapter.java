/*
 * Feeds a RecyclerView with a teacher's messages (audio, text and picture rows) followed by one
 * trailing load-more row, and plays audio messages one after another. The constructor installs a
 * scroll listener that asks the LoadingMoreListener for more data once the last visible position
 * comes within visibleThreshold of the end. The host clears the request flag with setLoading and
 * stops further requests with setCanLoadMore. Tapping an audio bubble goes through playAudio to
 * the PlayAudioUtils singleton, whose callbacks animate the row, report the message's pptid to the
 * TeacherViewHolderListener, and on completion find the next audio message and click its bubble.
 * Playback state in isPlaying, nowPlayImageView and animation is shared by all rows, and
 * viewHolderMap lets playNext reach a bound holder by position.
 */
package com.zenlavex.startschool.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import chatroom.picker.WatchMessagePictureActivity2;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.OnFileDownloadListener;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.entity.classbean.TeacherMessageListBean;
import com.zenlavex.startschool.runnable.AudioDownLoadRunnable;
import com.zenlavex.startschool.ui.DefaultWebViewActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.common.utils.PlayAudioUtils;
import com.zenlavex.startschool.util.RegexUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row types come from the bean's getType value: 0 is audio, 1 is text and 2 is picture, plus the
 * footer type defined below.
 */
public class TeacherMsgAdapter extends RecyclerView.Adapter {

    /**
     * Kept apart from the message type values 0 to 2 so the footer row can never collide with a
     * message row.
     */
    private final int TYPE_LOAD_MORE = 100;
    private final int TYPE_NORMAL = 101;
    private AppBaseActivity mContext;
    /**
     * Starts true and only setCanLoadMore changes it; it gates both the scroll trigger and the
     * footer spinner.
     */
    private boolean canLoadMore = true;
    /**
     * Set true by the scroll listener just before onLoadMore and cleared only through setLoading,
     * so no second request fires while one is outstanding.
     */
    private boolean isLoading;
    /**
     * With 19 messages the item count is 20 (footer included), so loading is requested once the
     * last visible position reaches 17.
     */
    private int visibleThreshold = 3;
    // 老师头像
    private String mTeacherAvatar;
    // 老师昵称
    private String mTeacherNickName;
    /**
     * The constructor replaces this with the caller's list, so addData appends to the very list
     * object the caller passed in.
     */
    private List<TeacherMessageListBean.MessageListBean> messageList = new ArrayList<>();
    /**
     * Keyed by Integer position and overwritten on each bind, so an entry can hold a holder that
     * has since been rebound elsewhere; scroll checks for that.
     */
    private Map viewHolderMap = new HashMap();
    RecyclerView rcyTeacherMsg;
    /**
     * The animation view of the row now playing, compared by identity in the click handler to tell
     * "same row" from "another row".
     */
    ImageView nowPlayImageView;
    boolean isPlaying;
    /**
     * The drawable that preDrawListener starts on the next frame; playAudio replaces it each time
     * a row begins playing.
     */
    AnimationDrawable animation;
    /**
     * Optional, set through setHandler; when it is null, scroll clicks the next bubble immediately
     * instead of after a delay.
     */
    Handler mHandler;
    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            rcyTeacherMsg.getViewTreeObserver().removeOnPreDrawListener(this);
            animation.start();
            return true;
        }
    };

    /**
     * If no listener is set, the scroll listener leaves isLoading untouched and no request is
     * made.
     */
    LoadingMoreListener loadingMore;

    /**
     * Holds the caller's list by reference and adds a scroll listener to the RecyclerView, so
     * building a second adapter on the same view adds a second listener.
     */
    public TeacherMsgAdapter(AppBaseActivity context, RecyclerView rcyTeacherMsg, List<TeacherMessageListBean.MessageListBean> messageList, String teacherAvatar, String teacherNickName) {
        this.messageList = messageList;
        this.rcyTeacherMsg = rcyTeacherMsg;
        mContext = context;
        mTeacherAvatar = teacherAvatar;
        mTeacherNickName = teacherNickName;
        rcyTeacherMsg.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Requires a LinearLayoutManager or subclass; any other layout manager makes this
                // cast throw.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This count includes the footer row, so the threshold is measured against
                // messages plus one.
                int totalItemCount = layoutManager.getItemCount();

                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // All three conditions must hold: no request pending, the last visible row within
                // the threshold, and more data still allowed.
                if (!isLoading && lastVisibleItem >= totalItemCount - visibleThreshold && canLoadMore) {
                    if (loadingMore != null) {
                        isLoading = true;
                        loadingMore.onLoadMore();
                    }
                }
            }
        });
    }

    /**
     * Receives scroll requests during automatic playback and the pptid when playback starts; it is
     * assigned with setEventListener.
     */
    TeacherViewHolderListener mItemListener;

    public void setEventListener(TeacherViewHolderListener itemListener) {
        mItemListener = itemListener;
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One extra slot holds the footer: an empty list gives 1 (footer only), while a null list
     * gives 0, so no footer is shown.
     */
    @Override
    public int getItemCount() {
        return messageList == null ? 0 : messageList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer; every other position uses the bean's type, and
        // onCreateViewHolder handles only the values 0, 1 and 2.
        return position == getItemCount() - 1 ? TYPE_LOAD_MORE : messageList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_msg_audio, parent, false);
                viewHolder = new AudioMsgHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_msg_text, parent, false);
                viewHolder = new TextMsgHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_msg_picture, parent, false);
                viewHolder = new PictureMsgHolder(view);
                break;
            case TYPE_LOAD_MORE:
                view = LayoutInflater.from(mContext).inflate(R.layout.msg_list_fetch_load_more, parent, false);
                viewHolder = new LoadMoreHolder(view);
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                final TeacherMessageListBean.MessageListBean messageListBean = messageList.get(position);
                final AudioMsgHolder audioHolder = (AudioMsgHolder) holder;
                {
                    audioHolder.tvNickname.setText(mTeacherNickName);
                    ImageLoaderHelper.showImage(mContext, audioHolder.civTeacherImg, mTeacherAvatar, R.drawable.nim_avatar_default);

                    // Duration arrives in milliseconds, is turned into whole seconds, and sizes
                    // the bubble with a 120 second cap (see calculateBubbleWidth).
                    long milliseconds = messageListBean.getDuration();
                    long seconds = TimeUtil.getSecondsByMilliseconds(milliseconds);
                    int currentBubbleWidth = calculateBubbleWidth(seconds, 120);
                    ViewGroup.LayoutParams layoutParams = audioHolder.flyAudio.getLayoutParams();
                    layoutParams.width = currentBubbleWidth;
                    audioHolder.flyAudio.setLayoutParams(layoutParams);

                    // A zero or negative second count is shown as 1'' so a very short clip never
                    // reads 0''.
                    audioHolder.tvAudioDuration.setText((seconds > 0 ? seconds : 1) + "''");
                    // Every bind resets the icon to the resting frame, because a reused holder may
                    // still carry the animated drawable from another row.
                    audioHolder.ivAudioPlayingAnimation.setBackgroundResource(R.drawable.nim_audio_animation_list_left_3);
                    audioHolder.flyAudio.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 如果已经有音频正在播放
                            if (isPlaying) {
                                // 停止之前的音频
                                PlayAudioUtils.getInstance().playEndOrFail();
                                // 当前音频如果正在播放，停止之，不下面的步骤
                                if (nowPlayImageView == audioHolder.ivAudioPlayingAnimation) {
                                    // 停止音频动画
                                    stopAudio(audioHolder.ivAudioPlayingAnimation);
                                } else {// 非正在播放的音频，首先停止动画播放，然后播放音频文件，执动画
                                    stopAudioAnimation();
                                    playAudio(audioHolder, messageListBean, position);
                                }
                            } else {// 如果没有音频正在播放，则播放音频文件之，执动画
                                playAudio(audioHolder, messageListBean, position);
                            }
                        }
                    });
                }
                break;
            case 1:
                final TeacherMessageListBean.MessageListBean messageListBean1 = messageList.get(position);
                final TextMsgHolder textHolder = (TextMsgHolder) holder;
                {
                    textHolder.tvNickname.setText(mTeacherNickName);
                    ImageLoaderHelper.showImage(mContext, textHolder.civTeacherImg, mTeacherAvatar, R.drawable.nim_avatar_default);
                    // Converts emoji codes in the message into image spans inside tvMessage.
                    MoonUtil.identifyFaceExpression(NimUIKit.getContext(), textHolder.tvMessage,
                            messageListBean1.getInfo(), 0);
                    // Without LinkMovementMethod, clickable spans in the text would not respond to
                    // touches.
                    textHolder.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
                    // The whole text is tested as one URL. On a match it is underlined and blue;
                    // otherwise both are reset to the colours captured when the holder was
                    // created, since holders are reused across rows.
                    if (RegexUtils.checkSimlpeURL(textHolder.tvMessage.getText().toString())) {
                        textHolder.tvMessage.getPaint().setUnderlineText(true);
                        textHolder.tvMessage.setTextColor(Color.BLUE);
                    } else {
                        textHolder.tvMessage.getPaint().setUnderlineText(false);
                        textHolder.tvMessage.setTextColor(textHolder.defaultTextColors);
                    }
                    // 设置click事件会使得textView的点击事情被覆盖
                    textHolder.tvMessage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 如果是网址，则用WebView打开
                            if (RegexUtils.checkSimlpeURL(textHolder.tvMessage.getText().toString())) {
                                // Opens the text as a web page with an empty title; text that does
                                // not match the URL test does nothing when clicked.
                                DefaultWebViewActivity.showPage(mContext, "", textHolder.tvMessage.getText().toString());
                            }
                        }
                    });
                    break;
                }
            case 2:
                final TeacherMessageListBean.MessageListBean messageListBean2 = messageList.get(position);
                final PictureMsgHolder pictureHolder = (PictureMsgHolder) holder;
                {
                    pictureHolder.tvNickname.setText(mTeacherNickName);
                    ImageLoaderHelper.showImage(mContext, pictureHolder.civTeacherImg, mTeacherAvatar, R.drawable.nim_avatar_default);
                    // For picture messages getInfo holds the image address, shown with loading_bg
                    // as the placeholder.
                    ImageLoaderHelper.showImage(mContext, pictureHolder.messageItemThumbThumbnail, messageListBean2.getInfo(), R.drawable.loading_bg);
                    ((PictureMsgHolder) holder).messageItemThumbThumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the picture viewer with the same address used for the
                            // thumbnail.
                            WatchMessagePictureActivity2.start(mContext, messageListBean2.getInfo());
                        }
                    });
                    break;
                }
            case TYPE_LOAD_MORE:
                LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
                loadMoreHolder.progressBar.setInterpolator(new AccelerateInterpolator(2));
                loadMoreHolder.progressBar.setIndeterminate(true);
                // The spinner shows only while more data is allowed and a request is pending;
                // otherwise it is GONE. The visibility checks skip redundant set calls.
                if (canLoadMore && isLoading) {
                    if (loadMoreHolder.llyLoadingView.getVisibility() != View.VISIBLE) {
                        loadMoreHolder.llyLoadingView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (loadMoreHolder.llyLoadingView.getVisibility() == View.VISIBLE) {
                        loadMoreHolder.llyLoadingView.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }

        // Tag and map entry are refreshed on every bind, so viewHolderMap always reflects the
        // latest holder bound at each position.
        holder.itemView.setTag(position);
        viewHolderMap.put(position, holder);
    }

    /**
     * 播放音频文件和执动画
     *
     * @param audioHolder
     * @param messageListBean
     * @param position
     */
    private void playAudio(final AudioMsgHolder audioHolder,
                           final TeacherMessageListBean.MessageListBean messageListBean,
                           final int position) {
        // getInfo holds the audio address for type 0 messages. The callbacks below are the only
        // place where the animation starts, where playback is stopped on end or error, and where
        // the next message is chained.
        PlayAudioUtils.getInstance().playToUrl(messageListBean.getInfo(), 0, new PlayAudioUtils.AudioControlListener() {

            @Override
            public void updatePlayingProgress(int percent, int currentPosition, int duration) {

            }

            @Override
            public void onEndPlay() {

                // Release the player, reset this row's icon and flags, then look for the next
                // audio message; this is what makes consecutive audio messages play in sequence.
                PlayAudioUtils.getInstance().playEndOrFail();
                stopAudio(audioHolder.ivAudioPlayingAnimation);

                playNext(position);
            }

            @Override
            public void onAudioControllerReady(android.media.MediaPlayer mediaPlayer) {
                // The animation starts only once the player is ready, so the bubble stays still
                // while the file is still loading.
                playAudio(audioHolder.ivAudioPlayingAnimation);
                // 播放音频同步到ppt
                mItemListener.changePPTSelectId(messageListBean.getPptid() > 0 ? messageListBean.getPptid() : 0);
            }

            @Override
            public void onPlayError() {
                // On error the row is reset but playNext is not called, so the automatic chain
                // stops here.
                PlayAudioUtils.getInstance().playEndOrFail();
                stopAudio(audioHolder.ivAudioPlayingAnimation);
            }
        });
    }

    /**
     * 播放音频，执动画
     *
     * @param imageView
     */
    private void playAudio(ImageView imageView) {
        // Records which row is playing, then swaps in the animated list drawable; the animation
        // itself starts on the next pre-draw pass.
        nowPlayImageView = imageView;
        imageView.setBackgroundResource(R.drawable.nim_audio_animation_list_left);
        Drawable background = imageView.getBackground();
        if (background instanceof AnimationDrawable) {
            animation = (AnimationDrawable) imageView.getBackground();
            // The animation is started from a pre-draw callback so that it begins once the new
            // background is attached for drawing. The listener returns true so drawing still goes
            // ahead, removes itself after one call, and starts whichever drawable is currently
            // stored in the animation field.
            imageView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        // Marked as playing even when the background turns out not to be an AnimationDrawable.
        isPlaying = true;
    }

    private void stopOrPlayAudio(ImageView imageView) {

        if (nowPlayImageView == imageView) {
        }

        nowPlayImageView = null;

        Drawable background = imageView.getBackground();
        if (background instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) imageView.getBackground();
            animation.stop();
            imageView.setBackgroundResource(R.drawable.nim_audio_animation_list_left_3);
        }
    }

    /**
     * 停止播放音频，停止音频动画
     *
     * @param imageView
     */
    private void stopAudio(ImageView imageView) {
        // Resets only flags and the icon; it does not stop the player, so each caller calls
        // playEndOrFail first.
        isPlaying = false;
        nowPlayImageView = null;

        Drawable background = imageView.getBackground();
        if (background instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) imageView.getBackground();
            animation.stop();
            imageView.setBackgroundResource(R.drawable.nim_audio_animation_list_left_3);
        }
    }

    /**
     * 停止播放音频，停止音频动画
     */
    public void stopAudioAnimation() {
        // Acts on whichever row nowPlayImageView points at rather than a given view; with no row
        // recorded it only clears the flag. The player itself is not stopped here.
        isPlaying = false;
        if (nowPlayImageView != null) {
            Drawable background = nowPlayImageView.getBackground();
            if (background instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) nowPlayImageView.getBackground();
                animation.stop();
                nowPlayImageView.setBackgroundResource(R.drawable.nim_audio_animation_list_left_3);
            }
        }
        nowPlayImageView = null;
    }

    /**
     * 播放后面的音频文件
     *
     * @param position
     */
    private void playNext(int position) {
        // Runs only if at least one message follows: with 5 messages, position 3 checks index 4,
        // while position 4 returns at once.
        if (messageList.size() - position > 1) {
            for (int i = position + 1; i < messageList.size(); i++) {
                // Stops at the first later audio message, even if scroll then declines to play it.
                if (messageList.get(i).getType() == 0) {
                    scroll(i);
                    break;
                }
            }
        } else {
            return;
        }
    }

    private void scroll(final int position) {
        // Plays only if the holder last bound at that position is an audio holder still bound
        // there; if the row was never bound or has been recycled, the chain ends silently.
        final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) viewHolderMap.get(position);
        if (holder != null && holder instanceof AudioMsgHolder && holder.getAdapterPosition() == position) {
            // The host scrolls the list so the next audio row comes into view.
            mItemListener.onScrollTo(position);
            if (mHandler != null) {
                // performClick runs the same handler as a tap. Because stopAudio has already
                // cleared isPlaying, it goes straight to playAudio. The 400 ms delay applies only
                // when a handler was supplied.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((AudioMsgHolder) holder).flyAudio.performClick();
                    }
                }, 400);
            } else {
                ((AudioMsgHolder) holder).flyAudio.performClick();
            }
        }
    }

    /**
     * 下载音频文件
     *
     * @param url
     * @param fileName
     */
    private void downLoadAudioFile(final String url, final String fileName) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + mContext.getPackageName() + File.separator + "audio" + File.separator;
        StartSchoolApplication.executeCommand(new AudioDownLoadRunnable(url, new OnFileDownloadListener() {
            @Override
            public void onStart(File file) {
                Toast.makeText(mContext, "开始下载", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Exception e) {
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(File file) {
                if (file == null || !file.exists()) {
                    Toast.makeText(mContext, "下载失败，文件不存在", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "下载成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onProgress(long bytesWrite, long contentLength) {
                Toast.makeText(mContext, "下载中", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * The first argument is a duration in seconds despite its name. Width is min + (2/π)(max −
     * min)·atan(s/10). For screenMin 1080, max is 648 and min is 202, so 10 seconds gives atan(1)
     * = π/4, a factor of 0.5, and 202 + 223 = 425. Zero or less gives min, and over MAX_TIME gives
     * max.
     */
    private int calculateBubbleWidth(long limitWidth, int MAX_TIME) {
        int bubbleWidth = 0;
        final int maxAudioBubbleWidth = (int) (3.0 / 5.0 * ScreenUtil.screenMin);
        final int minAudioBubbleWidth = (int) (ScreenUtil.screenMin * 3.0 / 16.0);

        if (limitWidth <= 0) {
            bubbleWidth = minAudioBubbleWidth;
        } else if (limitWidth > 0 && limitWidth <= MAX_TIME) {
            bubbleWidth = (int) (minAudioBubbleWidth + (2 / Math.PI) * (maxAudioBubbleWidth - minAudioBubbleWidth) * Math.atan(limitWidth / 10.0));
        } else {
            bubbleWidth = maxAudioBubbleWidth;
        }
        // This final clamp keeps the result within min and max whichever branch ran.
        if (bubbleWidth < minAudioBubbleWidth) {
            bubbleWidth = minAudioBubbleWidth;
        } else if (bubbleWidth > maxAudioBubbleWidth) {
            bubbleWidth = maxAudioBubbleWidth;
        }
        return bubbleWidth;
    }

    public void setLoadingMore(LoadingMoreListener loadingMore) {
        this.loadingMore = loadingMore;
    }

    /**
     * The host passes false once its data has arrived; until then the scroll listener will not
     * request again.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Appends to the end of the shared list, just before the footer, and rebinds every row.
     */
    public void addData(TeacherMessageListBean.MessageListBean t) {
        messageList.add(t);
        notifyDataSetChanged();
    }

    /**
     * False stops the scroll trigger and hides the spinner the next time the footer is bound.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Called on the main thread from the scroll callback, after isLoading has been set.
     */
    public interface LoadingMoreListener {
        /**
         * 加载数据
         */
        void onLoadMore();
    }

    /**
     * onScrollTo comes just before an automatic play; changePPTSelectId gets the pptid, or 0 when
     * it is not positive, once the player is ready.
     */
    public interface TeacherViewHolderListener {
        void onScrollTo(int position);

        void changePPTSelectId(int currentPPTSelectId);
    }

    //矫正txt中的url地址的连接
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                String url = urlSpan.getURL();
                Toast.makeText(mContext, url, Toast.LENGTH_SHORT).show();
                System.out.println(url);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Supplies the handler that delays the automatic click on the next audio row.
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * flyAudio is both the click target and the view whose width follows the duration;
     * ivAudioPlayingAnimation's background carries the playback animation.
     */
    public class AudioMsgHolder extends RecyclerView.ViewHolder {
        private CircleImageView civTeacherImg;
        private TextView tvNickname;
        private ProgressBar msgProgressBar;
        private ImageView ivLoadError;
        private FrameLayout flyAudio;
        private ImageView ivAudioPlayingAnimation;
        private TextView tvAudioDuration;

        public AudioMsgHolder(View itemView) {
            super(itemView);
            civTeacherImg = (CircleImageView) itemView.findViewById(R.id.civ_teacher_img);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            msgProgressBar = (ProgressBar) itemView.findViewById(R.id.msg_progressBar);
            ivLoadError = (ImageView) itemView.findViewById(R.id.iv_load_error);
            flyAudio = (FrameLayout) itemView.findViewById(R.id.fly_audio);
            ivAudioPlayingAnimation = (ImageView) itemView.findViewById(R.id.iv_audio_playing_animation);
            tvAudioDuration = (TextView) itemView.findViewById(R.id.tv_audio_duration);
        }
    }

    /**
     * defaultTextColors is read from the inflated layout once, so URL colouring can be undone when
     * the holder is reused for plain text.
     */
    class TextMsgHolder extends RecyclerView.ViewHolder {
        private CircleImageView civTeacherImg;
        private TextView tvNickname;
        private ProgressBar msgProgressBar;
        private ImageView ivLoadError;
        private TextView tvMessage;
        private ColorStateList defaultTextColors;

        public TextMsgHolder(View itemView) {
            super(itemView);
            civTeacherImg = (CircleImageView) itemView.findViewById(R.id.civ_teacher_img);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            msgProgressBar = (ProgressBar) itemView.findViewById(R.id.msg_progressBar);
            ivLoadError = (ImageView) itemView.findViewById(R.id.iv_load_error);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            defaultTextColors = tvMessage.getTextColors();
        }
    }

    /**
     * messageItemThumbThumbnail shows the picture and opens the viewer when tapped.
     */
    class PictureMsgHolder extends RecyclerView.ViewHolder {
        private CircleImageView civTeacherImg;
        private TextView tvNickname;
        private ProgressBar msgProgressBar;
        private ImageView ivLoadError;
        private RoundedImageView messageItemThumbThumbnail;
        private ProgressBar messageItemThumbProgressbar;
        private TextView messageItemThumbProgressText;

        public PictureMsgHolder(View itemView) {
            super(itemView);
            civTeacherImg = (CircleImageView) itemView.findViewById(R.id.civ_teacher_img);
            tvNickname = (TextView) itemView.findViewById(R.id.tv_nickname);
            msgProgressBar = (ProgressBar) itemView.findViewById(R.id.msg_progressBar);
            ivLoadError = (ImageView) itemView.findViewById(R.id.iv_load_error);
            messageItemThumbThumbnail = (RoundedImageView) itemView.findViewById(R.id.message_item_thumb_thumbnail);
            messageItemThumbProgressbar = (ProgressBar) itemView.findViewById(R.id.message_item_thumb_progress_bar);
            messageItemThumbProgressText = (TextView) itemView.findViewById(R.id.message_item_thumb_progress_text);
        }
    }

    /**
     * Holds the spinner and the container whose visibility the footer bind toggles.
     */
    class LoadMoreHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        LinearLayout llyLoadingView;

        public LoadMoreHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loading_progress);
            llyLoadingView = (LinearLayout) itemView.findViewById(R.id.load_more_loading_view);
        }
    }
}
