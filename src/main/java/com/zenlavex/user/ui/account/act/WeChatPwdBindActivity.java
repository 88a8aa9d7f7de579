/*
 * Links a WeChat login to an existing email account once the user enters that account's password.
 * The route parameters this page was opened with go into the presenter's appAutoEmail bind call.
 * If the user instead chooses to reset the password, the same parameters are forwarded to the
 * /User/WeChatVerBind page. After a successful bind, handleGetUserInfoSuccess posts two RxBus
 * events, and this page subscribes to both in onCreate. Posting them therefore finishes this page
 * as well as any other page that listens for them.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.BindLoginSuccessEvent;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.user.databinding.ActWeChatPwdBindBinding;
import com.zenlavex.user.ui.account.contract.WeChatPwdBindContract;

/**
 * 邮箱密码绑定页面
 */
@Route(path = "/User/WeChatPwdBind")
public class WeChatPwdBindActivity extends BaseAccountActivity<WeChatPwdBindContract.Presenter, ActWeChatPwdBindBinding> implements WeChatPwdBindContract.UiView {

    /**
     * 密码是否可见
     */
    private boolean passwordVisible;

    /**
     * Route parameters are matched by the names given in Autowired. The same key names are reused
     * when opening /User/WeChatVerBind, so renaming a key here means renaming it there too.
     */
    @Autowired(name = "weChatOpenId")
    String weChatOpenId;
    @Autowired(name = "weChatUnionId")
    String weChatUnionId;
    @Autowired(name = "token")
    String token;
    @Autowired(name = "account")
    String account;
    @Autowired(name = "id")
    String userId;
    @Autowired(name = "nickName")
    String nickName;

    /**
     * 显示绑定的邮箱到页面
     */
    private void showBoundEmail() {
        // The masked form from settingEmail is shown only when account is neither null nor empty.
        // Otherwise tvBindEmail keeps the text it has in the layout.
        if (!TextUtils.isEmpty(account)) {
            getBinding().tvBindEmail.setText(getPresenter().settingEmail(account));
        }
    }

    /**
     * Both events are posted, and each one finishes this page through the subscriptions made in
     * onCreate. Any other page that subscribes to them also reacts.
     */
    @Override
    public void handleGetUserInfoSuccess() {
        showIconToastOk(getString(R.string.account_bind_success));
        RxBus.getInstance().post(new BindLoginSuccessEvent());
        // 关闭所有授权登陆页面
        RxBus.getInstance().post(new CloseAccountAboutPageEvent());
    }

    /**
     * The eye toggle relies on passwordVisible starting false, so the first tap shows the
     * password. Each tap swaps the icon and the transformation method, puts the caret at the end
     * of the text, and then flips the flag.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == com.zenlavex.user.R.id.itv_back) {
            // 关闭所有授权登陆页面
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            // The page also calls finish() directly, so it closes regardless of when the posted
            // event is delivered.
            finish();
        } else if (view.getId() == com.zenlavex.user.R.id.itv_eye) {
            // 是否显示密码
            if (passwordVisible) {
                // 关闭显示密码
                getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_close));
                // 不可见密码
                getBinding().inputPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                // 更改位置
                getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
            } else {
                // 显示密码
                getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_open));
                // 显示密码
                getBinding().inputPassword.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // 更改位置
                getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
            }
            // 如不可见，则变为可见，如可见则变为不可见
            passwordVisible = !passwordVisible;

        } else if (view.getId() == com.zenlavex.user.R.id.btn_bind_account) {
            // 绑定账号
            if (!TextUtils.isEmpty(getBinding().inputPassword.getEditText().getText().toString())) {
                // The presenter is called only when the password field is not empty. The typed
                // text is read again here rather than being cached.
                getPresenter().appAutoEmail(weChatUnionId, weChatOpenId, token, account, userId, getBinding().inputPassword.getEditText().getText().toString(), nickName);
            } else {
                // For an empty password, a warning is shown and focus moves to the field, and no
                // presenter call is made.
                showIconToastWarning(getString(R.string.account_please_input_password));
                getBinding().inputPassword.getEditText().requestFocus();
            }
        } else if (view.getId() == com.zenlavex.user.R.id.tv_forget_password) {
            // 忘记密码
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                    getString(R.string.dialog_send_email_ver_code_tips),
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_send),
                    isSuccess -> {
                        // Nothing is sent unless the dialog callback reports true. If account is
                        // empty, only a toast is shown and no request goes out.
                        if (isSuccess) {
                            if (TextUtils.isEmpty(account)) {
                                showToast("未获取到邮箱");
                                return;
                            }
                            // When this request succeeds, the presenter's postCodeByEmailSuccess
                            // callback opens the verification page.
                            getPresenter().postCodeByEmail(account);
                        }
                    });
        }
    }

    /**
     * Each subscription is tied to this activity by passing it to toObservable. Whichever of the
     * two events arrives first finishes the page.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 显示绑定的邮箱
        showBoundEmail();
        // 关闭页面事件
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class).subscribe(event -> finish()).isDisposed();
        // 账号绑定成功事件
        RxBus.getInstance().toObservable(this, BindLoginSuccessEvent.class).subscribe(event -> finish()).isDisposed();
    }

    /**
     * backType 0 selects the email branch in WeChatVerBindActivity's initData. The remaining
     * extras repeat the route keys this page itself received.
     */
    @Override
    public void postCodeByEmailSuccess() {
        // 跳转到邮箱验证码发送验证
        ARouterHelper.getInstance().startActivity("/User/WeChatVerBind", "backType", 0, "weChatOpenId", weChatOpenId, "weChatUnionId", weChatUnionId, "token", token, "account", account, "id", userId, "nickName", nickName);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().btnBindAccount.setOnClickListener(this);
        getBinding().tvForgetPassword.setOnClickListener(this);
    }

    @Override
    protected WeChatPwdBindContract.Presenter createPresenter() {
        return new WeChatPwdBindContract.Presenter(this);
    }

    @Override
    public ActWeChatPwdBindBinding initViewBinding() {
        return ActWeChatPwdBindBinding.inflate(getLayoutInflater());
    }
}
