/*
 * Lets a user change their password by entering the current one and a new one. Typing in either
 * field runs afterTextChanged, which stores both trimmed values and enables the confirm button
 * only when both are non-empty. Confirm checks that the two differ, then passes Base64 copies of
 * both to the presenter, whose outcome arrives in resetPwdResult. Eye icons toggle masking for
 * each field, and a CloseAccountAboutPageEvent on RxBus, which the back button also posts,
 * finishes the screen.
 */
package com.zenlavex.user.ui.account.act;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.event.user.CloseAccountAboutPageEvent;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.KeyboardUtils;
import com.zenlavex.user.databinding.ActChangePwdBinding;
import com.zenlavex.user.ui.account.contract.ChangePwdContract;

@Route(path = "/User/changePwd",
        extras = 100001)
public class ChangePwdActivity extends BaseBindingUiActivity<ChangePwdContract.Presenter, ActChangePwdBinding> implements ChangePwdContract.UiView, TextWatcher {

    /**
     * Both start false. Each click reads its flag to pick the icon and transformation, and only
     * then flips it.
     */
    private boolean oldPwdVisible, newPwdVisible;
    /**
     * Trimmed copies of the two fields, refreshed on every text change and null until the first
     * edit.
     */
    private String oldPwd, newPwd;

    @Override
    protected ChangePwdContract.Presenter createPresenter() {
        return new ChangePwdContract.Presenter(this);
    }

    @Override
    public ActChangePwdBinding initViewBinding() {
        return ActChangePwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvEye.setOnClickListener(this);
        getBinding().itvEye2.setOnClickListener(this);
        getBinding().btnConfirm.setOnClickListener(this);
        getBinding().tvForgetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        // Posting the close event before finishing lets its other subscribers close too, including
        // this screen's own subscription from onCreate.
        if (id == com.zenlavex.user.R.id.itv_back) {
            RxBus.getInstance().post(new CloseAccountAboutPageEvent());
            finish();
        } else if (id == com.zenlavex.user.R.id.itv_eye) {
            // When the flag is false, the field gets the open-eye icon and plain text. When it is
            // true, it gets the closed-eye icon and masking.
            getBinding().itvEye.setText(getResources().getString(oldPwdVisible ? com.zenlavex.lib_base.R.string.ic_eye_close : com.zenlavex.lib_base.R.string.ic_eye_open));
            getBinding().inputOldPwd.getEditText().setTransformationMethod(oldPwdVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the transformation is swapped.
            getBinding().inputOldPwd.getEditText().setSelection(getBinding().inputOldPwd.getEditText().getText().toString().length());
            oldPwdVisible = !oldPwdVisible;
        } else if (id == com.zenlavex.user.R.id.itv_eye2) {
            getBinding().itvEye2.setText(getResources().getString(newPwdVisible ? com.zenlavex.lib_base.R.string.ic_eye_close : com.zenlavex.lib_base.R.string.ic_eye_open));
            getBinding().inputNewPwd.getEditText().setTransformationMethod(newPwdVisible ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            getBinding().inputNewPwd.getEditText().setSelection(getBinding().inputNewPwd.getEditText().getText().toString().length());
            newPwdVisible = !newPwdVisible;
        } else if (id == com.zenlavex.user.R.id.btn_confirm) {
            // Returns early if the new password equals the old one. Otherwise both trimmed strings
            // are encoded with platform-default bytes and Base64 DEFAULT flags.
            if (!checkNewPwdDiffersFromOld()) return;
            // 执行修改密码接口
            getPresenter().resetPwdByOriginPwd(Base64.encodeToString(oldPwd.getBytes(), Base64.DEFAULT), Base64.encodeToString(newPwd.getBytes(), Base64.DEFAULT));
        } else if (id == com.zenlavex.user.R.id.tv_forget_password) {
            ARouterHelper.getInstance().startActivity("/User/BackPwdInputAccount"
                    , "fromChangePwd", true);
        }
    }

    /**
     * 检查新密码是否和旧密码一样
     */
    private boolean checkNewPwdDiffersFromOld() {
        // 华为手机上先隐藏键盘
        if ("HUAWEI".equals(Build.MANUFACTURER)) {
            // The keyboard is hidden only when the manufacturer string is exactly "HUAWEI".
            KeyboardUtils.hideSoftInput(this);
        }
        // An empty new password skips the check. For example, old "abc1" and new " abc1 " both
        // trim to "abc1", so the toast shows and focus moves to the new-password field.
        if (!TextUtils.isEmpty(newPwd) && newPwd.equals(oldPwd)) {
            showIconToastWarning(getString(R.string.toast_old_and_new_passwords_cannot_be_the_same));
            getBinding().inputNewPwd.getEditText().requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public void resetPwdResult(boolean isSuccess, String message) {
        if (isSuccess) {
            // A server message is shown when present, with the fallback strings used only when it
            // is null or empty. Only success closes the screen.
            showIconToastOk(TextUtils.isEmpty(message) ? getString(R.string.toast_reset_pwd_success) : message);
            finish();
        } else {
            showIconToastError(TextUtils.isEmpty(message) ? getString(R.string.toast_reset_pwd_fail_please_try) : message);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int maxLength = 30;
        // Only the new-password field is capped at 30 characters; no filter is set on the
        // old-password field here.
        getBinding().inputNewPwd.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Both fields share this activity as their watcher, so an edit in either one re-reads both
        // values.
        getBinding().inputNewPwd.getEditText().addTextChangedListener(this);
        getBinding().inputOldPwd.getEditText().addTextChangedListener(this);

        ChangePwdActivity activity = this;
        // Any CloseAccountAboutPageEvent, including the one this screen posts on back, finishes
        // this activity.
        RxBus.getInstance()
                .toObservable(this, CloseAccountAboutPageEvent.class)
                .subscribe(closeAccountAboutPageEvent -> activity.finish())
                .isDisposed();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        oldPwd = getBinding().inputOldPwd.getEditText().getText().toString().trim();
        newPwd = getBinding().inputNewPwd.getEditText().getText().toString().trim();
        // For example, old "x" with new "   " trims the new value to empty, so confirm is
        // disabled.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd)) {
            getBinding().btnConfirm.setEnabled(false);
        } else {
            getBinding().btnConfirm.setEnabled(true);
        }
    }

}
