/*
 * Builds the player's control bar from the media_controller layout and turns taps on back, rotate,
 * share and collect into calls on listeners that the page sets later. The page creates it, calls
 * setAnchorView to lay it over the player's FrameLayout, and then drives it through setTitle,
 * updateStarTv, setProgressMax and the visibility methods. mCanShow is shared state: after
 * setCanShow(false), toggleVisibility keeps the bar hidden until setCanShow(true) is followed by
 * toggleVisibility(true, ...). mLandscape decides which rotate callback the next tap calls.
 */
package com.zenlavex.startschool.blwsplayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.R;

/**
 * The control bar over the player (layout media_controller): title, back, progress, full screen,
 * share and collect; it tells its page through the listeners.
 */
public class MyMediaController extends FrameLayout {

    public interface OnBackListener {
        void onBack();
    }

    public interface OnBoardChangeListener {
        void onPortrait();

        void onLandscape();
    }

    public interface OnShareListener {
        void onShare();
    }

    public interface OnStarListener {
        void onStar(IconTextView starTv);
    }

    private IjkVideoView mVideoView;
    private OnBackListener mOnBackListener;
    private OnBoardChangeListener mOnBoardChangeListener;
    private OnShareListener mOnShareListener;
    private OnStarListener mOnStarListener;
    /**
     * These three are looked up once in the constructor, after inflation has attached the layout,
     * so they can be final.
     */
    private final TextView mTitle;
    private final SeekBar mProgress;
    private final IconTextView mStar;
    /**
     * This flag gates toggleVisibility. It starts true, so the bar can show before setCanShow is
     * ever called.
     */
    private boolean mCanShow = true;
    /**
     * Starts false, so the first rotate tap calls onPortrait. It only flips when a board-change
     * listener is set.
     */
    private boolean mLandscape;

    public MyMediaController(Context context, boolean isLocal) {
        // The short form hides the title row and the bitrate row and sets an empty title.
        this(context, isLocal, false, false, "");
    }

    public MyMediaController(Context context, boolean isLocal, boolean showBitrate, boolean showTitle, String title) {
        super(context);
        // attachToRoot is true, which makes the layout's views children of this controller; the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.media_controller, this, true);
        mTitle = (TextView) findViewById(R.id.media_title);
        mProgress = (SeekBar) findViewById(R.id.media_progress);
        mStar = (IconTextView) findViewById(R.id.media_star);
        findViewById(R.id.lly_play_title).setVisibility(showTitle ? VISIBLE : GONE);
        findViewById(R.id.bitratelayout).setVisibility(showBitrate ? VISIBLE : GONE);
        mTitle.setText(title);
        // Each handler reads its listener at click time, so a listener set after construction
        // still works, and a tap before any listener is set does nothing.
        findViewById(R.id.media_back).setOnClickListener(v -> {
            if (mOnBackListener != null) {
                mOnBackListener.onBack();
            }
        });
        // When mLandscape is false the tap calls onPortrait, and when it is true it calls
        // onLandscape. The flag then flips, so successive taps alternate between the two
        // callbacks.
        findViewById(R.id.landscape).setOnClickListener(v -> {
            if (mOnBoardChangeListener != null) {
                if (mLandscape) {
                    mOnBoardChangeListener.onLandscape();
                } else {
                    mOnBoardChangeListener.onPortrait();
                }
                mLandscape = !mLandscape;
            }
        });
        findViewById(R.id.media_share).setOnClickListener(v -> {
            if (mOnShareListener != null) {
                mOnShareListener.onShare();
            }
        });
        mStar.setOnClickListener(v -> {
            if (mOnStarListener != null) {
                // The handler passes the icon view itself, so the listener can change it the way
                // updateStarTv does.
                mOnStarListener.onStar(mStar);
            }
        });
    }

    public void setIjkVideoView(IjkVideoView videoView) {
        mVideoView = videoView;
    }

    /** The controller is shown over the view. */
    public void setAnchorView(View anchor) {
        // The controller adds itself only when the anchor is a FrameLayout and it has no parent
        // yet. A second call, or an anchor of any other type, changes nothing, so a view that
        // already has a parent is never added again.
        if (anchor instanceof FrameLayout && getParent() == null) {
            ((FrameLayout) anchor).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setInstantSeeking(boolean instantSeeking) {
    }

    /**
     * Setting false hides the bar at once and keeps it hidden through later toggleVisibility
     * calls. Setting true shows nothing until the next toggleVisibility(true, ...).
     */
    public void setCanShow(boolean canShow) {
        mCanShow = canShow;
        if (!canShow) {
            hide();
        }
    }

    /**
     * This hides only the controlbar child, not the controller itself, and it does not read
     * mCanShow.
     */
    public void hide() {
        findViewById(R.id.controlbar).setVisibility(GONE);
    }

    /** Shows or hides the bar ("ad" hides it while an advert plays). */
    public void toggleVisibility(boolean show, String mode) {
        // show is ANDed with mCanShow, so a request to show while showing is blocked leaves the
        // bar GONE.
        findViewById(R.id.controlbar).setVisibility(show && mCanShow ? VISIBLE : GONE);
    }

    /** The progress bar at its end. */
    public void setProgressMax() {
        // Moves the bar to whatever getMax() currently returns.
        mProgress.setProgress(mProgress.getMax());
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /** The collect icon: filled when collected. */
    public void updateStarTv(boolean isStar) {
        // Picks one of two string resources as the icon text: ic_havecollect when isStar is true,
        // otherwise ic_notcollect.
        mStar.setText(isStar ? R.string.ic_havecollect : R.string.ic_notcollect);
    }

    /**
     * Each setter replaces any earlier listener. Passing null makes that button do nothing.
     */
    public void setOnBackListener(OnBackListener l) {
        mOnBackListener = l;
    }

    public void setOnBoardChangeListener(OnBoardChangeListener l) {
        mOnBoardChangeListener = l;
    }

    public void setOnShareListener(OnShareListener l) {
        mOnShareListener = l;
    }

    public void setOnStarListener(OnStarListener l) {
        mOnStarListener = l;
    }
}
