/*
 * Supplies a pull-to-refresh header for SmartRefreshLayout: a vertical, centered column with a
 * small status text above a fixed-width loading animation. The refresh layout drives it through
 * the RefreshHeader callbacks. onStateChanged swaps the status text as the gesture moves between
 * pulling, release, refreshing and loading. onReleased starts the animation, and onFinish shows
 * the result text, stops the animation after a short delay and tells the layout how long to wait
 * before springing back. Vertical padding is chosen at measure time, depending on whether the
 * parent fixes the height.
 */
package com.zenlavex.lib_base.widget.refreshcustom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.InfiniteLoadingView;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * These texts are public, non-final statics read at construction and on each state change, so
     * reassigning one changes it for every header from then on.
     */
    public static String REFRESH_HEADER_PULL_DOWN = "下拉可以刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";


    /**
     * These are raw pixel values passed straight to setPadding, and they are used only when the
     * height is not exact (see onMeasure).
     */
    protected int mPaddingTop = 10;
    protected int mPaddingBottom = 10;

    protected TextView mHeaderText;

    private InfiniteLoadingView loadingView;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public CustomRefreshHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }


    /**
     * Every constructor calls this, so both child views exist before the refresh layout invokes
     * any callback.
     */
    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        mHeaderText = new TextView(context);
        mHeaderText.setText(REFRESH_HEADER_PULL_DOWN);
        // The text size is given in dip units directly, while the fixed 18dp height below is
        // converted to pixels first.
        mHeaderText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        mHeaderText.setTextColor(ContextCompat.getColor(context,R.color.common_level4_base_color));
        mHeaderText.setGravity(Gravity.CENTER);
        mHeaderText.setHeight(UiUtils.dip2px(context,18));
        addView(mHeaderText);
        loadingView=new InfiniteLoadingView(context,null);
        addView(loadingView);
        // This must come after addView, because a freshly created view has no layout params until
        // a parent attaches default ones; only the width is forced to 32dp.
        loadingView.getLayoutParams().width= UiUtils.dip2px(context,32);
    }


    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }
    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    public void setSpinnerStyle(SpinnerStyle spinnerStyle){
        this.spinnerStyle=spinnerStyle;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {


    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if(loadingView!=null){
            LogUtils.logD("InfiniteLoadingView:-----start refresh");
            loadingView.start();
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if(loadingView!=null){
            LogUtils.logD("InfiniteLoadingView:-----finish refresh");
            // Posting the cancel keeps the animation running for 300 ms while the result text is
            // already shown, and it runs on the UI thread.
            loadingView.postDelayed(()-> loadingView.cancel(),300);
        }
        if(success){
            mHeaderText.setText(REFRESH_HEADER_FINISH);
        }else{
            mHeaderText.setText(REFRESH_HEADER_FAILED);
        }
        // The returned value is the rebound delay in milliseconds, so the 300 ms cancel fires
        // before the header starts to close at 500 ms.
        return 500;//延迟500毫秒之后再弹回
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, RefreshState newState) {
        // None shares the pull-down text, so a closed header is reset for the next gesture; any
        // other state leaves the current text alone, such as the success or failure text set in
        // onFinish.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mHeaderText.setText(REFRESH_HEADER_PULL_DOWN);
                break;
            case Refreshing:
                mHeaderText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case ReleaseToRefresh:
                mHeaderText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Loading:
                mHeaderText.setText(REFRESH_HEADER_LOADING);
                break;
            default:
        }
    }

    /**
     * Only the top value changes; onMeasure reads it on the next measure pass, and returning this
     * lets calls be chained.
     */
    public CustomRefreshHeader setPaddingTop(int paddingTop, boolean isScale) {
        mPaddingTop = paddingTop;
        if (isScale) {
            postInvalidate();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height the vertical padding is dropped so the children get the whole given
        // height; otherwise the stored padding adds to the wrapped height, e.g. 10 + 10 = 20 px
        // above and below the content. Padding is set before super.onMeasure because LinearLayout
        // measures its children inside the current padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
