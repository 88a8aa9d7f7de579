/*
 * Keeps one floating mini-player bar (a PlayerFloatingView) and moves it between activity content
 * containers. The singleton holds the current container, the bar, an application context and a
 * bottom offset. attach records a container, add creates the bar on its first call and inserts it
 * into that container, and detach and remove take it out again. The layout pins the bar to the
 * bottom centre with a margin 14 dip lower than the offset, which the show animation's
 * translationY cancels. Touches passed to pageTouchEvent reach a GestureDetector: upward scrolls
 * or flings hide the bar, downward ones bring it back, and mAnimation stops a new animation from
 * starting over a running one.
 */
package com.zenlavex.common.widget.floatingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.zenlavex.common.widget.floatingview.utils.EnContext;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.UiUtils;

/**
 * 悬浮窗 管理类
 * 单例方式实现
 */
public class FloatingViewManager implements IFloatingView {
    /**
     * Volatile so the double-checked locking in get() never hands out a reference to a
     * half-constructed instance.
     */
    private static volatile FloatingViewManager mInstance;
    /**
     * The container the bar is in, or will be added to. attach sets it, and detach clears it only
     * when it matches. It may be null, and then addViewToWindow drops the add.
     */
    private FrameLayout mContainer;
    private PlayerFloatingView mPlayFloatingView;//悬浮窗View
    /**
     * Application context taken in attach(Activity). getParams, hideOrShowAnimation and
     * addGestureListener read it, so an Activity should be attached before add().
     */
    private Context mContext;
    private boolean mAnimation;
    /**
     * Bottom offset used by getParams; setOffsetBottom replaces it and moveAnimation subtracts
     * from it.
     */
    private int mOffsetBottom = 0;
    /**
     * Created once, when the bar is first built, and fed only through pageTouchEvent.
     */
    public GestureDetector mDetector;

    /**
     * 私有化构造函数
     */
    private FloatingViewManager() {
    }

    /**
     * With no container recorded yet, the bar stays without a parent until a later
     * attach(FrameLayout) adds it.
     */
    private void addViewToWindow(PlayerFloatingView view) {
        if (mContainer == null) {
            return;
        }
        mContainer.addView(view);
    }

    /**
     * 添加悬浮窗
     *
     * @param context
     */
    private void ensureMiniPlayer(Context context) {
        // Locking on the instance stops two callers from each creating a bar. A repeat call only
        // re-applies the params, picking up any new offset, and replays the show animation.
        synchronized (FloatingViewManager.this) {
            if (mPlayFloatingView == null) {
                // The bar is built on the application context, so it can be carried from one
                // activity's container to the next.
                mPlayFloatingView = new PlayerFloatingView(context.getApplicationContext());
                mPlayFloatingView.setLayoutParams(getParams());
                addViewToWindow(mPlayFloatingView);
                LogUtils.logD("悬浮窗 ensureMiniPlayer detach:-------添加FloatingView");
                // The detector is built only on this first-creation path, so repeat add() calls
                // keep the same one.
                addGestureListener();
                hideOrShowAnimation(true);

            } else {
                LogUtils.logD("悬浮窗------恢复悬浮栏>>" + mPlayFloatingView);
                mPlayFloatingView.setLayoutParams(getParams());
                hideOrShowAnimation(true);
            }
        }
    }

    public static FloatingViewManager get() {
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists,
        // and the second check inside the lock stops two threads from each creating one.
        if (mInstance == null) {
            synchronized (FloatingViewManager.class) {
                if (mInstance == null) mInstance = new FloatingViewManager();
            }
        }
        return mInstance;
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            // Any failure, such as the content view not being a FrameLayout, yields null, and
            // attach then records a null container.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private FrameLayout.LayoutParams getParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Example: with mOffsetBottom 0 and 14 dip converting to 28 px, the bottom margin is -28.
        // The bar then hangs 28 px below the edge until the show animation lifts it by 28.
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, mOffsetBottom - UiUtils.dip2px(mContext, 14.0F));
        return params;
    }

    /**
     * 播放器显示隐藏动画
     *
     * @param fromBottomToTop
     */
    private void hideOrShowAnimation(boolean fromBottomToTop) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translationY;
        ObjectAnimator alpha;
        if (fromBottomToTop) {
            // Both directions start from the current translationY rather than a fixed value, so an
            // animation begun mid-way does not jump.
            translationY = ObjectAnimator.ofFloat(mPlayFloatingView, "translationY", mPlayFloatingView.getTranslationY(), -UiUtils.dip2px(mContext, 14.0F));
            alpha = ObjectAnimator.ofFloat(mPlayFloatingView, "alpha", 0f, 1f);
        } else {
            translationY = ObjectAnimator.ofFloat(mPlayFloatingView, "translationY", mPlayFloatingView.getTranslationY(), 0f);
            alpha = ObjectAnimator.ofFloat(mPlayFloatingView, "alpha", 1f, 0f);
        }
        set.setDuration(400);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(translationY).with(alpha);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // A cancel clears the busy flag but leaves visibility as it was.
                mAnimation = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A hide sets GONE only after the fade ends so the fade stays visible. A show sets
                // VISIBLE at its start so the fade-in can be seen.
                if (!fromBottomToTop) {
                    if (mPlayFloatingView != null) {
                        mPlayFloatingView.setVisibility(View.GONE);
                    }
                }
                mAnimation = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAnimation = true;
                if (fromBottomToTop) {
                    if (mPlayFloatingView != null) {
                        mPlayFloatingView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        set.start();
    }

    /**
     * 添加悬浮窗
     *
     * @return
     */
    @Override
    public FloatingViewManager add() {
        // Passes the context from EnContext.get(); the bar itself is built on that context's
        // application context.
        ensureMiniPlayer(EnContext.get());
        return this;
    }

    /**
     * 添加手势滑动监听器
     */
    public void addGestureListener() {
        mDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports distanceY as the previous Y minus the current Y, so a
                // positive value means the finger moved up. Each scroll callback must cover at
                // least 30 px to count.
                if (distanceY >= 30.0F) {
                    LogUtils.logD("悬浮窗------手势：向上拖动...");
                    //distanceY大于0向上滑动
                    if (!mAnimation && View.VISIBLE == mPlayFloatingView.getVisibility()) {
                        hideOrShowAnimation(false);
                    }
                } else if (distanceY <= -30.0F) {
                    LogUtils.logD("悬浮窗------手势：向下拖动...");
                    //distanceY小于0向下滑动
                    if (!mAnimation && View.GONE == mPlayFloatingView.getVisibility()) {
                        hideOrShowAnimation(true);
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
                LogUtils.logD("悬浮窗------手势滑动：onFling velocityY>>" + velocityY);
                // 参数解释：
                // motionEvent1：第1个ACTION_DOWN MotionEvent
                // motionEvent2：最后一个ACTION_MOVE MotionEvent
                // velocityX：X轴上的移动速度，像素/秒
                // velocityY：Y轴上的移动速度，像素/秒

                // 触发条件 ：
                // 坐标位移大于100，且移动速度大于200个像素/秒
                if (motionEvent1 == null) {
                    return false;
                }
                // Horizontal checks run first. A fling from (0,0) to (150,200) with velocityX 300
                // takes the "right" branch, which only logs, so the vertical hide or show is
                // skipped. A vertical move must exceed 100 px with a speed over 200 px/s.
                if (motionEvent1.getX() - motionEvent2.getX() > 100.0F && Math.abs(velocityX) > 200.0F) {
                    LogUtils.logD("悬浮窗------手势：向左滑...");
                } else if (motionEvent2.getX() - motionEvent1.getX() > 100.0F && Math.abs(velocityX) > 200.0F) {
                    LogUtils.logD("悬浮窗------手势：向右滑...");
                } else if (motionEvent2.getY() - motionEvent1.getY() > 100.0F && Math.abs(velocityY) > 200.0F) {
                    LogUtils.logD("悬浮窗------手势：向下滑...");
                    if (!mAnimation && View.GONE == mPlayFloatingView.getVisibility()) {
                        hideOrShowAnimation(true);
                    }
                } else if (motionEvent1.getY() - motionEvent2.getY() > 100.0F && Math.abs(velocityY) > 200.0F) {
                    LogUtils.logD("悬浮窗------手势：向上滑...");
                    if (!mAnimation && View.VISIBLE == mPlayFloatingView.getVisibility()) {
                        hideOrShowAnimation(false);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public FloatingViewManager attach(Activity activity) {
        // mContext is assigned only after the container is attached, so the first attach reads no
        // context.
        attach(getActivityRoot(activity));
        mContext = activity.getApplicationContext();
        return this;
    }

    @Override
    public FloatingViewManager detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public PlayerFloatingView getView() {
        return mPlayFloatingView;
    }

    @Override
    public FloatingViewManager layoutParams(ViewGroup.LayoutParams layoutParams) {
        if (mPlayFloatingView != null) {
            mPlayFloatingView.setLayoutParams(layoutParams);
        }
        return this;
    }

    @Override
    public FloatingViewManager listener(MagnetViewListener magnetViewListener) {
        if (mPlayFloatingView != null) {
            mPlayFloatingView.setMagnetViewListener(magnetViewListener);
        }
        return this;
    }

    /**
     * 按偏移值移动悬浮栏
     *
     * @param baseOffset
     */
    public void moveAnimation(int baseOffset) {
        LogUtils.logD("悬浮窗------动态移动悬浮栏>>" + mPlayFloatingView);
        if (mPlayFloatingView != null && baseOffset != 0) {
            // Example: an offset of 100 and a baseOffset of 40 give 60, so the bar is laid out 40
            // lower. A negative baseOffset raises it, and a baseOffset of 0 changes nothing.
            mOffsetBottom = mOffsetBottom - baseOffset;
            mPlayFloatingView.setLayoutParams(getParams());
            //恢复显示悬浮栏
            mPlayFloatingView.setAlpha(1f);
            mPlayFloatingView.setTranslationY(-UiUtils.dip2px(mContext, 14.0F));
            mPlayFloatingView.setVisibility(View.VISIBLE);
        }
    }

    public void pageTouchEvent(MotionEvent event) {
        // Only events for which the bar's isOutOfBounds returns true reach the detector. Nothing
        // happens before the bar and its detector exist.
        if (mPlayFloatingView != null && mPlayFloatingView.isOutOfBounds(event)) {
            if (mDetector != null) {
                mDetector.onTouchEvent(event);
            }
        }
    }

    /**
     * 移除悬浮窗
     *
     * @return
     */
    @Override
    public FloatingViewManager remove() {
        // Removal is posted to the main looper so remove() can be called from any thread.
        // mPlayFloatingView is cleared right away, so getView() returns null after this call.
        final PlayerFloatingView view = mPlayFloatingView;
        mPlayFloatingView = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view == null) {
                return;
            }
            // The runnable removes the view from whatever mContainer holds when it runs, and only
            // if the view is still attached to a window.
            if (ViewCompat.isAttachedToWindow(view)) {
                if (mContainer != null) {
                    mContainer.removeView(view);
                }
            }
        });
        return this;
    }

    @Override
    public FloatingViewManager setIconText(String ivPlayPauseIconText) {
        if (mPlayFloatingView != null) {
            mPlayFloatingView.setIconText(ivPlayPauseIconText);
        }
        return this;
    }

    /**
     * 设置悬浮窗底部偏移值
     *
     * @param mOffsetBottom
     * @return
     */
    public FloatingViewManager setOffsetBottom(int mOffsetBottom) {
        // Only stores the value. It takes effect on the next getParams call, from add() or
        // moveAnimation.
        this.mOffsetBottom = mOffsetBottom;
        return this;
    }

    @Override
    public FloatingViewManager setTitle(String title) {
        if (mPlayFloatingView != null) {
            mPlayFloatingView.setTitle(title);
        }
        return this;
    }

    @Override
    public FloatingViewManager detach(FrameLayout container) {
        // The bar is removed only while attached to a window. Passing a container that does not
        // hold it leaves it in place.
        if (mPlayFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mPlayFloatingView)) {
            container.removeView(mPlayFloatingView);
        }
        // The record is cleared only for the matching container, so detaching an older activity
        // after a newer one was attached keeps the newer container.
        if (mContainer == container) {
            mContainer = null;
        }
        LogUtils.logD("悬浮窗 detach:-------移除FloatingView");
        return this;
    }

    @Override
    public FloatingViewManager attach(FrameLayout container) {
        if (container != null && mPlayFloatingView != null) {//添加FloatingView
            //添加到新界面
            if (mContainer != null) {
                //移除旧界面
                if (mPlayFloatingView.getParent() == mContainer) {
                    // Taken out of the previous container first, since addView throws if the child
                    // already has a parent.
                    mContainer.removeView(mPlayFloatingView);
                }
            }
            // Re-attaching to the same container removes and re-adds the bar rather than adding it
            // twice.
            if (mPlayFloatingView.getParent() == container) {
                //移除添加新界面的view
                container.removeView(mPlayFloatingView);
            }
            mContainer = container;
            container.addView(mPlayFloatingView);
            LogUtils.logD("悬浮窗 attach:-------添加FloatingView");
        } else {//只记录容器
            // With no bar yet, the container (possibly null) is just remembered so a later add()
            // inserts the bar there.
            mContainer = container;
            LogUtils.logD("悬浮窗 attach:-------设置mContainer");
        }
        return this;
    }
}
