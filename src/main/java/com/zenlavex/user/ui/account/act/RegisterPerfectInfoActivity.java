/*
 * Runs the second registration step, which collects a nickname and password and registers them
 * together with the phone and code passed in as route extras. A layout listener keeps the register
 * button above the keyboard, using the same offset rules as the first step but with no countdown
 * gate. Once the user info loads after registration, it posts the close event that ends every
 * subscribed account page, including this one.
 */
package com.zenlavex.user.ui.account.act;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActRegisterPerfectInfoBinding;
import com.zenlavex.user.ui.account.contract.RegisterPerfectInfoContract;

@Route(path = "/User/RegisterPerfectInfo")
public class RegisterPerfectInfoActivity extends BaseAccountActivity<RegisterPerfectInfoContract.Presenter, ActRegisterPerfectInfoBinding>
        implements RegisterPerfectInfoContract.UiView {

    /**
     * 是否显示密码
     */
    private boolean passwordVisible;
    /**
     * Filled from the "phone" extra that the first step sends on a successful code check.
     */
    @Autowired(name = "phone")
    String phone;
    /**
     * Filled from the "sms" extra, the code the user typed in the first step.
     */
    @Autowired(name = "sms")
    String smsCode;
    /**
     * Scroll offset applied for the open keyboard; 0 means no offset is applied right now.
     */
    private int keyboardHeight = 0;

    private void setListener() {
        ViewTreeObserver.OnGlobalLayoutListener keyboardListener = () -> {
            // 获取当前根视图在屏幕上显示的大小
            Rect rect = new Rect();
            getBinding().llyRegisterPerfectInfo.getWindowVisibleDisplayFrame(rect);
            int rootInvisibleHeight = getBinding().llyRegisterPerfectInfo.getRootView().getHeight() - rect.bottom;
            // A hidden strip over 120dp counts as an open keyboard; anything less is treated as
            // closed.
            if (rootInvisibleHeight > UiUtils.dip2px(getContext(), 120)) {
                // 弹出键盘,处理把输出框顶到键盘上
                int[] location = new int[2];
                getBinding().btnRegister.getLocationOnScreen(location);
                // Example: button top 900, height 100 and visible bottom 950 give 50px + 5dp; the
                // result is zero when the button is already visible.
                int scrollHeight = Math.max((location[1] + getBinding().btnRegister.getHeight() - rect.bottom) + UiUtils.dip2px(getContext(), 5), 0);
                // Scrolls only on the first layout after the keyboard opens; later passes only
                // update the stored offset.
                if (keyboardHeight == 0 && keyboardHeight != scrollHeight) {
                    getPresenter().scrollToPos(getBinding().llyRegisterPerfectInfo, keyboardHeight, scrollHeight);
                }
                keyboardHeight = scrollHeight;
            } else {// 收起键盘
                LogUtils.logD("键盘隐藏：rootInvisibleHeight" + rootInvisibleHeight);
                // Scrolls back from the stored offset to 0, then clears it so the next opening
                // scrolls again.
                getPresenter().scrollToPos(getBinding().llyRegisterPerfectInfo, keyboardHeight, 0);
                keyboardHeight = 0;
            }

        };
        // Focus starts on the nickname, which will usually bring up the keyboard and fire the
        // listener.
        getBinding().inputNickName.getEditText().requestFocus();
        getBinding().llyRegisterPerfectInfo.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
    }

    @Override
    public ActRegisterPerfectInfoBinding initViewBinding() {
        return ActRegisterPerfectInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListener();

        //订阅需要关闭的页面
        RxBus.getInstance().toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(closeAccountAboutPageEvent -> finish()).isDisposed();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().itvEye.setOnClickListener(this);
        getBinding().btnRegister.setOnClickListener(this);
        getBinding().tvServiceAgreement.setOnClickListener(this);
        getBinding().tvPrivacyPolicy.setOnClickListener(this);
        getBinding().tvQuestionTips.setOnClickListener(this);
    }

    /**
     * 创建presenter
     */
    @Override
    protected RegisterPerfectInfoContract.Presenter createPresenter() {
        return new RegisterPerfectInfoContract.Presenter(this);
    }

    /**
     * 请求焦点到昵称输入框
     */
    @Override
    public void requestFocusNickNameEditText() {
        getBinding().inputNickName.getEditText().requestFocus();
    }

    /**
     * 请求焦点到密码输入框
     */
    @Override
    public void requestFocusPwdEditText() {
        getBinding().inputPassword.getEditText().requestFocus();
    }

    /**
     * 获取用户信息成功后的回调
     */
    @Override
    public void handleGetUserInfoSuccess() {
        //关闭注册相关的页面
        RxBus.getInstance().post(new CloseAccountAboutPageEvent());
        // The event has already closed the other subscribed account pages; this finish also covers
        // this one.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Back only closes this page, unlike the first step's back, which closes every account
        // page.
        if (view.getId() == R.id.itv_back) {
            // 点击了返回键
            finish();
        } else if (view.getId() == R.id.itv_eye) {
            // 点击了显示密码图标
            if (passwordVisible) {
                getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_close));
                getBinding().inputPassword.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
                passwordVisible = !passwordVisible;
            } else {
                getBinding().itvEye.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_eye_open));
                getBinding().inputPassword.getEditText().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                getBinding().inputPassword.getEditText().setSelection(getBinding().inputPassword.getEditText().getText().toString().length());
                passwordVisible = !passwordVisible;
            }
        } else if (view.getId() == R.id.btn_register) {
            // 点击了注册
            String nickName = getBinding().inputNickName.getEditText().getText().toString();
            String password = getBinding().inputPassword.getEditText().getText().toString();
            // Sends the typed nickname and password with the phone and code received from the
            // first step; checking them is left to the presenter.
            getPresenter().register(nickName, password, phone, smsCode);
        } else if (view.getId() == R.id.tv_service_agreement) {
            // 点击了服务协议
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webTitle", getString(com.zenlavex.common.R.string.account_service_agreement), "webUrl", getString(com.zenlavex.common.R.string.url_qd_service_agreement));
        } else if (view.getId() == R.id.tv_privacy_policy) {
            // 点击了隐私协议
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webTitle", getString(com.zenlavex.common.R.string.account_privacy_policy), "webUrl", getString(com.zenlavex.common.R.string.url_qd_privacy_policy));
        } else if (view.getId() == R.id.tv_question_tips) {
            // 点击了问题
            showQuestionDialog();
        }
    }
}
