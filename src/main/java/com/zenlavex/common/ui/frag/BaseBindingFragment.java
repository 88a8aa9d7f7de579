/*
 * Abstract fragment base that inflates a shared frame layout and places a subclass-supplied
 * ViewBinding root in its content container. During view creation it also connects a presenter as
 * a lifecycle observer, injects route arguments, builds a page-status overlay and subscribes to
 * app foreground events. The overlay (mPageLayout) and its builder (mStatusBuilder) back all the
 * showContent, showEmptyView, showErrorView and showLoadingView methods. Each of those returns
 * without effect while either is null, that is before createView builds them or after
 * onDestroyView clears them. Immersion-bar lifecycle calls are forwarded to an ImmersionProxy, and
 * onResume/onPause report page start and end under TAG.
 */
package com.zenlavex.common.ui.frag;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.zenlavex.common.event.AppFrontBackChangeEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseViewImplFragment;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.util.ScreenUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.pagestatuslayout.PageStatusLayout;

/**
 * @Desc: ViewBinding
 */

public abstract class BaseBindingFragment<P extends BasePresenter, VB extends ViewBinding> extends BaseViewImplFragment implements View.OnClickListener, ImmersionOwner {

    /**
     * Status overlay laid over the content container; built in createView and released and nulled
     * in onDestroyView, so each new view gets a fresh one.
     */
    private PageStatusLayout mPageLayout;

    /**
     * Builder that produced mPageLayout; the show methods change its texts, drawables and
     * listeners just before asking the overlay to display a state.
     */
    protected PageStatusLayout.Builder mStatusBuilder;
    /**
     * Created once by initViewBinding and kept across view recreations, so its root is moved into
     * the new container on every createView.
     */
    public VB mBinding;
    /**
     * Simple class name assigned in onCreate; used as the analytics page name and in log lines,
     * and is null before onCreate runs.
     */
    protected String TAG;
    /**
     * Replaced on every createView; the previous instance is detached from the lifecycle first so
     * only one presenter observes it.
     */
    private P mPresenter;
    /**
     * Receives the forwarded fragment lifecycle and visibility callbacks below.
     */
    private final ImmersionProxy immersionProxy = new ImmersionProxy(this);

    /**
     * Gravity codes 1 to 4 show the popup at top-centre, bottom-centre, left or right of the
     * window at offset 0,0, and any other positive code falls back to top-centre. Zero or negative
     * codes place it under the anchor. On API 24 to 27 this is done by an absolute position unless
     * the manufacturer is Xiaomi; on other API levels, and on Xiaomi, it is shown as a drop-down.
     * The window is dimmed while the popup is open.
     */
    public void controlPopupWindowShow(int gravity, PopupWindow pop, View anchor) {
        switch (gravity) {
            case 1:
                pop.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case 2:
                pop.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case 3:
                pop.showAtLocation(anchor, Gravity.LEFT, 0, 0);
                break;
            case 4:
                pop.showAtLocation(anchor, Gravity.RIGHT, 0, 0);
                break;
            default:
                if (gravity > 0) {
                    pop.showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                    if (Build.MANUFACTURER.equals("Xiaomi")) {
                        pop.showAsDropDown(anchor, 0, 0);
                    } else {
                        // Screen coordinates of the anchor; windowPos is the y of its bottom edge,
                        // e.g. top at 200 with height 100 gives 300.
                        int[] location = new int[2];
                        anchor.getLocationOnScreen(location);
                        int windowPos = location[1] + anchor.getHeight();
                        int windowHeight = 0;
                        // From API 25 the popup height is limited to the space below the anchor,
                        // e.g. screen height 2000 minus 300 gives 1700; on API 24 the height is
                        // left unchanged.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
                            windowHeight = ScreenUtils.getScreenHeight(getActivity()) - windowPos;
                            pop.setHeight(windowHeight);
                            // For this model the y position is moved up by 30 dp after the height
                            // was computed, so the height is not reduced to match.
                            if (Build.MODEL.equals("Nokia 7 plus")) {
                                windowPos = windowPos - UiUtils.dip2px(getContext(), 30);
                            }
                        }
                        // The boolean returned by this call decides whether the M6 height
                        // correction below applies, which on API 24 is the only height set.
                        boolean isMeizu = StatusBarUtils.FlymeSetStatusBarLightMode(getActivity().getWindow(), true);
                        if (isMeizu && Build.MODEL.equals("M6")) {
                            pop.setHeight(ScreenUtils.getScreenHeight(getActivity()) - windowPos);
                        }
                        // RIGHT gravity with offset y = windowPos puts the popup's top edge at the
                        // anchor's bottom edge.
                        pop.showAtLocation(anchor, Gravity.RIGHT, 0, windowPos);
                    }
                } else {
                    // Reached for codes of zero or below on API levels under 24 or from 28 upward.
                    pop.showAsDropDown(anchor, 0, 0);
                }
                break;
        }

        // Dims the window to half opacity; the dismiss listener restores full opacity, replacing
        // any dismiss listener already set on pop.
        setBackgroundAlpha(0.5f);
        pop.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
        });

    }

    /**
     * Order matters: the binding root must be in the container before the overlay is built on that
     * container, and the presenter is swapped before subclass hooks run.
     */
    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Shared frame layout; frag_page_content holds both the binding root and the status
        // overlay.
        View view = inflater.inflate(R.layout.frag_app_base, container, false);
        ViewGroup contentView = view.findViewById(R.id.frag_page_content);

        // Keeps the existing binding when the view is recreated, so subclass views and their state
        // carry over.
        if (mBinding == null) {
            mBinding = initViewBinding();
        }

        // With no binding the fragment provides no view at all.
        if (mBinding == null) {
            LogUtils.logD("viewBinding-------为空");
            return null;
        }

        LogUtils.logD("viewBinding.getRoot()--------" + mBinding.getRoot());

        // A view can have only one parent, so a root kept from an earlier view is detached by
        // clearing its old FrameLayout parent before it is added again.
        if (mBinding.getRoot() != null && mBinding.getRoot().getParent() instanceof FrameLayout) {
            FrameLayout parent = (FrameLayout) mBinding.getRoot().getParent();
            parent.removeAllViews();
        }
        contentView.addView(mBinding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (mPresenter != null) {
            getLifecycle().removeObserver(mPresenter);
        }
        mPresenter = createPresenter();
        if (mPresenter != null) {
            getLifecycle().addObserver(mPresenter);
        }
        ARouterHelper.getInstance().inject(this);
        // Runs before the overlay exists, so on a freshly created view it has no effect.
        showContent();
        if (mPageLayout == null) {

            // Overlay built on the content container; pressing retry switches to the loading state
            // and calls retryLoad.
            mStatusBuilder = new PageStatusLayout.Builder(getContext());
            mPageLayout = mStatusBuilder.initPage(contentView)
                    .setOnRetryListener(() -> {
                        mPageLayout.showLoading();
                        retryLoad();
                    })
                    .create();
        }
        // Subscribes again each time a view is created.
        subCommonEvent();
        // Hook for subclasses to attach click listeners once the view exists.
        setOnClickListener();
        return view;
    }


    public VB getBinding() {
        return mBinding;
    }

    public void setOnClickListener() {
    }

    public P getPresenter() {
        return mPresenter;
    }

    /**
     * @return view binding for the view
     */
    protected abstract VB initViewBinding();

    /**
     * @return a new presenter for presenter logic
     */
    protected abstract P createPresenter();

    /**
     * Uses a transparent status bar when immersionBarEnabled returns true, and otherwise lets the
     * status bar follow the default mode; the default here is the latter.
     */
    @Override
    public void initImmersionBar() {

        if (immersionBarEnabled()) {
            ImmersionBarUtil.statusBarTransparent(this);
        } else {
            ImmersionBarUtil.statusBarFollowMode(this);
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.TAG = getClass().getSimpleName();
    }

    /**
     * Releases the overlay so the next createView builds one bound to the new container; until
     * then every show method returns early.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPageLayout != null) {
            mPageLayout.onDestroy();
            mPageLayout = null;
        }
        if (mStatusBuilder != null) {
            mStatusBuilder = null;
        }
        immersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onLazyBeforeView() {

    }

    /**
     * Paired with onPageStart in onResume under the same TAG so the page's visible time is
     * reported.
     */
    @Override
    public void onPause() {
        super.onPause();
        immersionProxy.onPause();
        // “友盟统计” 配套使用
        UMengHelper.onPageEnd(this.TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionProxy.onResume();
        // “友盟统计” 配套使用
        UMengHelper.onPageStart(this.TAG);
    }

    /**
     * Reapplies the status bar style on becoming visible only when a subclass returns true from
     * isInitImmersionBar.
     */
    @Override
    public void onVisible() {
        if (isInitImmersionBar()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Default false, so onVisible does nothing unless overridden.
     */
    protected boolean isInitImmersionBar() {
        return false;
    }

    /**
     * Hiding the overlay reveals the binding root underneath.
     */
    @Override
    public void showContent() {
        if (mPageLayout != null && mStatusBuilder != null) {
            mPageLayout.hide();
        }
    }

    @Override
    public void showEmptyView() {

        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.setDefaultEmptyText(getString(R.string.status_empty_data));
        mPageLayout.showEmpty();


    }

    /**
     * When offline, shows the no-connection title, tip and drawable; otherwise shows the generic
     * load-failure text.
     */
    @Override
    public void showErrorView() {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        //noinspection ConstantConditions
        if (!NetworkUtils.isConnected(getContext())) {
            mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips))
                    .setErrorDrawable(R.drawable.load_net_un_connect);
            mPageLayout.showError();
            return;
        }
        mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_load_fail_tips));
        mPageLayout.showError();
    }

    @Override
    public void showLoadingView() {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        // Fixed loading text, unlike the overload below that takes the text from the caller.
        mStatusBuilder.setLoadingText("加载中....");
        LogUtils.logD("InfiniteLoadingView:-----showLoadingView>>" + TAG);
        mPageLayout.showLoading();
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * When the app returns to the foreground, any open loading dialog is closed.
     */
    public void subCommonEvent() {
        RxBus.getInstance().toObservable(this, AppFrontBackChangeEvent.class)
                .subscribe(event -> {
                    if (null != event) {
                        if (event.isFront()) {
                            closeLoadingDialog();
                        }
                    }
                }).isDisposed();
    }

    /**
     * Values outside 0 to 1 are ignored. Exactly 1 clears the dim flag; anything lower sets it,
     * e.g. 0.5 from controlPopupWindowShow. Needs the fragment to be attached, because it reads
     * the activity's window.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        if (bgAlpha < 0f || bgAlpha > 1) {
            return;
        }
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void showEmptyView(String tips) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.setDefaultEmptyText(tips);
        mPageLayout.showEmpty();
    }

    @Override
    public void showLoadingView(String loadingTip) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.setLoadingText(loadingTip);
        LogUtils.logD("InfiniteLoadingView:-----showLoadingView>>" + TAG);
        mPageLayout.showLoading();
    }

    @Override
    public void showEmptyView(@DrawableRes int emptyDrawable, String tips) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.setEmptyDrawable(emptyDrawable);
        mStatusBuilder.setDefaultEmptyText(tips);
        mPageLayout.showEmpty();
    }

    /**
     * The flag first sets whether the error icon shows, then the connection check picks the
     * offline or the load-failure texts.
     */
    @Override
    public void showErrorView(boolean isShowErrorTips) {

        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.showErrorIcon(isShowErrorTips);
        if (NetworkUtils.isConnected(getContext())) {
            mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_load_fail_tips));
            mPageLayout.showError();
            return;
        }
        mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips))
                .setErrorDrawable(R.drawable.load_net_un_connect);
        mPageLayout.showError();
    }

    /**
     * Sets only the empty drawable; the empty text is whatever the builder already holds.
     */
    public void showEmptyView(@DrawableRes int emptyDrawable) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.setEmptyDrawable(emptyDrawable);
        mPageLayout.showEmpty();
    }


    /**
     * Adds a jump control with the given label and click listener under the empty message.
     */
    public void showEmptyView(String tips, String description, View.OnClickListener listener) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.setDefaultEmptyText(tips);
        mStatusBuilder.setDefaultEmptyJump(description, listener);
        mPageLayout.showEmpty();
    }

    /**
     * Same as above, with a text colour and background drawable for the jump control.
     */
    public void showEmptyView(String tips, String description, @ColorRes int drawableTextColor, @DrawableRes int backgroundDrawable, View.OnClickListener listener) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        mStatusBuilder.setDefaultEmptyText(tips);
        mStatusBuilder.setDefaultEmptyJump(description, drawableTextColor, backgroundDrawable, listener);
        mPageLayout.showEmpty();
    }

    /**
     * When offline the no-connection texts are shown and the caller's tips are not used.
     */
    @Override
    public void showErrorView(String tips) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        if (!NetworkUtils.isConnected(getContext())) {
            mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips))
                    .setErrorDrawable(R.drawable.load_net_un_connect);
            mPageLayout.showError();
            return;
        }
        mStatusBuilder.setDefaultErrorText(tips);
        mPageLayout.showError();
    }

    @Override
    public void showErrorView(String tips, String description) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        if (!NetworkUtils.isConnected(getContext())) {
            mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips))
                    .setErrorDrawable(R.drawable.load_net_un_connect);
            mPageLayout.showError();
            return;
        }
        mStatusBuilder.setDefaultErrorText(tips, description);
        mPageLayout.showError();
    }

    /**
     * The flag is also passed with the no-connection texts, so it applies whether or not the
     * device is online.
     */
    @Override
    public void showErrorView(String tips, String description, boolean isShowErrorTips) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        if (!NetworkUtils.isConnected(getContext())) {
            mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips), isShowErrorTips)
                    .setErrorDrawable(R.drawable.load_net_un_connect);
            mPageLayout.showError();
            return;
        }
        mStatusBuilder.setDefaultErrorText(tips, description, isShowErrorTips);
        mPageLayout.showError();
    }

    /**
     * A retry control is requested only when retryTip is non-empty, e.g. "" or null hides it; the
     * retry text is set on the builder either way.
     */
    @Override
    public void showErrorView(String tips, String description, String retryTip) {
        if (mPageLayout == null || mStatusBuilder == null) {
            return;
        }
        if (!NetworkUtils.isConnected(getContext())) {
            mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net), getString(R.string.status_error_un_connect_net_tips), !TextUtils.isEmpty(retryTip))
                    .setErrorDrawable(R.drawable.load_net_un_connect);
            mStatusBuilder.setDefaultErrorRetryText(retryTip);
            mPageLayout.showError();
            return;
        }
        mStatusBuilder.setDefaultErrorText(tips, description, !TextUtils.isEmpty(retryTip));
        mStatusBuilder.setDefaultErrorRetryText(retryTip);
        mPageLayout.showError();
    }
    /**
     * Unlike the overload above, the flag is always true, so a retry control is requested even for
     * an empty retryTip; the caller's listener is set on the builder after the one set in
     * createView.
     */
    @Override
    public void showErrorView(String tips, String description, String retryTip, PageStatusLayout.OnRetryClickListener listener) {
        if(mPageLayout == null ||mStatusBuilder ==null){
            return;
        }
        if(!NetworkUtils.isConnected(getContext())){
            mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),getString(R.string.status_error_un_connect_net_tips),true)
                    .setErrorDrawable(R.drawable.load_net_un_connect);
            mStatusBuilder.setDefaultErrorRetryText(retryTip);
            mStatusBuilder.setOnRetryListener(listener);
            mPageLayout.showError();
            return;
        }
        mStatusBuilder.setDefaultErrorText(tips,description,true);
        mStatusBuilder.setDefaultErrorRetryText(retryTip);
        mStatusBuilder.setOnRetryListener(listener);
        mPageLayout.showError();
    }
}
