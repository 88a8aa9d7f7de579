/*
 * Wraps one content view in a FrameLayout and lays loading, empty and error pages over it, showing
 * only one page or the content at a time. Builder.create moves the target into the new layout at
 * the target's old place in its parent. The layout keeps the Builder itself, so setters called
 * after create still change what the next showLoading, showEmpty or showError displays. Every show
 * call ends in show(View), which sets visibilities and stops the loading animation when another
 * page or the content is shown. onDestroy stops the animation and drops both listeners from the
 * Builder.
 */
package com.zenlavex.lib_base.widget.pagestatuslayout;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.widget.InfiniteLoadingView;

/**
 * 页面状态布局：包住页面内容，在内容之上切换加载中（layout_loading）、空数据（layout_empty）、
 * 加载失败（layout_error，可点重试）三种状态，hide() 回到内容。
 * 文字、图片与重试回调在 Builder 上设置，下次显示该状态时生效。
 */
public class PageStatusLayout extends FrameLayout {

    /**
     * 失败页“重试”的点击回调
     */
    public interface OnRetryClickListener {
        void onRetry();
    }

    /**
     * The same Builder that created this layout, read on every show call rather than copied;
     * onDestroy clears its listeners, so a Builder reused for another layout loses them too.
     */
    private final Builder mBuilder;
    /**
     * Set only by Builder.create when a target was given; while null, show(View) switches status
     * pages without touching any content.
     */
    private View mContentView;
    /**
     * Each page is null until its show method first runs, then reused, so it keeps any color or
     * background an earlier call set on it.
     */
    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;

    private PageStatusLayout(@NonNull Context context, Builder builder) {
        super(context);
        mBuilder = builder;
    }

    /**
     * The loading text is hidden when loadingText is null or empty. The animation starts once the
     * page is visible, and show(View) cancels it when another page or hide() follows.
     */
    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflate(R.layout.layout_loading);
        }
        setText(mLoadingView.findViewById(R.id.tv_loading), mBuilder.loadingText);
        show(mLoadingView);
        InfiniteLoadingView loading = mLoadingView.findViewById(R.id.loading_view);
        // A layout_loading without loading_view still shows, just without animation.
        if (loading != null) {
            loading.start();
        }
    }

    /**
     * Reapplies every empty-page setting on each call, so the page matches the Builder as it is
     * now.
     */
    public void showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflate(R.layout.layout_empty);
        }
        ImageView image = mEmptyView.findViewById(R.id.iv_empty_img);
        image.setImageResource(mBuilder.emptyDrawable);
        setText(mEmptyView.findViewById(R.id.tv_empty_status), mBuilder.emptyText);
        setText(mEmptyView.findViewById(R.id.tv_empty_tips), mBuilder.emptyTips);
        TextView jump = mEmptyView.findViewById(R.id.tv_empty_jump);
        setText(jump, mBuilder.emptyJumpText);
        // Zero means no color was given, so the view keeps its current one; after a nonzero color
        // has been applied, setting 0 later does not bring back the layout's color. The background
        // check works the same way.
        if (mBuilder.emptyJumpTextColor != 0) {
            jump.setTextColor(ContextCompat.getColor(getContext(), mBuilder.emptyJumpTextColor));
        }
        if (mBuilder.emptyJumpBackground != 0) {
            jump.setBackgroundResource(mBuilder.emptyJumpBackground);
        }
        // Set on every call, so the current Builder listener, or null after onDestroy, replaces
        // the earlier one.
        jump.setOnClickListener(mBuilder.emptyJumpListener);
        show(mEmptyView);
    }

    public void showError() {
        if (mErrorView == null) {
            mErrorView = inflate(R.layout.layout_error);
            // Attached once, but reads mBuilder.retryListener at click time, so a listener set
            // later is used and a click after onDestroy does nothing.
            mErrorView.findViewById(R.id.tv_error_retry).setOnClickListener(v -> {
                if (mBuilder.retryListener != null) {
                    mBuilder.retryListener.onRetry();
                }
            });
        }
        ImageView image = mErrorView.findViewById(R.id.iv_error_img);
        image.setImageResource(mBuilder.errorDrawable);
        image.setVisibility(mBuilder.showErrorIcon ? VISIBLE : GONE);
        setText(mErrorView.findViewById(R.id.tv_error_status), mBuilder.errorText);
        setText(mErrorView.findViewById(R.id.tv_error_tips), mBuilder.errorTips);
        TextView retry = mErrorView.findViewById(R.id.tv_error_retry);
        // Null or empty falls back to the status_error_retry string, while the other texts are
        // hidden when empty.
        retry.setText(TextUtils.isEmpty(mBuilder.errorRetryText)
                ? getContext().getString(R.string.status_error_retry) : mBuilder.errorRetryText);
        retry.setVisibility(mBuilder.showErrorRetry ? VISIBLE : GONE);
        show(mErrorView);
    }

    /**
     * 隐藏状态页，显示内容
     */
    public void hide() {
        show(null);
    }

    /**
     * The pages stay attached, so show calls still work afterwards, but neither button calls back.
     */
    public void onDestroy() {
        if (mLoadingView != null) {
            InfiniteLoadingView loading = mLoadingView.findViewById(R.id.loading_view);
            if (loading != null) {
                loading.cancel();
            }
        }
        mBuilder.retryListener = null;
        mBuilder.emptyJumpListener = null;
    }

    private View inflate(int layout) {
        // Inflating against this but not attaching lets the XML attributes be read for a
        // FrameLayout; addView below then attaches the page with match_parent.
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        view.setVisibility(GONE);
        // 状态页盖住内容并拦下点击
        view.setClickable(true);
        // Added after the content view, so the FrameLayout draws the page above it and it covers
        // the whole area.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * A null status shows the content; pages not yet inflated are skipped.
     */
    private void show(View status) {
        for (View view : new View[]{mLoadingView, mEmptyView, mErrorView}) {
            if (view != null) {
                view.setVisibility(view == status ? VISIBLE : GONE);
            }
        }
        // Keeps the animation from running behind a hidden page.
        if (mLoadingView != null && mLoadingView != status) {
            InfiniteLoadingView loading = mLoadingView.findViewById(R.id.loading_view);
            if (loading != null) {
                loading.cancel();
            }
        }
        if (mContentView != null) {
            // INVISIBLE rather than GONE keeps the content measured, so a wrap_content layout
            // keeps the content's size while a page covers it.
            mContentView.setVisibility(status == null ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * An empty line takes no space; a layout missing the view is skipped.
     */
    private static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text);
            textView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    public static class Builder {
        private final Context mContext;
        private View mTarget;

        private CharSequence loadingText;
        private CharSequence emptyText;
        private CharSequence emptyTips;
        private CharSequence emptyJumpText;
        private int emptyJumpTextColor;
        private int emptyJumpBackground;
        private View.OnClickListener emptyJumpListener;
        /**
         * Defaults: bundled images, error icon and retry button shown; color and background stay
         * 0, meaning leave the view as it is.
         */
        private int emptyDrawable = R.drawable.load_empty;
        private CharSequence errorText;
        private CharSequence errorTips;
        private CharSequence errorRetryText;
        private boolean showErrorRetry = true;
        private boolean showErrorIcon = true;
        private int errorDrawable = R.drawable.load_fail;
        private OnRetryClickListener retryListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 包住 Activity 的内容视图（须在 setContentView 之后）
         */
        public Builder initPage(Activity activity) {
            // The first child of the content frame is the root set by setContentView; before that
            // it is null and create wraps nothing.
            ViewGroup content = activity.findViewById(android.R.id.content);
            mTarget = content.getChildAt(0);
            return this;
        }

        /**
         * 包住 view（它在父布局中的位置与布局参数不变）
         */
        public Builder initPage(View view) {
            mTarget = view;
            return this;
        }

        public Builder setOnRetryListener(OnRetryClickListener listener) {
            retryListener = listener;
            return this;
        }

        public Builder setLoadingText(String text) {
            loadingText = text;
            return this;
        }

        public Builder setDefaultEmptyText(String text) {
            return setDefaultEmptyText(text, null);
        }

        public Builder setDefaultEmptyText(String text, String tips) {
            emptyText = text;
            emptyTips = tips;
            return this;
        }

        /**
         * 空数据页上的跳转按钮
         */
        public Builder setDefaultEmptyJump(String text, View.OnClickListener listener) {
            return setDefaultEmptyJump(text, 0, 0, listener);
        }

        public Builder setDefaultEmptyJump(String text, @ColorRes int textColor, @DrawableRes int background, View.OnClickListener listener) {
            emptyJumpText = text;
            emptyJumpTextColor = textColor;
            emptyJumpBackground = background;
            emptyJumpListener = listener;
            return this;
        }

        public Builder setEmptyDrawable(@DrawableRes int drawable) {
            emptyDrawable = drawable;
            return this;
        }

        public Builder setDefaultErrorText(String text) {
            return setDefaultErrorText(text, null);
        }

        public Builder setDefaultErrorText(String text, String tips) {
            return setDefaultErrorText(text, tips, true);
        }

        /**
         * @param showRetry 是否显示重试按钮
         */
        public Builder setDefaultErrorText(String text, String tips, boolean showRetry) {
            errorText = text;
            errorTips = tips;
            showErrorRetry = showRetry;
            return this;
        }

        public Builder setDefaultErrorRetryText(String text) {
            errorRetryText = text;
            return this;
        }

        public Builder setErrorDrawable(@DrawableRes int drawable) {
            errorDrawable = drawable;
            return this;
        }

        public Builder showErrorIcon(boolean show) {
            showErrorIcon = show;
            return this;
        }

        public PageStatusLayout create() {
            PageStatusLayout layout = new PageStatusLayout(mContext, this);
            View target = mTarget;
            if (target != null) {
                // The layout takes the target's index and LayoutParams, so a target at index 2 of
                // a LinearLayout with weight 1 becomes the layout at index 2 with weight 1.
                ViewGroup parent = (ViewGroup) target.getParent();
                if (parent != null) {
                    int index = parent.indexOfChild(target);
                    ViewGroup.LayoutParams params = target.getLayoutParams();
                    // The target must leave its parent before layout.addView, because a view that
                    // still has a parent cannot be added to another.
                    parent.removeViewAt(index);
                    parent.addView(layout, index, params);
                }
                // Without a parent the layout is attached nowhere, and the caller must add the
                // returned layout.
                layout.addView(target, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                layout.mContentView = target;
            }
            return layout;
        }
    }
}
