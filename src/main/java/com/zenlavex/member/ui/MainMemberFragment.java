/*
 * Shows the member tab, which switches between two states held in one layout. A logged-in member
 * sees a child fragment inside the member container. Anyone else sees a user card above an
 * embedded membership web page. updateMemberView decides which state to show; it runs on view
 * creation, on pull-to-refresh and when a login-status, user-info or pay-result event arrives on
 * the bus, and it hands the non-member state to updateUserCard. The WebViewClient catches every
 * link tapped in the page: course-detail and class-type links are decoded into an id and checked
 * through the presenter, and all other links go to ScenesJumpHelper.
 */
package com.zenlavex.member.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.member.R;
import com.zenlavex.member.databinding.FragMainMemberBinding;

/**
 * The base class gets its presenter from createPresenter and its view binding from
 * initViewBinding.
 */
public class MainMemberFragment extends BaseBindingFragment<MainMemberFragContract.Presenter, FragMainMemberBinding> {
    //会员子容器
    private MainMemberChildFragment memberChildFragment;
    /**
     * Time in milliseconds of the last web page load. Zero means the next updateUserCard call must
     * reload the page; the login-status handler resets it to zero.
     */
    private long lastRefreshTime;
    //内嵌会员页webviewClient
    private final WebViewClient webViewClient = new WebViewClient() {
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public void onPageFinished(WebView webView, String s) {
            // JavaScript is turned on when a page finishes loading, so it stays on for every later
            // page loaded in this WebView.
            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(webView, s);
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The method returns true on every path, so the WebView never opens a tapped link
            // itself and each link is routed by the code below.
            String urlString = request.getUrl().toString();
            if (!TextUtils.isEmpty(urlString)) {
                String codeStr = null;
                // With no slash, lastIndexOf gives -1, and adding one gives 0, so the whole string
                // becomes the code.
                int beginIndex = urlString.lastIndexOf("/");
                //取url最后一段作为加密id，.html结尾的截到.html之前
                if (urlString.contains(".html")) {
                    // Example: a URL ending "/course/detail/ABC.html" gives "ABC". indexOf finds
                    // the first ".html" in the URL.
                    codeStr = urlString.substring(beginIndex + 1, urlString.indexOf(".html"));
                } else {
                    beginIndex++;
                    codeStr = urlString.substring(beginIndex);
                }
                // Course-detail links are tested first, so a URL that matches both patterns is
                // treated as a course detail.
                if (!TextUtils.isEmpty(urlString) && urlString.contains("/course/detail")) {
                    //解密出课程id
                    long result = EncryptDecryptUtils.base32Decrypt(codeStr);
                    // Worked example: a decrypted 80 gives (80 - 20) / 30 = 2. Integer division
                    // truncates, so any decrypted value below 50 gives 0 or less and the link
                    // falls through to the generic jump.
                    int testId = (int) ((result - 20) / 30);
                    if (testId > 0) {
                        // -1 is the second argument for course detail and 5 for class type; the
                        // full URL is also passed to the presenter.
                        getPresenter().checkAuthority(testId, -1, urlString);
                        return true;
                    }
                } else if (!TextUtils.isEmpty(urlString) && urlString.contains("courses.example/es/class/classType")) {
                    long result = EncryptDecryptUtils.base32Decrypt(codeStr);
                    int testId = (int) ((result - 20) / 30);
                    if (testId > 0) {
                        getPresenter().checkAuthority(testId, 5, urlString);
                        return true;
                    }
                }
                // Reached for any other link, and for a matched link whose decoded id is not
                // positive.
                ScenesJumpHelper.checkJumpByType(getContext(), "fromMain", urlString);
            }
            return true;
        }
    };


    private void initRefreshListener(){
        getBinding().refreshContent.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight);
                // The header background grows while the header is pulled; for example, a drag at
                // percent 0.5 scales it to 1.5 on both axes.
                getBinding().viewHeaderBg
                        .setScaleX(1 + percent);
                getBinding().viewHeaderBg
                        .setScaleY(1 + percent);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Skips the refresh if the fragment is no longer attached to an activity.
                if (getActivity() != null){
                    updateMemberView(true);
                }
            }
        });
    }

    private void initView() {
        int statusHeight = StatusBarUtils.getStatusBarHeight();
        // When the status bar height is known, the refresh layout is pushed below the status bar
        // and the header background is stretched to cover the status bar plus 117 dp.
        if (statusHeight > 0) {
            ConstraintLayout.LayoutParams refreshLayoutParams =
                    (ConstraintLayout.LayoutParams) getBinding().refreshContent.getLayoutParams();
            refreshLayoutParams.topMargin = statusHeight;
            getBinding().viewHeaderBg.getLayoutParams().height =
                    statusHeight + UiUtils.dip2px(getContext(), 117);
        }
        getBinding().webMemberIntro.getBuilder()
                .setWebViewClient(webViewClient)
                .setCanCache(true)
                .initView();
        // Returning true consumes long presses, so the WebView's own long-press handling never
        // runs.
        getBinding().webMemberIntro.setOnLongClickListener(view -> true);
        //设置UA 加Android字段
        WebSettings webSettings = getBinding().webMemberIntro.getSettings();
        String ua = webSettings.getUserAgentString();
        // The app fields are appended straight onto the existing user-agent string, with no
        // separator in between.
        String uaString = "_cT=Android&_cV=" + AppUtils.getAppVersionName(getContext()) + "&_cA=QD DisablePopups";
        ua += uaString;
        webSettings.setUserAgentString(ua);
    }

    /**
     * 账号 状态改变 刷新整个会员页
     */
    private void updateMemberView(boolean forceRefresh){
        // The non-member state covers three cases: the user is not logged in, no user info is
        // cached, or the user is not a member.
        if (!PmCacheHelper.getInstance().isUserLogin()
                || PmCacheHelper.getInstance().getUserInfo() == null
                || !PmCacheHelper.getInstance().getUserInfo().isMember()) {
            //回收下拉刷新
            getBinding().refreshContent.finishRefresh(true);
            //未登录未开通会员 隐藏子容器
            closeLoadingDialog();
            updateUserCard();
        } else {
            // The child fragment is added only once. Later calls reload its data only when
            // forceRefresh is set. commitAllowingStateLoss lets the add go through even after the
            // state has been saved.
            if (memberChildFragment == null) {
                memberChildFragment = new MainMemberChildFragment();
                //添加子页面到容器
                getChildFragmentManager().beginTransaction()
                        .add(R.id.lly_member_content, memberChildFragment)
                        .commitAllowingStateLoss();
            } else if(forceRefresh){
                memberChildFragment.getData();
            }
            getBinding().viewHeaderBg.
                    setBackgroundResource(com.zenlavex.common.R.drawable.shape_gradient_member_bg_light);
            getBinding().llyMemberContent.setVisibility(View.VISIBLE);
            getBinding().clyUserContent.setVisibility(View.GONE);
        }
    }

    /**
     * 未登录未开通会员 展示webview和用户卡片
     */
    private void updateUserCard() {
        getBinding().llyMemberContent.setVisibility(View.GONE);
        getBinding().clyUserContent.setVisibility(View.VISIBLE);
        //拉webview
        if(lastRefreshTime <= 0
                || DateUtils.getTimeDifference(lastRefreshTime, "m") > 10){
            GlobalConfigEntity globalConfigEntity = PmCacheHelper.getInstance().getGlobalConfig();
            // A missing global config or an empty URL falls back to the configured default member
            // link.
            String url = globalConfigEntity != null ? globalConfigEntity.getMemberDetailUrl() : "";
            if(TextUtils.isEmpty(url)){
                //使用默认
                url = Configs.LINK.MEMBER_URL;
            }
            LoginEntity.PMCookieBean cookieBean = PmCacheHelper.getInstance().getUserCookie();
            if (null != cookieBean) {
                //添加token和tokenSecrtet
                //如需要新增，格式为xxx=xxx，多个采用&符号分隔
                url += (url.contains("?") ? "&" : "?")
                        + "COMMON_ACCESS_TOKEN" + "=" + cookieBean.getToken() + "&"
                        + "COMMON_ACCESS_TOKEN_SECRET" + "=" + cookieBean.getTokenSecret();
            }
            getBinding().webMemberIntro.loadDataOrUrl(url);
            // The timestamp changes only when a load actually happens, so repeated calls inside
            // the interval reuse the page.
            lastRefreshTime = System.currentTimeMillis();
        }
        //设置用户信息
        if (QdAppUtils.isLogin(false)
                && PmCacheHelper.getInstance().getUserInfo() != null) {
            getBinding().tvGoLogin.setVisibility(View.GONE);
            getBinding().tvPayment.setVisibility(View.VISIBLE);
            //加载用户头像
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(),
                    getBinding().civUserAvatar,
                    com.zenlavex.common.R.drawable.ic_avatar_default_yellow);
            //加载用户昵称
            getBinding().tvUserName.setText(PmCacheHelper.getInstance()
                    .getUserInfo().getNickName());
            // Expiry is checked before membership, so an expired member sees the renewal text
            // rather than the non-member text.
            if (PmCacheHelper.getInstance().getUserInfo().isExpiredMember()) {
                getBinding().tvUserTips.setText("您的会员已过期，续费享专属优惠");
            } else if (!PmCacheHelper.getInstance().getUserInfo().isMember()){
                getBinding().tvUserTips.setText("您还不是示例学堂会员");
            } else {
                getBinding().tvUserTips.setText(String.format("有效期剩余%d天",
                        PmCacheHelper.getInstance().getUserInfo().getMemRemainDay()));
            }
        } else {
            // Logged-out state: default avatar, login prompt and the login button instead of the
            // payment button.
            getBinding().civUserAvatar.setImageResource(com.zenlavex.common.R.drawable.ic_avatar_default_yellow);
            getBinding().tvUserName.setText("请先登录");
            getBinding().tvUserTips.setText("登录后查看示例学堂会员特权");
            getBinding().tvGoLogin.setVisibility(View.VISIBLE);
            getBinding().tvPayment.setVisibility(View.GONE);
        }
    }

    /**
     * 订阅  event
     */
    private void subscribeRxEvents() {
        //登录/未登录状态
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(userLoginEvent -> {
                    if (getActivity() != null) {
                        // Resetting the timestamp makes the next updateUserCard call reload the
                        // web page for the new account.
                        lastRefreshTime = 0;
                        if(PmCacheHelper.getInstance().isUserLogin()){
                            if(memberChildFragment != null){
                                // The loading dialog is shown only when a child fragment already
                                // exists. It is closed by notifyHomeData or by the non-member
                                // branch of updateMemberView.
                                showLoadingDialog();
                                memberChildFragment.showMemberDefaultInfo();
                            }
                            updateMemberView(true);
                        } else {
                            updateUserCard();
                        }
                    }
                }).isDisposed();
        //用户信息更新通知
        RxBus.getInstance().toObservable(this, UserInfoUpdateEvent.class)
                .subscribe(updateUserInfoEvent -> {
                    updateMemberView(true);
                }).isDisposed();
        //支付回调 强制调用一次
        RxBus.getInstance().toObservable(this, PayResultEvent.class)
                .subscribe(payResultEvent -> {
                    updateMemberView(true);
                }).isDisposed();
    }

    /**
     * 获取会员首页数据之后回调
     */
    public void notifyHomeData(boolean aBoolean, MembersHomeEntity testIdData, String hashType) {
        // Ends the pull-to-refresh with the given success flag, then shows the content and closes
        // the loading dialog opened on login change.
        getBinding().refreshContent.finishRefresh(aBoolean);
        showContent();
        closeLoadingDialog();
    }


    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (R.id.cly_user_card == viewId) {
            // Tapping the card opens the purchase page only when checkLogin passes; the login
            // button runs only the login check.
            if (QdAppUtils.checkLogin()) {
                ScenesJumpHelper.buyMember(false);
            }
        } else if (R.id.tv_go_login == viewId) {
            QdAppUtils.checkLogin();
        } else if (R.id.tv_payment == viewId) {
            ScenesJumpHelper.buyMember(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // After the fragment is recreated, the child fragment already in the container is looked
        // up again, so updateMemberView does not add a second one.
        if (memberChildFragment == null) memberChildFragment = (MainMemberChildFragment) getChildFragmentManager().findFragmentById(R.id.lly_member_content);
        //显示默认内容
        updateMemberView(true);
        initRefreshListener();
        subscribeRxEvents();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // All three views send their taps to onClick, which tells them apart by view id.
        getBinding().clyUserCard.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
        getBinding().tvPayment.setOnClickListener(this);
    }

    @Override
    protected MainMemberFragContract.Presenter createPresenter() {
        return new MainMemberFragContract.Presenter(this);
    }

    @Override
    protected FragMainMemberBinding initViewBinding() {
        return FragMainMemberBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }


}
