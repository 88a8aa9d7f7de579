/*
 * First page of WeChat bind or login: the user enters an account, and the presenter reports
 * through isExistedUser whether it exists. An existing account that is not yet WeChat-bound goes
 * to phone verification after geeTest on its phone number. If it has only an email, it goes
 * straight to the password bind page. An unknown account that is a valid mobile number goes to the
 * register-and-bind page after geeTest. The step field records which geeTest branch ran so that
 * geeTestFinish routes correctly, and the page closes on either bind success or the close event.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.user.account.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.BindLoginSuccessEvent;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.RegexUtils;
import com.zenlavex.lib_base.util.StringUtils;
import com.zenlavex.user.databinding.ActWeChatInputAccountBinding;
import com.zenlavex.user.ui.account.contract.BaseAccountContract;

/**
 * @description: 微信绑定 / 登陆 第一页（输入账号）
 */
@Route(path = "/User/WeChatInputAccount")
public class WeChatInputAccountActivity
    extends BaseAccountActivity<BaseAccountContract.Presenter, ActWeChatInputAccountBinding>
    implements BaseAccountContract.UiView {

  @Autowired(name = "weChatOpenId") String weChatOpenId;

  @Autowired(name = "weChatUnionId") String weChatUnionId;

  @Autowired(name = "token") String token;

  @Autowired(name = "img") String img;

  @Autowired(name = "nickName") String nickName;

  /**
   * Holds the trimmed input from the last Next tap; the not-found branch checks it and the
   * register page receives it.
   */
  private String account;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    subscribeCloseEvents();
  }

  private void subscribeCloseEvents() {
    RxBus.getInstance()
        .toObservable(this, BindLoginSuccessEvent.class)
        .subscribe(bindLoginSuccessEvent -> finish())
        .isDisposed();
    RxBus.getInstance()
        .toObservable(this, CloseAccountAboutPageEvent.class)
        .subscribe(closeAccountAboutPageEvent -> finish())
        .isDisposed();
  }

  @Override public void setOnClickListener() {
    super.setOnClickListener();
    getBinding().itvBack.setOnClickListener(this);
    getBinding().btnWeChatBindNext.setOnClickListener(this);
  }

  @Override protected BaseAccountContract.Presenter createPresenter() {
    return new BaseAccountContract.Presenter(this);
  }

  @Override public ActWeChatInputAccountBinding initViewBinding() {
    return ActWeChatInputAccountBinding.inflate(getLayoutInflater());
  }

  /**
   * 1-已有帐号通过手机号验证绑定 2-用手机号注册新帐号
   */
  private int step = 1;
  /**
   * Kept so that geeTestFinish in step 1 can read the phone number and id of the matched account.
   */
  private UserRegisterInfoEntity userInfo;

  @Override public void isExistedUser(UserRegisterInfoEntity userInfo, boolean existed) {
    if (existed) {
      // An existing account with no returned details shows an error, and no step is taken.
      if (null == userInfo) {
        showIconToastError(getString(R.string.toast_get_user_info_null_please_try));
        return;
      }
      this.userInfo = userInfo;
      // A value of 1 means this account already has a WeChat binding, so the flow stops with a
      // warning.
      if (1 == userInfo.getWechatBind()) {
        showIconToastWarning(getString(R.string.toast_we_chat_bound_use_other_account));
      } else {
        // The phone number is preferred over email; an account with neither leads to no action.
        if (!TextUtils.isEmpty(userInfo.getUserPhone())) {
          step = 1;
          getPresenter().geeTest(userInfo.getUserPhone());
        } else if (!TextUtils.isEmpty(userInfo.getUserEmail())) {
          // The email path skips geeTest and routes directly with the email as account.
          ARouterHelper.getInstance()
              .startActivity("/User/WeChatPwdBind", "weChatOpenId",
                  weChatOpenId, "weChatUnionId", weChatUnionId,
                  "token", token, "account",
                  userInfo.getUserEmail(), "id", userInfo.getId(),
                  "nickName", nickName);
        }
      }
    } else {
      // 当前账号不存在，判断当前输入框是否符合正则表达式，如符合则跳到 微信绑定手机号 界面进行接下来的步骤
      if (RegexUtils.isMobileExact(account)) {
        // Step 2 makes geeTestFinish open the register-and-bind page with the typed number.
        step = 2;
        getPresenter().geeTest(account);
      } else {
        // Non-mobile input that matches no account cannot be registered here, so only a warning is
        // shown.
        showIconToastWarning(getString(R.string.toast_account_never_existed_input_phone));
      }
    }
  }

  @Override public void geeTestFinish() {
    // Step is only ever set to 1 or 2, so the default branch does nothing.
    switch (step) {
      case 1:
        // Passes backType 1 plus the matched account's phone and id to the verification bind page.
        ARouterHelper.getInstance()
            .startActivity("/User/WeChatVerBind",
                "backType", 1,
                "weChatOpenId", weChatOpenId,
                "weChatUnionId", weChatUnionId,
                "token", token,
                "account", userInfo.getUserPhone(),
                "id", userInfo.getId(),
                "nickName", nickName);
        break;

      case 2:
        ARouterHelper.getInstance()
            .startActivity("/User/WeChatBindRegister", "weChatOpenId",
                weChatOpenId, "weChatUnionId", weChatUnionId,
                "token", token, "account", account,
                "img", img, "nickName", nickName);
        break;

      default:

        break;
    }
  }

  @Override public void onClick(View v) {
    if (v.getId() == com.zenlavex.user.R.id.itv_back) {
      RxBus.getInstance().post(new CloseAccountAboutPageEvent());
      finish();
    } else if (v.getId() == com.zenlavex.user.R.id.btn_we_chat_bind_next) {
      // Checks the raw text length, so an empty field warns and refocuses the input instead of
      // querying the presenter.
      if (getBinding().inputHaveAccount.getEditText().getText().length() > 0) {
        account = StringUtils.getInputStr(
            getBinding().inputHaveAccount.getEditText().getText().toString());
        getPresenter().isExistedUser(account);
      } else {
        showIconToastWarning(getString(R.string.toast_please_input_phone_email_name));
        getBinding().inputHaveAccount.getEditText().requestFocus();
      }
    }
  }
}
