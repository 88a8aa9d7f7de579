/*
 * First step of password recovery. The typed account (phone, user name or e-mail) is checked on
 * the server. `isExistedUser` receives the answer and opens the verification page with the
 * account's id, phone and e-mail. `fromChangePwd` decides whether the login link is shown and is
 * passed to the next page. A `CloseAccountAboutPageEvent` closes this page.
 */
package com.zenlavex.user.ui.account.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.user.account.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.user.databinding.ActBackPwdInputAccountBinding;
import com.zenlavex.user.ui.account.contract.BaseAccountContract;

/**
 * 找回密码 第一步：输入账号（手机号、用户名或邮箱）。An existing account with a phone or an e-mail
 * goes on to /User/BackPwdSendVerCode; one with neither can only be recovered through customer
 * service.
 */
@Route(path = "/User/BackPwdInputAccount")
public class BackPwdInputAccountActivity extends BaseAccountActivity<BaseAccountContract.Presenter, ActBackPwdInputAccountBinding>
        implements BaseAccountContract.UiView {

    /**
     * True when opened from the change-password pages by a logged-in user.
     */
    @Autowired(name = "fromChangePwd")
    boolean fromChangePwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user who came from changing the password is already logged in, so the login link is
        // hidden.
        getBinding().tvGoLogin.setVisibility(fromChangePwd ? View.GONE : View.VISIBLE);
        getBinding().inputBackAccount.getEditText().requestFocus();
        // The reset page posts this event when the recovery started from changing the password, so
        // this page closes together with it.
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();
    }

    @Override
    protected BaseAccountContract.Presenter createPresenter() {
        return new BaseAccountContract.Presenter(this);
    }

    @Override
    public ActBackPwdInputAccountBinding initViewBinding() {
        return ActBackPwdInputAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().btnBackPwdNext.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.zenlavex.user.R.id.itv_back) {
            finish();
        } else if (v.getId() == com.zenlavex.user.R.id.tv_go_login) {
            // Back to the login page below, closing the recovery pages above it.
            ARouter.getInstance().build("/User/Login")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            finish();
        } else if (v.getId() == com.zenlavex.user.R.id.btn_back_pwd_next) {
            // An input that is empty after `getInputStr` is refused before any request is made.
            String account = StringUtils.getInputStr(getBinding().inputBackAccount.getEditText().getText().toString());
            if (TextUtils.isEmpty(account)) {
                showIconToastWarning(getString(R.string.toast_please_input_phone_email_name));
                getBinding().inputBackAccount.getEditText().requestFocus();
            } else {
                // The answer comes back in `isExistedUser` below.
                getPresenter().isExistedUser(account);
            }
        }
    }

    @Override
    public void isExistedUser(UserRegisterInfoEntity userInfo, boolean existed) {
        // Closed first so that every outcome below leaves the dialog shut.
        closeLoadingDialog();
        // A missing account and a null body get the same message.
        if (!existed || userInfo == null) {
            showIconToastWarning(getString(com.zenlavex.user.R.string.toast_account_not_exist));
            return;
        }
        // A code can only be sent to a phone or an e-mail, so an account with neither stops here.
        if (TextUtils.isEmpty(userInfo.getUserPhone()) && TextUtils.isEmpty(userInfo.getUserEmail())) {
            showIconToastWarning(getString(R.string.toast_back_pwd_by_customer_service));
            return;
        }
        // Either phone or e-mail may be empty; the next page receives both. This page stays open
        // until the back button or the close event.
        ARouterHelper.getInstance().startActivity("/User/BackPwdSendVerCode",
                "id", userInfo.getId(),
                "phone", userInfo.getUserPhone(),
                "email", userInfo.getUserEmail(),
                "fromChangePwd", fromChangePwd);
    }
}
