/*
 * A panel wraps a RecyclerView, laid out by default as a three-column grid, and is shown or hidden
 * with optional animations. expand and collapse flip mIsExpand and start the matching animation or
 * set visibility directly. Both then report the state to an OnExpandListener. The default
 * animations' end listeners set the final visibility, and a click on the panel collapses it.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;

public class ExpandView extends FrameLayout {

    private RecyclerView recyclerView;
    private Animation mExpandAnimation;
    private Animation mCollapseAnimation;
    private boolean mShowAnimation = true;
    private OnExpandListener mOnExpandListener;
    /**
     * Inner container whose height setShowHeight changes.
     */
    private View mLlExpand;
    /**
     * Tracks the requested state rather than the visibility; it flips as soon as a toggle is
     * called, before any animation ends.
     */
    private boolean mIsExpand;

    public ExpandView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandView(@NonNull Context context, @Nullable AttributeSet attrs,
                      @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandView(context);
    }

    private void initExpandView(Context context) {
        // Inflated with attachToRoot true, so the layout becomes this frame's child; rcy_content
        // then gets a three-column grid that setLayoutManager can replace.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_expand, this,true);
        mLlExpand = findViewById(R.id.ll_expand);
        recyclerView = findViewById(R.id.rcy_content);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        mExpandAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.expand);
        mCollapseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.collapse);

        mExpandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Hides the view only when the collapse animation ends, so it stays drawn while animating;
        // INVISIBLE keeps its layout space.
        mCollapseAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // A click on this view itself collapses it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                collapse();
            }
        });
    }

    public ExpandView setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        return this;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void showAnimation(boolean showAnim) {
        mShowAnimation = showAnim;
    }

    /**
     * Changes state only when currently expanded, but the listener is called with false on every
     * call, even when the panel is already collapsed.
     */
    public void collapse() {
        if (mIsExpand) {
            mIsExpand = false;
            // Stops any running expand animation before the collapse starts.
            clearAnimation();
            if (mShowAnimation && mCollapseAnimation != null) {
                startAnimation(mCollapseAnimation);
            } else {
                setVisibility(INVISIBLE);
            }
        }

        if (mOnExpandListener != null) {
            mOnExpandListener.onExpand(this, false);
        }
    }

    /**
     * Changes state only when collapsed, but the listener is called with true on every call.
     */
    public void expand() {
        if (!mIsExpand) {
            mIsExpand = true;
            clearAnimation();
            // Made visible before the animation starts, so the view is drawn while it animates.
            setVisibility(VISIBLE);
            if (mShowAnimation && mExpandAnimation != null) {
                startAnimation(mExpandAnimation);
            } else {
                setVisibility(VISIBLE);
            }
        }

        if (mOnExpandListener != null) {
            mOnExpandListener.onExpand(this, true);
        }
    }

    /**
     * Edits the inner container's existing layout params, which come from the inflated layout; the
     * height is in pixels.
     */
    public ExpandView setShowHeight(int height) {
        ViewGroup.LayoutParams layoutParams = mLlExpand.getLayoutParams();
        layoutParams.height = height;
        mLlExpand.setLayoutParams(layoutParams);
        return this;
    }

    public boolean isExpand() {
        return mIsExpand;
    }

    public void setOnExpandListener(OnExpandListener l) {
        mOnExpandListener = l;
    }

    public interface OnExpandListener {
        void onExpand(View view, boolean isExpand);
    }

    /**
     * A replacement animation carries none of the end listeners set in initExpandView, and passing
     * null makes expand skip animating.
     */
    public void setExpandAnimation(Animation expandAnimation) {
        mExpandAnimation = expandAnimation;
    }

    public void setCollapseAnimation(Animation collapseAnimation) {
        mCollapseAnimation = collapseAnimation;
    }
}
