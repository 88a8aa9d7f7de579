/*
 * Mini-player bar showing a cover, title, course name, progress ring and play/pause icon. It
 * forwards taps on the background, play/pause icon and close icon to the MagnetViewListener. The
 * constructor registers the view with FloatPlayManager as an Observer, so PlaySubjectObservable
 * notifications arrive in update: PlayInfo data refreshes every field through updateData, while
 * Float data moves only the progress ring. The last reported status is kept for getPlayStatus and
 * picks the icon text.
 */
package com.zenlavex.common.widget.floatingview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlavex.common.R;
import com.zenlavex.common.helper.mediaplayer.FloatPlayManager;
import com.zenlavex.common.helper.mediaplayer.PlaySubjectObservable;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.mediaplayer.bean.PlayStatus;
import com.zenlavex.common.widget.CircleProgressBarView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.IconTextView;

import java.util.Observable;
import java.util.Observer;

/**
 * 小窗播放器
 * 悬浮窗
 */
public class PlayerFloatingView extends FloatingMagnetView implements Observer, View.OnClickListener {

    private static final String TAG = "PlayerFloatingView";

    private TextView mTvTitle;//视频标题
    private TextView mTvCourseName;//课程名
    private IconTextView mItvPlayPause;//悬浮窗播放暂停图标
    private final RoundedImageView mRivCover;//视频封面

    private CircleProgressBarView mCpvPlayProgress;//播放进度
    private int mInitWith;
    private IconTextView mItvClose;//关闭按钮
    /**
     * Holds the latest status from updateData and starts as stopped before any update arrives.
     */
    private int mPlayerStatus=PlayStatus.PLAYER_STATUS_STOP;//播放器状态(默认停止)

    /**
     * 播放器状态
     * @return
     */
    public int getPlayStatus(){
        return mPlayerStatus;
    }

    @SuppressLint("ClickableViewAccessibility")
    public PlayerFloatingView(@NonNull Context context) {
        super(context, null);
        // Inflates the layout with this view as parent, so the findViewById calls below resolve
        // children of this bar.
        inflate(context, R.layout.layout_player_floating_view, this);

        ConstraintLayout playerBg = findViewById(R.id.cly_float_player_bg);
        mRivCover = findViewById(R.id.riv_cover);//封面
        mTvTitle = findViewById(R.id.tv_play_title);//标题
        mTvCourseName = findViewById(R.id.tv_course_name);//课程名
        mItvPlayPause = findViewById(R.id.itv_play_pause);//播放按钮
        mCpvPlayProgress = findViewById(R.id.cpv_play_progress);//播放进度条
        mItvClose = findViewById(R.id.itv_close);//关闭播放框

        playerBg.setOnClickListener(this);
        mItvPlayPause.setOnClickListener(this);
        mItvClose.setOnClickListener(this);
        // Registers for player notifications from construction on; update is the entry point for
        // them.
        FloatPlayManager.getInstance().addObservable(this);

        //获取小窗view初始宽度
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Records the first positive measured width, then unregisters. Layouts that
                // measure 0 keep the listener until a real width appears.
                if (mInitWith <=0) {
                    mInitWith = getMeasuredWidth();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every clickable child shares this handler; the listener tells them apart by the view
        // passed in.
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClick(v);
            Log.d(TAG, "点击了" + v.getId());
        } else {
            Log.d(TAG, "mMagnetViewListener为null");
        }
    }

    /**
     * 设置播放器状态图标
     * @param ivPlayPauseIconText
     */
    public void setIconText(String ivPlayPauseIconText) {
        mItvPlayPause.setText(ivPlayPauseIconText);
    }

    /**
     * 设置小窗栏标题
     * @param title
     */
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void update(Observable o, Object data) {
        if (o instanceof PlaySubjectObservable) {
            if (data instanceof PlayInfo) {
                PlayInfo playInfo = (PlayInfo) data;
                // Only statuses above -2 reach updateData; for example -2 is dropped and -1
                // passes.
                if (playInfo.getPlayStatus() > -2) {
                    updateData(playInfo);
                }
            } else if (data instanceof Float) {
                if (null != mCpvPlayProgress) {
                    // A Float value sets the ring directly, without touching the other fields or
                    // the status.
                    mCpvPlayProgress.setCurrentProgress((Float) data);
                }
            }
        }
    }

    /**
     * 修改小窗视图数据
     */
    public void updateData(PlayInfo playInfo) {
        if (playInfo.getId() > 0) {
            // The id is stored as the view tag only when positive, so a non-positive id keeps the
            // previous tag.
            setTag(playInfo.getId());
        }
        // An empty title keeps the previous title. The course name and cover are always replaced,
        // even with empty values.
        if (mTvTitle != null && !TextUtils.isEmpty(playInfo.getTitle())) {
            mTvTitle.setText(playInfo.getTitle());
        }
        mTvCourseName.setText(playInfo.getCourseName());
        ImageLoaderUtils.loadImage(playInfo.getCoverUrl(), mRivCover);
        mPlayerStatus = playInfo.getPlayStatus();
        if(playInfo.getDuration()>0) {
            // The 100L makes the multiplication long, and integer division truncates. For example,
            // a position of 45000 and a duration of 180000 give 25. A duration of zero or less
            // skips the ring update and the division.
            mCpvPlayProgress.setCurrentProgress(playInfo.getLastCurrentPosition() * 100L / playInfo.getDuration());
        }
        mCpvPlayProgress.setDurationOrStartDelay(0,0);//恢复默认
        // The icon is set in a posted runnable that reads mPlayerStatus when it runs, so quick
        // successive updates all show the latest status. Stop, pause, destroy and error use
        // ic_course_stop_triangle, play and prepared use ic_course_play_rectangle, and any other
        // status leaves the icon unchanged.
        post(() -> {
            if (mPlayerStatus == PlayStatus.PLAYER_STATUS_STOP) {//停止
                LogUtils.logD("悬浮窗------update，播放器停止");
                if (mItvPlayPause != null) {
                    mItvPlayPause.setText(com.zenlavex.lib_base.R.string.ic_course_stop_triangle);
                }
            } else if (PlayStatus.PLAYER_STATUS_PAUSE == mPlayerStatus) {//暂停
                LogUtils.logD("悬浮窗------update，播放器暂停");
                if (mItvPlayPause != null) {
                    mItvPlayPause.setText(com.zenlavex.lib_base.R.string.ic_course_stop_triangle);
                }
            } else if (PlayStatus.PLAYER_STATUS_PLAY == mPlayerStatus || PlayStatus.PLAYER_STATUS_PREPARED == mPlayerStatus) {//开始
                LogUtils.logD("悬浮窗------update，播放器开始:" + mPlayerStatus);
                if (mItvPlayPause != null) {
                    mItvPlayPause.setText(com.zenlavex.lib_base.R.string.ic_course_play_rectangle);
                }
            } else if (PlayStatus.PLAYER_STATUS_DESTROY == mPlayerStatus) {//销毁
                LogUtils.logD("悬浮窗------update，播放器销毁");
                if (mItvPlayPause != null) {
                    mItvPlayPause.setText(com.zenlavex.lib_base.R.string.ic_course_stop_triangle);
                }
            } else if (PlayStatus.PLAYER_STATUS_ERROR == mPlayerStatus) {//接收到无效的播放地址
                LogUtils.logD("悬浮窗------update，播放器收到无效播放地址");
                if (mItvPlayPause != null) {
                    mItvPlayPause.setText(com.zenlavex.lib_base.R.string.ic_course_stop_triangle);
                }
            }
        });
    }
}
