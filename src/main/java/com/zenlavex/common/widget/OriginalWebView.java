/*
 * Shows a web page or an HTML fragment and lets the user highlight (mark) text through a
 * `window.pm_mark` object in the page. Native code calls into the page with
 * `loadUrl`/`evaluateJavascript`, and page events come back through `PmMarkNativeInterface`, which
 * is exposed as `pm_markBridge` once `enableCustomActionMenu(true, …)` runs. When a selection's
 * action mode starts, the selection rect is fetched and a caller-supplied action view is added to
 * the parent FrameLayout. A tapped mark places a mark view in the same way. The views are placed
 * using the selection or mark rect, the scroll offset and visible height given to
 * `updateScrollLocation`, and `mShowLocationType`, which records the last placement case so
 * scrolling only repositions when that case changes.
 */
package com.zenlavex.common.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zenlavex.common.R;
import com.zenlavex.common.entity.web.ClickRectInfoBean;
import com.zenlavex.common.entity.web.MarkMetaInfoBean;
import com.zenlavex.common.entity.web.MarkRectInfoBean;
import com.zenlavex.common.entity.web.WebSelectionRectBean;
import com.zenlavex.common.utils.WebViewUtils;
import com.zenlavex.common.widget.wheelpicker.utils.ConvertUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.ScreenUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.CustomToast;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

/**
 *
 * 支持web端标记的WebView
 *
 * 1.使用loadDataOrUrl(String textOrUrl, "text/html", "utf-8")填充内容
 * 2.如果需要标记 则调用 enableCustomActionMenu(true, this::onHighLightChanged) 设置监听和自定义actionMenu的配置
 * 3.设置文档字号loadUrl(String.format("javascript:%s", ConvertUtils.toString(getContext().getAssets().open("pm-article-fontsize.js"))));
 *    以及设置字号 loadUrl("javascript:window.pm_articleFontSize.setTextFontSize(`" + 大小整数 + "`);");
 *
 */
public class OriginalWebView extends WebView {

    /**
     * Shared with the caller; each placement overwrites `leftMargin`, and `topMargin` only in
     * cases 1, 2 and 3, so the other cases keep the previous top.
     */
    public FrameLayout.LayoutParams mActionViewParams;
    public FrameLayout.LayoutParams mMarkViewParams;
    public View mActionOperationView;
    public View mMarkOperationView;
    /**
     * Rect of the last tapped mark, parsed in `onContentTap`; cleared when the mark view is
     * removed.
     */
    public MarkRectInfoBean mNowMarkInfoBean;
    /**
     * Current selection (rect plus text) parsed from the page; when set, `updateScrollLocation`
     * uses it in preference to the mark.
     */
    public WebSelectionRectBean mNowRectBean;

    private OnScrollChangeListener mOnScrollChangeListener;
    /**
     * Set when the mark view is shown; `removeMark` falls back to it when given an empty id.
     */
    public String mLastClickMarkId;
    public HighLightListener mHighLightListener;
    /**
     * When true, action modes get their system menu cleared so only the custom operation view acts
     * on the selection.
     */
    public boolean mCustomActionMenu;
    public ActionMode mActionMode;
    /**
     * Outer scroll offset and visible height in pixels, supplied by `updateScrollLocation`; they
     * start at 0 until that is called.
     */
    public int mScrollTopY;
    public int mShowHeight;
    /**
     * True from the typed `startActionMode` until `removeActionOperatingView`; read by nothing in
     * this class.
     */
    public boolean mShowingActionMenu;
    private WebViewUtils.Builder mBuilder;
    /**
     * Text of the selection last placed on screen; this is what `copySelectText` copies.
     */
    public String mLastSelectText;


    /**
     * 最后一次显示在哪儿的记录
     */
    public int mShowLocationType = -1;

    public OriginalWebView(Context context) {
        super(context);
        // Every constructor ends here, so `mBuilder` is non-null after construction.
        initConfigs();
    }

    public OriginalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfigs();
    }

    public OriginalWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfigs();
    }

    @Nullable
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        LogUtils.logD("OriginalWebView:----startActionMode");
        // This overload clears the menu but does not fetch the selection, so no custom view
        // appears through it.
        if (mCustomActionMenu) {
            return resolveActionMode(super.startActionMode(callback));
        } else {
            return super.startActionMode(callback);
        }
    }

    @Nullable
    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        LogUtils.logD("OriginalWebView:----startActionMode1");
        // The typed overload is where the custom flow starts: the selection is fetched
        // asynchronously and the view is placed when the result arrives.
        mShowingActionMenu = true;
        // Without an action view there is nothing to show, so the system menu is kept intact.
        if (mCustomActionMenu && mActionOperationView != null) {
            getCurrentSelectionContent();
            return resolveActionMode(super.startActionMode(callback, type));
        } else {
            return super.startActionMode(callback, type);
        }
    }

    /**
     * Finishes the action mode saved by `resolveActionMode`, which also ends the page selection
     * handles; nulling prevents a second `finish()`.
     */
    private void releaseAction() {
        if (mActionMode != null) {
            mActionMode.finish();
            mActionMode = null;
        }
    }

    /**
     * Empties the system menu (copy, select all, …) but keeps the mode alive so the selection
     * stays; the mode is stored so removal of the action view can finish it.
     */
    private ActionMode resolveActionMode(ActionMode actionMode) {
        if (null != actionMode) {
            actionMode.getMenu().clear();
        }
        this.mActionMode = actionMode;
        return actionMode;
    }

    /**
     * 为当前选区添加标记
     */
    public void createMarkForCurrentSelection() {
        // The new mark is reported back asynchronously through `onMarkCreate`, which also hides
        // the action view.
        loadUrl("javascript:window.pm_mark.createMarkForCurrentSelection();");
    }

    /**
     * 恢复标记
     *
     * @param content json string
     */
    public void restoreMarks(String content) {
        // `JSONObject.quote` wraps the JSON in a quoted, escaped JS string literal, so quotes or
        // newlines in the content cannot break the call.
        evaluateJavascript("javascript:window.pm_mark.restoreMarks(" + JSONObject.quote(content) + ");", null);
    }

    /**
     * 传入null 默认拿最近点击的
     *
     * @param markIds
     */
    public void removeMark(String markIds) {
        // An empty or null argument removes the mark last shown in the mark view; the page then
        // reports the removal through `onMarkRemove`.
        if (TextUtils.isEmpty(markIds)) {
            loadUrl("javascript:window.pm_mark.removeMark('" + mLastClickMarkId + "');");
        } else {
            loadUrl("javascript:window.pm_mark.removeMark('" + markIds + "');");
        }

        // The mark view is hidden right away rather than waiting for the page callback.
        removeMarkOperationView();
    }

    /**
     * 获取标记位置
     *
     * @param discussMarkId markId
     * @param callback      回调字符串[json object]
     */
    public void getMarkRect(String discussMarkId, ValueCallback callback) {
        // For an empty id the script is not run and the callback is never invoked.
        if (TextUtils.isEmpty(discussMarkId)) {
            return;
        }
        evaluateJavascript("javascript:window.pm_mark.getMarkRect('" + discussMarkId + "');", callback);

    }


    /**
     * 获取选中内容 异步
     */
    public void getCurrentSelectionContent() {
        // The result `s` is the JSON-encoded return value; an empty result leaves any shown view
        // as it is, otherwise the mark view is hidden and the action view placed for the new
        // selection.
        evaluateJavascript("javascript:window.pm_mark.getCurrentSelectionContent();", s -> {
            LogUtils.logD("OriginalWebView:----onTextSelection1:\n" + s);
            if (TextUtils.isEmpty(s)) {
                return;
            }

            // Removal is posted to the parent's queue, so it runs after this callback and before
            // later posted work.
            removeMarkOperationView();

            // Stored before placement because `showCustomActionOperationView` and later
            // `updateScrollLocation` calls read the rect from this field.
            mNowRectBean = JsonParseUtil.parseToObject(s, WebSelectionRectBean.class);
            showCustomActionOperationView();
        });

        // Only logs the plain selected text; the copy uses the text from the JSON above.
        evaluateJavascript("(function(){return window.getSelection().toString()})()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.logD("OriginalWebView:----onTextSelection:\n" + value);
                    }
                });
    }

    /**
     * 复制选中的文本到剪贴板
     */
    public void copySelectText() {
        // Nothing is copied while no selection has been placed, but the action view is still
        // removed below.
        if (!TextUtils.isEmpty(mLastSelectText)) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象
            ClipData clipData = ClipData.newPlainText(null, mLastSelectText);
            clipboard.setPrimaryClip(clipData);
            if (clipboard.hasPrimaryClip()) {
                ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                item.getText();
            }
            CustomToast.showShort(getContext().getString(R.string.toast_content_copied_to_the_clipboard));
        }
        // Hides the action view and finishes the action mode, so the selection ends after copying.
        removeActionOperatingView();
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
    }

    //region ----------------- public method ----------------------
    /**
     * 通过js接口改变字体大小
     *
     * @param contentSize 内容字号大小
     */
    public void setWebContentFontSize(int contentSize) {
        LogUtils.logD("OriginalWebView:-------WebContentZoom contentSize:" + contentSize);
        try {
            // The font-size script is read from assets and injected on every call, so
            // `pm_articleFontSize` exists even after a new page load; it must come before the
            // setter call below.
            loadUrl(String.format("javascript:%s", ConvertUtils.toString(getContext().getAssets().open(
                    "pm-article-fontsize.js"))));
            // The size is sent as a JS template string, so the page receives it as text, e.g.
            // `setTextFontSize(`18`)`.
            loadUrl("javascript:window.pm_articleFontSize.setTextFontSize(`" + contentSize + "`);");
            removeActionOperatingView();
            removeMarkOperationView();
        } catch (IOException e) {
            // If the asset cannot be read, no size is applied and any shown views stay in place.
            e.printStackTrace();
            LogUtils.logD("OriginalWebView:-------WebContentZoom:" + e.getMessage());
        }
    }

    public OriginalWebView setWebViewLoadCallBack(WebViewUtils.Builder.WebViewLoadCallBack mLoadEndListener) {
        // `mBuilder` is set by `initConfigs` in every constructor, so the guard only matters if it
        // were cleared.
        if (mBuilder != null) {
            mBuilder.setWebViewLoadCallBack(mLoadEndListener);
        }
        return this;
    }

    /**
     * 更新滚动位置
     */
    public void updateScrollLocation(int scrollTopY, int showHeight) {
        // The selection takes priority over a mark; each branch recomputes the placement case
        // exactly as the show methods do and re-places only when the case differs from
        // `mShowLocationType`.
        mScrollTopY = scrollTopY;
        mShowHeight = showHeight;

        // Rect coordinates come from the page in dp and are converted to pixels to compare with
        // the pixel scroll values.
        if (null != mNowRectBean && null != mNowRectBean.rect) { //选区
            int paddingTop = UiUtils.dip2px(getContext(), (float) mNowRectBean.rect.y);
            int height = UiUtils.dip2px(getContext(), (float) mNowRectBean.rect.height);
            int showLocationType;
            // Example with 100dp=300px and 20dp=60px, scrollTop 1000, height 2000: a top of 1500
            // gives 1800 ≤ 3000, then 1500 > 1060, so case 1 (place above); a top of 2800 gives
            // 3100 > 3000, so case 0.
            if ((paddingTop + UiUtils.dip2px(getContext(), 100.0f) > mScrollTopY + mShowHeight)) {
                showLocationType = 0; //底部不可见
            } else if (paddingTop > scrollTopY + UiUtils.dip2px(getContext(), 20.0f)) {
                showLocationType = 1; //顶部 [上移65dp]
            } else if (mScrollTopY > (paddingTop + height) + UiUtils.dip2px(getContext(), 20.0f)) {
                showLocationType = 4; //顶部不可见
            } else if (mScrollTopY + mShowHeight > (paddingTop + height) + UiUtils.dip2px(getContext(), 140.0f)) {
                showLocationType = 3; //底部
            } else {
                showLocationType = 2; //选区填充
            }
            // Without this check every scroll event would remove and re-add the view.
            if (mShowLocationType != showLocationType) {
                showCustomActionOperationView();
            }
        } else if (mNowMarkInfoBean != null) {
            int paddingTop = UiUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.y);
            int height = UiUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.height);
            int showLocationType;
            if ((paddingTop + UiUtils.dip2px(getContext(), 100.0f) > mScrollTopY + mShowHeight)) {
                showLocationType = 0; //底部不可见
            } else if (paddingTop > scrollTopY + UiUtils.dip2px(getContext(), 20.0f)) {
                showLocationType = 1; //顶部 [上移65dp]
            } else if (mScrollTopY > (paddingTop + height) + UiUtils.dip2px(getContext(), 20.0f)) {
                showLocationType = 4; //顶部不可见
            } else if (mScrollTopY + mShowHeight > (paddingTop + height) + UiUtils.dip2px(getContext(), 140.0f)) {
                showLocationType = 3; //底部
            } else {
                showLocationType = 2; //选区填充
            }
            if (mShowLocationType != showLocationType) {
                showCustomMarkOperationView();
            }
        }
    }
    //endregion

    /**
     * 开启自定义选区菜单 并注册标记的js接口
     */
    public OriginalWebView enableCustomActionMenu(boolean isDiscuss, HighLightListener listener) {
        // The page script calls native code through the name `pm_markBridge`; with false, the flag
        // turns off the custom menu and no interface is added here.
        this.mCustomActionMenu = isDiscuss;
        this.mHighLightListener = listener;
        if (mCustomActionMenu) {
            // Each call with true adds a new interface instance under the same name.
            addJavascriptInterface(new PmMarkNativeInterface(), "pm_markBridge");
        }
        return this;
    }

    /**
     * 加载网络url or 文本内容--带 类型和编码
     * 文本内容会包装为适配移动端的html
     *
     * @param textOrUrl    地址
     * @param type         类型 比如 "text/html"
     * @param querySetting 编码 比如"utf-8"
     */
    public void loadDataOrUrl(String textOrUrl, @Nullable String type, @Nullable String querySetting) {
        String url = "";
        // Only absolute http(s) URLs are loaded directly; `type` and `querySetting` are ignored on
        // this path.
        if (textOrUrl.startsWith("http://") || textOrUrl.startsWith("https://")) {
            url = textOrUrl;
            loadUrl(url);
        } else {
            // Text that already contains an `<html>` or `</html>` tag is loaded as is; anything
            // else is wrapped in a page with a mobile viewport that disables user scaling.
            if (textOrUrl.contains("<html>") || textOrUrl.contains("</html>")) {
                url = textOrUrl;
            } else {
                url = String.format("<!DOCTYPE html><html lang=\"en\">" +
                        "<head>" +
                        "    <meta charset=\"UTF-8\">" +
                        "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1, user-scalable=no\">" +
                        "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                        "    <title>Document</title>" +
                        "</head>" +
                        "<body> %1$s</body>" +
                        "</html>", textOrUrl);
            }
            // A null base URL loads the data without an origin, so relative links in the text have
            // nothing to resolve against.
            loadDataWithBaseURL(null, url, type, querySetting, null);
        }
    }

    public void loadDataOrUrl(String textOrUrl) {
        loadDataOrUrl(textOrUrl, "text/html", "utf-8");
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scaled content height vs. bottom of the viewport, with 5px tolerance: content 1000 ×
        // scale 2 = 2000, view height 800 + scrollY 1197 = 1997, difference 3, so this counts as
        // the end.
        boolean isEnd = Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 5;

        // End is tested before top, so a page that fits entirely (scrollY 0, content equal to the
        // view) reports `onPageEnd`, not `onPageTop`.
        if (isEnd) {
            LogUtils.logD("OriginalWebView:----onScrollChanged:到底了--" + l + "--" + t + "--" + oldl + "--" + oldt);
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onPageEnd(l, t, oldl, oldt);
            }
        } else if (getScrollY() == 0) {
            // Only reached when not at the end; mid-page scrolls go to `onScrollChanged` below.
            LogUtils.logD("OriginalWebView:----onScrollChanged:到顶了---" + l + "--" + t + "--" + oldl + "--" + oldt);
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onPageTop(l, t, oldl, oldt);
            }
        } else {
            LogUtils.logD("OriginalWebView:----onScrollChanged:" + l + "--" + t + "--" + oldl + "--" + oldt);
            if (mOnScrollChangeListener != null) {
                mOnScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
            }
        }
    }

    //region -------------- text feature -------------------

    public OriginalWebView setMarkOperationView(View markOperationView, FrameLayout.LayoutParams layoutParams) {
        this.mMarkOperationView = markOperationView;
        this.mMarkViewParams = layoutParams;
        return this;
    }


    public OriginalWebView setActionOperationView(View customOperationView, FrameLayout.LayoutParams layoutParams) {
        this.mActionOperationView = customOperationView;
        this.mActionViewParams = layoutParams;
        return this;
    }

    public OriginalWebView setScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.mOnScrollChangeListener = scrollChangeListener;
        return this;
    }

    /**
     * Returns the builder created by `initConfigs`; a new one is only made if it is somehow null.
     */
    public WebViewUtils.Builder getBuilder() {
        if (mBuilder == null) {
            mBuilder = new WebViewUtils.Builder(getContext(), this);
        }
        return mBuilder;
    }

    public void removeActionOperatingView() {
        // The flag clears at once, while the view removal is posted to the parent, so it runs on
        // the UI thread even when called from the JS interface, which runs off the UI thread.
        mShowingActionMenu = false;
        // With no ViewGroup parent nothing is removed and the selection state stays set.
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).post(() -> {
            if (mActionOperationView != null) {
                ((ViewGroup) getParent()).removeView(mActionOperationView);
                // Resetting the rect and location type stops `updateScrollLocation` from
                // re-showing the view, and finishing the action mode ends the selection.
                mNowRectBean = null;
                mShowLocationType = -1;
                releaseAction();
            }
        });
    }

    public void removeMarkOperationView() {
        // The same posting rule as for the action view applies; `mLastClickMarkId` is kept, so
        // `removeMark(null)` can still use it.
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).post(() -> {
            if (mMarkOperationView != null) {
                ((ViewGroup) getParent()).removeView(mMarkOperationView);
                mNowMarkInfoBean = null;
                mShowLocationType = -1;
            }
        });
    }

    /**
     * Posted to the parent so it can be called from the JS thread; the view is first removed so it
     * is never added twice, since `addView` rejects a child that already has a parent.
     */
    private void showCustomMarkOperationView() {
        if (!(getParent() instanceof ViewGroup)) return;
        ((ViewGroup) getParent()).post(() -> {
            if (mMarkOperationView != null) {
                ((ViewGroup) getParent()).removeView(mMarkOperationView);
                // Cleared on removal and set again below, so it stays null if the new rect is
                // missing.
                mLastClickMarkId = null;
            }

            // Placement uses FrameLayout margins, so any other parent type shows nothing.
            if (!(getParent() instanceof FrameLayout) || mMarkOperationView == null) {
                return;
            }

            MarkRectInfoBean rectInfoBean = mNowMarkInfoBean;

            if (rectInfoBean == null || rectInfoBean.rect == null) {
                return;
            }
            mLastClickMarkId = rectInfoBean.getId();
            // Screen width in dp; `screenWithPropotion` scales the 65dp lift to the screen, e.g.
            // 1.0 on a 360dp-wide screen and 1.2 on a 432dp one.
            float screenWidth = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity();
            float screenWithPropotion = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity() / 360f;
            double centerX = mNowMarkInfoBean.rect.x + (mNowMarkInfoBean.rect.width / 2.0);
            //首先适配边缘问题
            int toolWith = UiUtils.px2dip(getContext(), mMarkViewParams.width);
            LogUtils.logD("OriginalWebView:----screenWithPropotion >>" + toolWith + "----" + screenWithPropotion + " centerX:" + centerX);
            // Centers the tool on the rect but keeps it 20dp from both edges: with screen 360,
            // tool 200 and centerX 300, 400 > 340 so left = 140dp; with centerX 50, 50 − 100 < 20
            // so left = 20dp.
            if (centerX + toolWith / 2 > (screenWidth - 20.0f)) {
                mMarkViewParams.leftMargin = UiUtils.dip2px(getContext(), screenWidth - toolWith - 20);
            } else {
                mMarkViewParams.leftMargin = UiUtils.dip2px(getContext(), (int) ((centerX - toolWith / 2) < 20 ? 20 : (centerX - toolWith / 2)));
            }

            // The vertical cases match `updateScrollLocation`, so the recorded `mShowLocationType`
            // agrees with what it later recomputes.
            int paddingTop = UiUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.y);
            int height = UiUtils.dip2px(getContext(), (float) mNowMarkInfoBean.rect.height);

            //随着滚动了 会变成看不见的 移动一下

            if ((paddingTop + UiUtils.dip2px(getContext(), 100.0f) > mScrollTopY + mShowHeight)) {
                LogUtils.logD("OriginalWebView:----webLocation 底部不可见");
                mShowLocationType = 0; //底部不可见
            } else if (paddingTop > mScrollTopY + UiUtils.dip2px(getContext(), 20.0f)) {
                LogUtils.logD("OriginalWebView:----webLocation 顶部");
                // The margin is computed in dp from the rect top minus the scaled 65dp, then
                // converted to pixels.
                mMarkViewParams.topMargin = UiUtils.dip2px(getContext(), (int) mNowMarkInfoBean.rect.y - (65.0f * screenWithPropotion));
                mShowLocationType = 1; //顶部 [上移65dp]
            } else if (mScrollTopY > (paddingTop + height) + UiUtils.dip2px(getContext(), 20.0f)) {
                LogUtils.logD("OriginalWebView:----webLocation 顶部不可见");
                mShowLocationType = 4; //顶部不可见
            } else if (mScrollTopY + mShowHeight > (paddingTop + height) + UiUtils.dip2px(getContext(), 140.0f)) {
                LogUtils.logD("OriginalWebView:----webLocation 底部");
                mMarkViewParams.topMargin = UiUtils.dip2px(getContext(), (int) (mNowMarkInfoBean.rect.y + mNowMarkInfoBean.rect.height));
                mShowLocationType = 3; //底部
            } else {
                LogUtils.logD("OriginalWebView:----webLocation 选区填充");
                // Already in pixels: middle of the visible area minus 140dp, in parent
                // coordinates.
                mMarkViewParams.topMargin = mScrollTopY + mShowHeight / 2 - UiUtils.dip2px(getContext(), 140.0f);
                mShowLocationType = 2; //选区填充
            }

            ((ViewGroup) getParent()).addView(mMarkOperationView, mMarkViewParams);
        });
    }

    private void showCustomActionOperationView() {
        // Unlike the mark version this runs directly, not posted, so it must be called on the UI
        // thread, as it is from the JS result callback and scroll updates.
        if ((mActionOperationView != null) && null != getParent()) {
            ((ViewGroup) getParent()).removeView(mActionOperationView);
        }
        if (!(getParent() instanceof FrameLayout) || mActionOperationView == null) {
            return;
        }

        WebSelectionRectBean rectBean = mNowRectBean;

        if (rectBean == null || rectBean.rect == null) {
            return;
        }
        // Captured here so copying uses the text of the selection that is actually on screen.
        mLastSelectText = rectBean.text;
        float screenWidth = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity();
        float screenWithPropotion = ScreenUtils.getScreenWidth(getContext()) / ScreenUtils.getScreenDensity() / 360f;
        double centerX = mNowRectBean.rect.x + (mNowRectBean.rect.width / 2.0);
        //首先适配边缘问题
        int toolWith = UiUtils.px2dip(getContext(), mActionViewParams.width);
        LogUtils.logD("OriginalWebView:----screenWithPropotion >>" + toolWith + "----" + screenWithPropotion + " centerX:" + centerX);
        if (centerX + toolWith / 2 > (screenWidth - 20.0f)) {
            mActionViewParams.leftMargin = UiUtils.dip2px(getContext(), screenWidth - toolWith - 20);
        } else {
            mActionViewParams.leftMargin = UiUtils.dip2px(getContext(), (int) ((centerX - toolWith / 2) < 20 ? 20 : (centerX - toolWith / 2)));
        }

        int paddingTop = UiUtils.dip2px(getContext(), (float) mNowRectBean.rect.y);
        int height = UiUtils.dip2px(getContext(), (float) mNowRectBean.rect.height);

        //随着滚动了 会变成看不见的 移动一下

        if ((paddingTop + UiUtils.dip2px(getContext(), 100.0f) > mScrollTopY + mShowHeight)) {
            LogUtils.logD("OriginalWebView:----webLocation 底部不可见");
            mShowLocationType = 0; //底部不可见
        } else if (paddingTop > mScrollTopY + UiUtils.dip2px(getContext(), 20.0f)) {
            LogUtils.logD("OriginalWebView:----webLocation 顶部");
            mActionViewParams.topMargin = UiUtils.dip2px(getContext(), (int) mNowRectBean.rect.y - (65.0f * screenWithPropotion));
            mShowLocationType = 1; //顶部 [上移65dp]
        } else if (mScrollTopY > (paddingTop + height) + UiUtils.dip2px(getContext(), 20.0f)) {
            LogUtils.logD("OriginalWebView:----webLocation 顶部不可见");
            mShowLocationType = 4; //顶部不可见
        } else if (mScrollTopY + mShowHeight > (paddingTop + height) + UiUtils.dip2px(getContext(), 140.0f)) {
            LogUtils.logD("OriginalWebView:----webLocation 底部");
            mActionViewParams.topMargin = UiUtils.dip2px(getContext(), (int) (mNowRectBean.rect.y + mNowRectBean.rect.height));
            mShowLocationType = 3; //底部
        } else {
            LogUtils.logD("OriginalWebView:----webLocation 选区填充");
            // Case 2 means the selection fills most of the visible area, so the view goes to the
            // middle of it instead of above or below.
            mActionViewParams.topMargin = mScrollTopY + mShowHeight / 2 - UiUtils.dip2px(getContext(), 140.0f);
            mShowLocationType = 2; //选区填充
        }

        LogUtils.logD("OriginalWebView:----topMargin >>" + mActionViewParams.topMargin);

        ((ViewGroup) getParent()).addView(mActionOperationView, mActionViewParams);
    }
    //endregion

    //region js接口 用来做 标注回调信息 内容点击 非标注点击 清空 选中 等事件
    public class PmMarkNativeInterface {

        /**
         * The page sends a JSON list; only its first entry is forwarded to the listener, and the
         * action view is hidden whether or not the list parsed.
         */
        @JavascriptInterface
        public void onMarkCreate(String sources) {
            List<MarkMetaInfoBean> list = JsonParseUtil.parseToPureList(sources, MarkMetaInfoBean.class);
            LogUtils.logD("OriginalWebView:标记被创建----sources>>\n" + sources + "------" + list);

            if (!ArrayUtils.isEmpty(list) && mHighLightListener != null) {
                LogUtils.logD("OriginalWebView:标记被创建---->>回调--" + list.size());
                mHighLightListener.markCreate(list.get(0), true);
            }

            // Finishing the action mode here also ends the selection that the mark was created
            // from.
            removeActionOperatingView();
        }

        @JavascriptInterface
        public void onMarkRemove(String ids) {
            // Posted removal; it runs even when `ids` is empty or no listener is set.
            removeMarkOperationView();
            LogUtils.logD("OriginalWebView:标记被移除----ids>>" + ids);

            if (!TextUtils.isEmpty(ids) && mHighLightListener != null) {
                mHighLightListener.markRemove(ids, true);
            }
        }

        @JavascriptInterface
        public void onContentTap(String sources) {
            LogUtils.logD("OriginalWebView:内容被点击----onContentTap>>\n" + sources);
            // Unparseable JSON yields null and the tap is ignored; unknown `type` values fall
            // through every branch.
            ClickRectInfoBean rectInfoBean = JsonParseUtil.parseToObject(sources, ClickRectInfoBean.class);
            if (null == rectInfoBean) return;
            //点击标记 打开删除小弹框 [其他点击关闭弹框]
            if ("mark".equals(rectInfoBean.getType())) {
                removeActionOperatingView();

                // The nested data is re-serialized and parsed again to get a `MarkRectInfoBean`;
                // it can be null, in which case the posted show only removes the old view.
                MarkRectInfoBean rect = rectInfoBean.getData() == null ? null : JsonParseUtil.parseToObject(rectInfoBean.getData().toString(), MarkRectInfoBean.class);
                //有删除标记的View
                if (mMarkOperationView != null) {
                    mNowMarkInfoBean = rect;
                    //更新坐标
                    showCustomMarkOperationView();
                }
            } else if ("other".equals(rectInfoBean.getType())) {
                // A tap on plain content hides only the mark view; a tap on the selection hides
                // only the action view.
                removeMarkOperationView();
            } else if ("selection".equals(rectInfoBean.getType())) {
                removeActionOperatingView();
            }

        }

        @JavascriptInterface
        public void onSelectionChange(String currentSelectedText) {
            LogUtils.logD("OriginalWebView:选区变更----onSelectionChange>>\n" + currentSelectedText);
        }

        /**
         * The page reports a cleared selection, which removes the action view and finishes the
         * action mode.
         */
        @JavascriptInterface
        public void onSelectionCancel() {
            LogUtils.logD("OriginalWebView:选区取消----onSelectionCancel>>");
            removeActionOperatingView();
        }
    }
    //endregion

    public interface OnScrollChangeListener {
        /**
         * Exactly one of the three methods is called per scroll event, chosen in
         * `onScrollChanged`.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);

        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);
    }

    /**
     * Receives marks created or removed in the page; both pass true for `changeStatue`.
     */
    public interface HighLightListener {
        void markCreate(MarkMetaInfoBean sources, boolean changeStatue);

        void markRemove(String ids, boolean changeStatue);
    }

    //region -------------- init configs ------------------

    /**
     * 初始化设置
     */
    public OriginalWebView initConfigs() {
        // This is a static setting, so it turns off remote debugging for every WebView in the
        // process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Replaces any existing builder each time `initConfigs` is called, which drops a load
        // callback set earlier through `setWebViewLoadCallBack`.
        mBuilder = new WebViewUtils.Builder(getContext(), this).initView();
        return this;
    }
    //endregion

}
