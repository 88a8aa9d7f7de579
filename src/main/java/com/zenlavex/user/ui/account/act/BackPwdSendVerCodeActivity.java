/*
 * Lets a user choose where a password-reset code goes, the bound phone or the e-mail address, and
 * then opens /User/BackPwdVerification with that choice. The @Autowired fields hold the route
 * extras of the same names, and onCreate shows them as the presenter formats them and picks the
 * first panel. The phone button asks the presenter for a captcha and continues in geeTestFinish;
 * the e-mail button posts the code and continues in postCodeByEmailSuccess. Both paths end in
 * toVerification, which passes the account id and fromChangePwd on unchanged.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.user.databinding.ActBackPwdSendCodeBinding;
import com.zenlavex.user.ui.account.contract.BaseAccountContract;

/**
 * 找回密码 第二步：选择把验证码发到账号绑定的手机（先过验证码校验）或邮箱，发送后进入
 * /User/BackPwdVerification。The phone is offered first when the account has both.
 */
@Route(path = "/User/BackPwdSendVerCode")
public class BackPwdSendVerCodeActivity extends BaseAccountActivity<BaseAccountContract.Presenter, ActBackPwdSendCodeBinding>
        implements BaseAccountContract.UiView {

    @Autowired(name = "id")
    String accountId;
    @Autowired(name = "phone")
    String phone;
    @Autowired(name = "email")
    String email;
    /**
     * Only forwarded to the next step; this page doesn't read it otherwise.
     */
    @Autowired(name = "fromChangePwd")
    boolean fromChangePwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty or missing address leaves its text view as the layout set it.
        if (!TextUtils.isEmpty(phone)) {
            getBinding().tvVerPhone.setText(getPresenter().settingPhone(phone));
        }
        if (!TextUtils.isEmpty(email)) {
            getBinding().tvVerEmail.setText(getPresenter().settingEmail(email));
        }
        // Starts on phone whenever a phone is given, else on e-mail; with neither, the e-mail
        // panel shows and both switches stay hidden.
        showType(!TextUtils.isEmpty(phone));
        // Finishes this page whenever a CloseAccountAboutPageEvent is posted on the bus; the
        // isDisposed() result is not used.
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();
    }

    /**
     * Shows the phone panel or the e-mail one; the switch to the other shows only when the account
     * has it.
     */
    private void showType(boolean byPhone) {
        getBinding().llyTypePhone.setVisibility(byPhone ? View.VISIBLE : View.GONE);
        getBinding().llyTypeEmail.setVisibility(byPhone ? View.GONE : View.VISIBLE);
        // A switch needs the other panel showing and its address present, e.g. byPhone true with
        // an e-mail shows only tvChangeTypeEmail.
        getBinding().tvChangeTypeEmail.setVisibility(byPhone && !TextUtils.isEmpty(email) ? View.VISIBLE : View.GONE);
        getBinding().tvChangeTypePhone.setVisibility(!byPhone && !TextUtils.isEmpty(phone) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected BaseAccountContract.Presenter createPresenter() {
        return new BaseAccountContract.Presenter(this);
    }

    @Override
    public ActBackPwdSendCodeBinding initViewBinding() {
        return ActBackPwdSendCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        // super runs first so the base class's listeners stay; each view below is handled in
        // onClick.
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().btnSendPhoneVerCode.setOnClickListener(this);
        getBinding().btnSendEmailVerCode.setOnClickListener(this);
        getBinding().tvChangeTypeEmail.setOnClickListener(this);
        getBinding().tvChangeTypePhone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.zenlavex.user.R.id.itv_back) {
            finish();
        } else if (v.getId() == com.zenlavex.user.R.id.tv_change_type_email) {
            // Switching panels only changes visibility; no code is sent.
            showType(false);
        } else if (v.getId() == com.zenlavex.user.R.id.tv_change_type_phone) {
            showType(true);
        } else if (v.getId() == com.zenlavex.user.R.id.btn_send_phone_ver_code) {
            // The SMS code is sent once the captcha passes; geeTestFinish then moves on.
            getPresenter().geeTest(phone, 0);
        } else if (v.getId() == com.zenlavex.user.R.id.btn_send_email_ver_code) {
            // E-mail needs no captcha; success arrives in postCodeByEmailSuccess.
            getPresenter().postCodeByEmail(email);
        }
    }

    @Override
    public void geeTestFinish() {
        // backType 1 marks the phone path, with the phone number as the account.
        toVerification(1, phone);
    }

    @Override
    public void postCodeByEmailSuccess() {
        closeLoadingDialog();
        // backType 0 marks the e-mail path, after the loading dialog is closed.
        toVerification(0, email);
    }

    private void toVerification(int backType, String account) {
        // Extras go as name-value pairs; this page stays open behind the verification page.
        ARouterHelper.getInstance().startActivity("/User/BackPwdVerification",
                "backType", backType,
                "account", account,
                "id", accountId,
                "fromChangePwd", fromChangePwd);
    }
}
