/*
 * Login entry screen offering WeChat, phone and account login, plus a tourist-mode or close exit.
 * The injected fromSource decides the mode. When it is empty, the screen acts as the app's guide
 * login: it shows the tourist entry, handles the privacy agreement and SDK start-up, and routes to
 * the main screen on exit or success. When it is set, the screen was opened from elsewhere: it
 * shows a close button and hands backUrl back as a result after login. Bus events can also close
 * the page.
 */
package com.zenlavex.startschool.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.startschool.databinding.ActDefaultLoginBinding;
import com.zenlavex.startschool.task.InitSdkWork;
import com.zenlavex.user.ui.account.act.BaseAccountActivity;
import com.zenlavex.user.ui.account.contract.BaseAccountContract;

@Route(path = "/App/DefaultLogin")
public class DefaultLoginActivity extends BaseAccountActivity<BaseAccountContract.Presenter, ActDefaultLoginBinding> {
    /*
     * 从哪里打开此页面
     * */
    @Autowired(name = "from")
    String fromSource;

    /**
     * Used only when fromSource is non-empty. After a successful login it is returned to the
     * caller as the "webBackUrl" extra of the result intent.
     */
    @Autowired(name = "webBackUrl")
    String backUrl;

    /**
     * Starts false on each new instance, so WeChat login is refused until the user taps itv_choice
     * at least once.
     */
    private boolean serviceAgreementChecked;

    @Override
    protected BaseAccountContract.Presenter createPresenter() {
        return new BaseAccountContract.Presenter<>(DefaultLoginActivity.this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The icon text must follow serviceAgreementChecked. The same pairing is repeated when the
        // choice is toggled in onClick.
        getBinding().itvChoice.setText(getString((serviceAgreementChecked ?
                com.zenlavex.lib_base.R.string.ic_choice_service : com.zenlavex.lib_base.R.string.ic_un_choice_service)));

        /*
         * from 不为空值，说明从外部打开此页面，此时不显示游客模式入口，显示关闭按钮
         * */
        if (TextUtils.isEmpty(fromSource)) {
            getBinding().llyTouristMode.setVisibility(View.VISIBLE);
            getBinding().itvClosePage.setVisibility(View.GONE);
        } else {
            getBinding().llyTouristMode.setVisibility(View.GONE);
            getBinding().itvClosePage.setVisibility(View.VISIBLE);
        }
        // Subscriptions are made before initData, so a status or close event raised while the
        // privacy dialog is open is still received.
        subscribeUserEvents();

        initData();
    }

    /**
     * Runs only in guide-login mode. If the privacy agreement is not yet accepted, a dialog is
     * shown, and only on agreement is InitSdkWork enqueued and UMeng initialised. If it was
     * already accepted, only UMeng is initialised here.
     */
    private void initData() {
        if (TextUtils.isEmpty(fromSource)) {
            if (!PmCacheHelper.getInstance().isAgreedPrivacyAgreement()) {
                showAccountProtocolDialog(() -> {
                    WorkManager.getInstance(DefaultLoginActivity.this)
                            .enqueue(new OneTimeWorkRequest.Builder(InitSdkWork.class)
                                    .build());
                    UMengHelper.init(getApplicationContext());
                });
            } else {
                UMengHelper.init(getApplicationContext());
            }
        }
    }

    @Override
    public void geeTestFinish() {

    }

    /**
     * There are three outcomes. With no fromSource, it opens /App/Main with from=fromGuideLogin.
     * With a fromSource and a backUrl, it sets result code 200 carrying the URL. With a fromSource
     * but an empty backUrl, it finishes without setting any result.
     */
    @Override
    public void handleGetUserInfoSuccess() {
        showIconToastOk(getString(R.string.toast_login_success));
        if (TextUtils.isEmpty(fromSource)) {
            ARouterHelper.getInstance().startActivity("/App/Main", "from",
                    "fromGuideLogin");
        } else if (!TextUtils.isEmpty(backUrl)) {
            Intent intent = new Intent();
            intent.putExtra("webBackUrl", backUrl);
            setResult(200, intent);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        // Tourist entry and close button share one path; which of them is visible depends on
        // fromSource. This branch has no return, but the later id checks cannot match it.
        if (id == com.zenlavex.startschool.R.id.lly_tourist_mode || id == com.zenlavex.startschool.R.id.itv_close_page) {
            /**
             * 未指定来源时进入首页
             * */
            if (TextUtils.isEmpty(fromSource)) {
                Intent intent = new Intent(DefaultLoginActivity.this, MainActivity.class);
                intent.putExtra("from", "fromGuideLogin");
                startActivity(intent);
            }
            finish();
        }

        if (id == com.zenlavex.startschool.R.id.lly_we_chat_login) {
            // The agreement checkbox gates only WeChat login. Phone and account login below open
            // the login screen regardless.
            if (serviceAgreementChecked) {
                getPresenter().handleWeChatLogin();
            } else {
                showIconToastWarning(getString(R.string.toast_please_read_service_agreement_and_privacy_policy));
            }
            return;
        }

        if (id == com.zenlavex.startschool.R.id.itv_choice) {
            serviceAgreementChecked = !serviceAgreementChecked;
            getBinding().itvChoice.setText(getString((serviceAgreementChecked ?
                    com.zenlavex.lib_base.R.string.ic_choice_service : com.zenlavex.lib_base.R.string.ic_un_choice_service)));
            return;
        }

        if (id == com.zenlavex.startschool.R.id.tv_service_agreement) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", getString(R.string.account_service_agreement),
                    "webUrl", getString(R.string.url_qd_service_agreement));
            return;
        }

        if (id == com.zenlavex.startschool.R.id.tv_privacy_policy) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb",
                    "webTitle", getString(R.string.account_privacy_policy),
                    "webUrl", getString(R.string.url_qd_privacy_policy));
            return;
        }

        // Both login buttons route to /User/Login and differ only in the DefaultPwdLogin flag:
        // false here, true for account login. fromSource is passed on, or fromGuideLogin when it
        // is empty.
        if (id == com.zenlavex.startschool.R.id.lly_phone_login) {
            ARouterHelper.getInstance().startActivity("/User/Login",
                    "from", !TextUtils.isEmpty(fromSource) ? fromSource :
                            "fromGuideLogin", "DefaultPwdLogin", false);
        }

        if (id == com.zenlavex.startschool.R.id.lly_account_login) {
            ARouterHelper.getInstance().startActivity("/User/Login",
                    "from", !TextUtils.isEmpty(fromSource) ? fromSource :
                            "fromGuideLogin", "DefaultPwdLogin", true);
        }

        if (id == com.zenlavex.startschool.R.id.tv_question_tips) {
            showQuestionDialog();
        }
    }

    /**
     * Each id handled in onClick must be registered here; a view missing from this list never
     * reaches onClick.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().llyTouristMode.setOnClickListener(this);
        getBinding().itvClosePage.setOnClickListener(this);
        getBinding().llyWeChatLogin.setOnClickListener(this);
        getBinding().itvChoice.setOnClickListener(this);
        getBinding().tvServiceAgreement.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        getBinding().llyPhoneLogin.setOnClickListener(this);
        getBinding().llyAccountLogin.setOnClickListener(this);
        getBinding().tvQuestionTips.setOnClickListener(this);
    }

    /**
     * The status event closes the page only when QdAppUtils.isLogin(false) reports a logged-in
     * user, so a logout event leaves it open. The close event mirrors the tourist/close button: it
     * goes to main only in guide-login mode, then finishes.
     */
    private void subscribeUserEvents() {

        /**
         * 用户账号状态发生改变，如登录/退出
         * */
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class).subscribe(userStatusChangedEvent -> {
            if (QdAppUtils.isLogin(false)) {
                finish();
            }
        }).isDisposed();

        /**
         * 关闭与用户账号相关页面的通知
         * */
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class).subscribe(closeAccountAboutPageEvent -> {
            if (TextUtils.isEmpty(fromSource)) {
                ARouterHelper.getInstance().startActivity("/App/Main", "from",
                        "fromGuideLogin");
            }
            finish();
        }).isDisposed();
    }

    @Override
    public ActDefaultLoginBinding initViewBinding() {
        return ActDefaultLoginBinding.inflate(getLayoutInflater());
    }
}
