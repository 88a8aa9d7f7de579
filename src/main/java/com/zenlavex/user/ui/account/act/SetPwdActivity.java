/*
 * Lets the user set a password for the account passed in through routing, or skip it and continue
 * logging in without one. The save button and the keyboard's Done action both run the same length
 * check and then hand the account and password to the presenter. On success the page posts
 * CloseAccountAboutPageEvent, which it also subscribes to, so the page closes along with any other
 * account page listening for that event.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.user.databinding.ActSetPwdBinding;
import com.zenlavex.user.ui.account.contract.SetPwdContract;

/**
 * @description: 设置密码页
 */
@Route(path = "/User/setPwd")
public class SetPwdActivity extends BaseAccountActivity<SetPwdContract.Presenter, ActSetPwdBinding>
    implements SetPwdContract.UiView {

  @Autowired(name = "account") String account;

  /**
   * Starts false, meaning the password is masked; onClick reads the old value before flipping it,
   * so the first tap shows plain text.
   */
  private boolean passwordVisible;
  private String password;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setListener();
    // Subscribing here lets a success on this page, or on another account page, close this one.
    RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class).subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();
  }

  private void setListener() {
    // Returning true consumes the Done action, so the keyboard's default handling does not also
    // run.
    getBinding().inputPassword.getEditText().setOnEditorActionListener((v, actionId, event) -> {
      if (EditorInfo.IME_ACTION_DONE == actionId) {
        submitPassword();
        return true;
      }
      return false;
    });
  }

  private void submitPassword() {
    password = getBinding().inputPassword.getEditText().getText().toString().trim();
    // The length is taken after trimming and both bounds are inclusive: "  abc12  " trims to 5
    // characters and is rejected, while exactly 6 or 30 characters pass.
    if (password.length() < 6 || password.length() > 30) {
      showIconToastError("密码必须在6-30个字符内");
    } else {
      getPresenter().setPwd(account, password);
    }
  }

  @Override public void setOnClickListener() {
    super.setOnClickListener();
    getBinding().itvEye.setOnClickListener(this);
    getBinding().btnSave.setOnClickListener(this);
    getBinding().tvSkip.setOnClickListener(this);
    getBinding().tvBack.setOnClickListener(this);
  }

  @Override protected SetPwdContract.Presenter createPresenter() {
    return new SetPwdContract.Presenter(this);
  }

  @Override public ActSetPwdBinding initViewBinding() {
    return ActSetPwdBinding.inflate(getLayoutInflater());
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    // Back and skip both continue the login without saving a password.
    if (v.getId() == com.zenlavex.user.R.id.tv_back) {
      getPresenter().continueLogin();
    } else if (v.getId() == com.zenlavex.user.R.id.itv_eye) {
      getBinding().itvEye.setText(getResources().getString(passwordVisible ? com.zenlavex.lib_base.R.string.ic_eye_close
          : com.zenlavex.lib_base.R.string.ic_eye_open));
      getBinding().inputPassword.getEditText().setTransformationMethod(passwordVisible ? PasswordTransformationMethod.getInstance()
          : HideReturnsTransformationMethod.getInstance());
      // Puts the cursor after the last character once the display mode changes.
      getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
      passwordVisible = !passwordVisible;
    } else if (v.getId() == com.zenlavex.user.R.id.btn_save) {
      submitPassword();
    } else if (v.getId() == com.zenlavex.user.R.id.tv_skip) {
      getPresenter().continueLogin();
    }
  }

  @Override public void handleGetUserInfoSuccess() {
    showIconToastOk(getString(R.string.toast_login_success));
    // This event also reaches this page's own subscription in onCreate, which finishes it.
    RxBus.getInstance().post(new CloseAccountAboutPageEvent());
  }
}
