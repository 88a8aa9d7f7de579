/*
 * Drives a password-reset screen that works in one of three modes, chosen by the "method" Intent
 * extra: by user name, by email or by phone. On open it reads the account details for that mode,
 * starts the code countdown and registers itself as the listener for every input. Tapping the
 * countdown button asks the server to send a verification code. When the new-password field gains
 * focus, the typed code is checked with the server, and only a passing check enables the reset
 * button. The reset request sends the mode, user id, account key and new password; on success the
 * screen returns to login after three seconds.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.OtherApis;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.common.widget.AccountInputLayout;

public class ResetPwdActivity extends AppBaseUiActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
    /**
     * 重置密码 方式 byusername / byemail / byphone
     */
    private String method;
    /**
     * Filled from the Intent only in the byusername mode, and used as the account key for both the
     * code request and the reset call in that mode.
     */
    private String username;
    /**
     * Shown through VerifyTool.spliteEmail2 in emailTv. In the byusername and byemail modes it is
     * replaced by the email that a code-request response returns, and the code check is made
     * against it.
     */
    private String email;
    /**
     * Read from the Intent in every mode, then overwritten by the uid or userId that a successful
     * code request returns; resetPwd sends whatever value is current.
     */
    private String userId;
    /**
     * Used only in the byphone mode, both to request the code and to verify it.
     */
    private String phone;

    private EditText smsEdt;
    private EditText newPwdEdt;

    private Button resetPwdBtn;

    /**
     * 短信验证码
     */
    private String smsString;
    /**
     * 输入的新密码
     */
    private String newPwdString;

    /**
     * Mirrors the last answer of the code check made in onFocusChange: true when the server
     * accepted the typed code.
     */
    private boolean smsEditSucess = false;
    /**
     * Set in the reset-button handler to the outcome of the password length check.
     */
    private boolean newPwdSucess = false;

    private boolean smsFocus = true;
    private boolean newPwdFocus = false;


    /**
     * 验证码倒计时类
     */
    private TimeCount timeCount;
    private Button timeCountBtn;

    private LinearLayout emailLayout;
    private TextView emailTv;

    /**
     * Request tag for the phone-mode code request, which goes through OtherApiNoCookie instead of
     * using the activity's TAG.
     */
    private static String GET_NUM_SMS = "GET_NUM_SMS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_resetpwd);

        // getStringExtra returns null when the extra is missing, so the caller must always supply
        // "method". Trimming lets values with stray spaces still match the mode strings compared
        // below.
        method = getIntent().getStringExtra("method").trim();
        initView();
        initLinstener();
    }

    private void initView() {
        emailLayout = (LinearLayout) findViewById(R.id.resetbyemail);
        emailTv = (TextView) findViewById(R.id.emailtv);

        timeCountBtn = (Button) findViewById(R.id.bt_countdown);
        // The countdown is bound to the code button and started as soon as the screen opens,
        // before any code has been requested from this screen.
        timeCount = new TimeCount(timeCountBtn);
        timeCount.start();// 开始计时

        AccountInputLayout smsLay = (AccountInputLayout) findViewById(R.id.smsinput);
        smsEdt = smsLay.getEditText();
        AccountInputLayout newpasLay = (AccountInputLayout) findViewById(R.id.newpwdinput);
        newPwdEdt = newpasLay.getEditText();
        // Masks the new password as it is typed.
        newPwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());

        resetPwdBtn = (Button) findViewById(R.id.resetpwdbtn);
        // Stays disabled until the server accepts the verification code in onFocusChange.
        resetPwdBtn.setEnabled(false);

        //通过用户名重置 默认显示 邮箱
        if (method.equals("byusername")) {
            emailLayout.setVisibility(View.VISIBLE);
            username = getIntent().getStringExtra("username").trim();
            userId = getIntent().getStringExtra("userId").trim();
            email = getIntent().getStringExtra("email").trim();
            emailTv.setText(VerifyTool.spliteEmail2(email));
        }
        // 通过邮箱重置 默认显示 邮箱
        if (method.equals("byemail")) {
            emailLayout.setVisibility(View.VISIBLE);
            userId = getIntent().getStringExtra("userId").trim();
            email = getIntent().getStringExtra("email").trim();
            emailTv.setText(VerifyTool.spliteEmail2(email));
        }
        // 通过手机号重置 隐藏 邮箱
        if (method.equals("byphone")) {
            emailLayout.setVisibility(View.GONE);
            userId = getIntent().getStringExtra("userId").trim();
            phone = getIntent().getStringExtra("phone").trim();
        }
    }

    private void initLinstener() {
        // The activity itself is the click, focus and text listener for all the inputs, so each
        // callback branches on the view id.
        timeCountBtn.setOnClickListener(this);
        smsEdt.setOnFocusChangeListener(this);
        // Both fields share this watcher, so afterTextChanged rereads both strings on every
        // keystroke in either field.
        smsEdt.addTextChangedListener(this);

        newPwdEdt.setOnFocusChangeListener(this);
        newPwdEdt.addTextChangedListener(this);

        resetPwdBtn.setOnClickListener(this);
        findViewById(R.id.page_back_iv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.page_back_iv:
                finish();
                break;
            case R.id.bt_countdown:
                // Restarts the countdown on every tap, then asks the server to send a code for the
                // current mode.
                timeCount.start();
                getSms();
                break;
            case R.id.resetpwdbtn:
                // The empty check uses the strings cached by afterTextChanged. The code is
                // reported before the password, so with both fields empty only the code message
                // appears.
                if (TextUtils.isEmpty(smsString) || TextUtils.isEmpty(newPwdString)) {
                    if (TextUtils.isEmpty(smsString)) {
                        CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_sms_empty), this);
                    } else if (TextUtils.isEmpty(newPwdString)) {
                        CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_password_empty), this);
                    }
                } else {
                    // Example: with a code typed and the password "abc", isCheckLength is asked
                    // about bounds 6 and 30; on failure the else branch shows the error toast and
                    // no request is sent.
                    if (VerifyTool.isCheckLength(newPwdString, 6, 30)) {
                        newPwdSucess = true;
                        // Picks the account key that matches the mode; an unknown mode falls to
                        // default and sends nothing.
                        switch (method) {
                            case "byusername":
                                resetPwd(username);
                                break;
                            case "byemail":
                                resetPwd(email);
                                break;
                            case "byphone":
                                resetPwd(phone);
                                break;
                            default:
                        }
                    } else {
                        if (!VerifyTool.isCheckLength(newPwdString, 6, 30)) {
                            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.login_pwd_isnotcorrect), this);
                            newPwdSucess = false;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /***
     * 请求重置密码接口
     */
    private void resetPwd(String username) {
        // The parameter carries the username, email or phone chosen by onClick and is sent with
        // method, userId and the new password. Only result.isOk() decides between the success
        // dialog and the failure toast.
        OtherApis.getInstance(mContext, this)
                .resetPwd(TAG, method, userId, username, newPwdString, new BaseApi.OnApiResponseListener<String>() {
                    @Override
                    public void onApiResponse(ApiEntity<String> result) {
                        if (result.isOk()) {
                            CustomToastDialog.showCustomToastDialogOk("重置密码成功", ResetPwdActivity.this, new CustomToastDialog.DialogOkHaveShowListener() {
                                @Override
                                public void haveShow(final CustomToastDialog customDialog) {
                                    // Once the dialog reports it is shown, a Handler posts a task
                                    // delayed by 3000 ms. That task dismisses the dialog, opens
                                    // AccountLoginActivity and finishes this screen, so the user
                                    // sees the message before leaving.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            if (customDialog != null) {
                                                customDialog.dismiss();
                                            }
                                            Intent intent = new Intent(ResetPwdActivity.this, AccountLoginActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }, 3000);
                                }
                            });

                        } else {
                            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.resetpwdfail), ResetPwdActivity.this);

                        }
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Rereads both fields through VerifyTool.getInputStr whichever one changed, keeping
        // smsString and newPwdString current for onClick and onFocusChange.
        smsString = VerifyTool.getInputStr(smsEdt);
        newPwdString = VerifyTool.getInputStr(newPwdEdt);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Reacts only when the view with id newpwdinput gains focus; losing focus, and focus
        // changes of other ids, do nothing.
        switch (view.getId()) {
            case R.id.newpwdinput:
                if (hasFocus) {
                    // The code is checked by email in the byusername and byemail modes and by
                    // phone in the byphone mode. The cached smsString is sent as it stands, even
                    // when empty.
                    switch (method) {
                        case "byusername":
                            //请求通过邮箱来验证验证码是否正确
                            OtherApis.getInstance(mContext, this)
                                    .realTimeNumSmsByEmail(TAG, smsString, email, new BaseApi.OnApiResponseListener<String>() {
                                        @Override
                                        public void onApiResponse(ApiEntity<String> result) {
                                            if (result.isOk()) {
                                                smsEditSucess = true;
                                                // A passing code unlocks the reset button.
                                                resetPwdBtn.setEnabled(true);
                                            } else {
                                                smsEditSucess = false;
                                                // On a rejected code, focus goes back to the code
                                                // field and the button is locked again, so the user
                                                // must correct the code before continuing. The
                                                // response text is shown as the error.
                                                smsEdt.requestFocus();
                                                resetPwdBtn.setEnabled(false);
                                                if (result != null) {
                                                    CustomToastDialog.showCustomToastDialogError(result.toString(), ResetPwdActivity.this);
                                                }
                                            }
                                        }
                                    });
                            break;
                        case "byemail":
                            //请求通过邮箱来验证验证码是否正确
                            OtherApis.getInstance(mContext, this)
                                    .realTimeNumSmsByEmail(TAG, smsString, email, new BaseApi.OnApiResponseListener<String>() {
                                        @Override
                                        public void onApiResponse(ApiEntity<String> result) {
                                            // Same handling as the byusername branch, checked
                                            // against the same email.
                                            if (result.isOk()) {
                                                smsEditSucess = true;
                                                resetPwdBtn.setEnabled(true);
                                            } else {
                                                smsEditSucess = false;
                                                smsEdt.requestFocus();
                                                resetPwdBtn.setEnabled(false);
                                                if (result != null) {
                                                    CustomToastDialog.showCustomToastDialogError(result.toString(), ResetPwdActivity.this);
                                                }
                                            }
                                        }
                                    });
                            break;
                        case "byphone":
                            //请求通过手机号来验证验证码是否正确
                            OtherApis.getInstance(mContext, this)
                                    .realTimeNumSmsByPhone(TAG, smsString, phone, new BaseApi.OnApiResponseListener<String>() {
                                        @Override
                                        public void onApiResponse(ApiEntity<String> result) {
                                            // Same outcome handling as the email branches, but the
                                            // code is checked against the phone number.
                                            if (result.isOk()) {
                                                smsEditSucess = true;
                                                resetPwdBtn.setEnabled(true);
                                            } else {
                                                smsEditSucess = false;
                                                smsEdt.requestFocus();
                                                resetPwdBtn.setEnabled(false);
                                                if (result != null) {
                                                    CustomToastDialog.showCustomToastDialogError(result.toString(), ResetPwdActivity.this);
                                                }
                                            }
                                        }
                                    });
                            break;
                    }
                }
                break;
        }
    }


    /**
     * 获取验证码.
     */
    private void getSms() {
        // The byusername and byemail requests answer with the account's email and uid, which
        // replace the current values and are shown in the email row. The byphone request returns
        // only the userId and confirms with a dialog.
        switch (method) {
            case "byusername":
                //请求 通过用户名 发送验证码
                OtherApis.getInstance(mContext, this)
                        .getNumSmsByUserName(TAG, username, new BaseApi.OnApiResponseListener<EmptyBean>() {
                            @Override
                            public void onApiResponse(ApiEntity<EmptyBean> result) {
                                if (result.isOk() && result != null) {
                                    email = result.getResult().getEmail();
                                    userId = result.getResult().getUid();
                                    emailLayout.setVisibility(View.VISIBLE);
                                    emailTv.setText(VerifyTool.spliteEmail2(email));
                                } else {
                                    if (result != null) {
                                        CustomToastDialog.showCustomToastDialogError(result.toString(), ResetPwdActivity.this);
                                    }
                                }
                            }
                        });
                break;
            case "byemail":
                //请求 通过邮箱 发送验证码
                OtherApis.getInstance(mContext, this)
                        .getNumSmsByEmail(TAG, email, new BaseApi.OnApiResponseListener<EmptyBean>() {
                            @Override
                            public void onApiResponse(ApiEntity<EmptyBean> result) {
                                if (result.isOk() && result != null) {
                                    email = result.getResult().getEmail();
                                    userId = result.getResult().getUid();
                                    emailLayout.setVisibility(View.VISIBLE);
                                    emailTv.setText(VerifyTool.spliteEmail2(email));
                                } else {
                                    if (result != null) {
                                        CustomToastDialog.showCustomToastDialogError(result.toString(), ResetPwdActivity.this);
                                    }
                                }
                            }
                        });
                break;
            case "byphone":
                //请求 通过手机号 来获取验证码
                OtherApiNoCookie.getInstance()
                        .getNumSms(GET_NUM_SMS, phone, new BaseApi.OnApiResponseListener<EmptyBean>() {
                            @Override
                            public void onApiResponse(ApiEntity<EmptyBean> result) {
                                if (result.isOk()) {
                                    userId = result.getResult().getUserId();
                                    CustomToastDialog.showCustomToastDialogOk("验证码已发送到手机号", ResetPwdActivity.this, new CustomToastDialog.DialogOkHaveShowListener() {
                                        @Override
                                        public void haveShow(final CustomToastDialog customDialog) {
                                            // The confirmation dialog is dismissed 3000 ms after
                                            // it is shown; unlike the reset success path, the
                                            // screen stays open.
                                            Handler handler = new Handler();
                                            handler.postDelayed(new Runnable() {
                                                public void run() {
                                                    if (customDialog != null) {
                                                        customDialog.dismiss();
                                                    }

                                                }
                                            }, 3000);
                                        }
                                    });

                                } else if (result != null) {
                                    CustomToastDialog.showCustomToastDialogError(result.toString(), ResetPwdActivity.this);
                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started in initView and onClick before the activity goes away; the
        // null check covers destruction before initView ran.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
