/*
 * Final step of password recovery. The new password is checked here: it must be non-empty and 6 to
 * 30 characters after trimming. It is then sent through the e-mail or phone reset, depending on
 * `backType`, together with the account id and account. On success, the way out depends on
 * `fromChangePwd`: a close event for every recovery page, or a return to login. The eye icon shows
 * or hides the typed password.
 */
package com.zenlavex.user.ui.account.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.user.databinding.ActBackPwdResetPwdBinding;
import com.zenlavex.user.ui.account.contract.BackPwdResetPwdContract;

/**
 * 找回密码 最后一步：为已验证的邮箱（backType 0）或手机（backType 1）设置新密码。Afterwards a
 * logged-out user goes back to the login page; from the change-password pages every recovery page
 * closes.
 */
@Route(path = "/User/BackPwdResetPwd")
public class BackPwdResetPwdActivity extends BaseAccountActivity<BackPwdResetPwdContract.Presenter, ActBackPwdResetPwdBinding>
        implements BackPwdResetPwdContract.UiView {

    /**
     * Stays 0, the e-mail path, unless the extra sets it. Any non-zero value takes the phone path.
     */
    @Autowired(name = "backType")
    int backType = 0;
    @Autowired(name = "account")
    String account;
    @Autowired(name = "id")
    String accountId;
    @Autowired(name = "fromChangePwd")
    boolean fromChangePwd;

    /**
     * False at start, matching a hidden password.
     */
    private boolean passwordVisible;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().tvGoLogin.setVisibility(fromChangePwd ? View.GONE : View.VISIBLE);
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();
    }

    @Override
    protected BackPwdResetPwdContract.Presenter createPresenter() {
        return new BackPwdResetPwdContract.Presenter(this);
    }

    @Override
    public ActBackPwdResetPwdBinding initViewBinding() {
        return ActBackPwdResetPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().btnResetPassword.setOnClickListener(this);
        getBinding().tvGoLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.zenlavex.user.R.id.itv_back) {
            finish();
        } else if (v.getId() == com.zenlavex.user.R.id.tv_go_login) {
            backToLogin();
        } else if (v.getId() == com.zenlavex.user.R.id.itv_eye) {
            // Icon and transformation are chosen by the old state, and the flag flips last. A
            // visible password gets the closed eye and is masked again.
            getBinding().itvEye.setText(getResources().getString(passwordVisible ? com.zenlavex.lib_base.R.string.ic_eye_close
                    : com.zenlavex.lib_base.R.string.ic_eye_open));
            getBinding().inputNewPassword.getEditText().setTransformationMethod(passwordVisible ? PasswordTransformationMethod.getInstance()
                    : HideReturnsTransformationMethod.getInstance());
            // Changing the transformation moves the cursor, so it is put back at the end of the
            // text.
            getBinding().inputNewPassword.getEditText().setSelection(getBinding().inputNewPassword.getEditText().getText().length());
            passwordVisible = !passwordVisible;
        } else if (v.getId() == com.zenlavex.user.R.id.btn_reset_password) {
            // Trimmed before the checks, so leading or trailing spaces are neither counted nor
            // sent.
            String password = getBinding().inputNewPassword.getEditText().getText().toString().trim();
            if (password.isEmpty()) {
                showIconToastWarning(getString(R.string.account_please_input_new_pwd));
                getBinding().inputNewPassword.getEditText().requestFocus();
            } else if (password.length() < 6 || password.length() > 30) {
                showIconToastWarning(getString(R.string.please_enter_your_new_password_6_30_digits));
                getBinding().inputNewPassword.getEditText().requestFocus();
            } else if (backType == 0) {
                getPresenter().resetPwdByEmail(accountId, password, account);
            } else {
                getPresenter().resetPwdByMobile(accountId, password, account);
            }
        }
    }

    @Override
    public void resetPwdResult(boolean result, String resultDesc) {
        // The failure text comes from the presenter as given.
        if (!result) {
            showIconToastError(resultDesc);
            return;
        }
        showIconToastOk(getString(R.string.toast_reset_pwd_success));
        // This page subscribed to the event in `onCreate`, so the post closes it along with the
        // other recovery pages.
        if (fromChangePwd) {
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
        } else {
            backToLogin();
        }
    }

    /**
     * Back to the login page below, closing the recovery pages above it.
     */
    private void backToLogin() {
        ARouter.getInstance().build("/User/Login")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
        // Finished here even though the flags would already clear it, when login lies below in the
        // stack.
        finish();
    }
}
