/*
 * Binds a phone number to the current account by validating an 11-digit number, requesting an SMS
 * code and submitting both. Text and focus listeners keep phoneString, smsString and the
 * phoneeditsucess flag current. They enable the countdown button only once the number passes
 * VerifyTool.isMobileNO. After the server accepts the binding, the inherited getUserInfo reloads
 * the profile with the stored cookie. The overridden handleGetUserInfoSuccess then shows a
 * confirmation and opens BindPhoneSuccessActivity.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.UserApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.util.CompatUtils;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.common.widget.AccountInputLayout;

public class BindPhoneActivity extends BaseAccountActivity implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher {
    private EditText phoneEdt;
    private EditText smsEdt;
    private Button timeBtn;
    private Button nextBtn;
    private TimeCount timeCount;
    private String phoneString;
    private String smsString;

    /**
     * Set when the current number has passed realCheckPhone; cleared when its length moves off 11
     * or the check fails.
     */
    private boolean phoneeditsucess = false;
    /**
     * True after the SMS field gains focus. Because afterTextChanged also fires for SMS edits,
     * this keeps it from rechecking the phone, with its possible toasts, on every SMS keystroke.
     */
    private boolean smsFoucs = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bindphone);
        CompatUtils.compatMainTabStatusBar(this, findViewById(R.id.v21_status_bar));
        // The phone field sits inside an AccountInputLayout, so its inner EditText is fetched.
        phoneEdt = ((AccountInputLayout) findViewById(R.id.bindphone_phoneedt)).getEditText();
        smsEdt = (EditText) findViewById(R.id.bindphone_smsedt);
        timeBtn = (Button) findViewById(R.id.bindphone_countdown);
        nextBtn = (Button) findViewById(R.id.bindphone_next);

        // The activity is the text watcher for both fields, so every edit in either one re-reads
        // both values.
        phoneEdt.addTextChangedListener(this);
        phoneEdt.setOnFocusChangeListener(this);
        smsEdt.addTextChangedListener(this);
        smsEdt.setOnFocusChangeListener(this);

        timeBtn.setOnClickListener(this);
        timeBtn.setOnFocusChangeListener(this);

        nextBtn.setOnClickListener(this);

        findViewById(R.id.bindphone_page_back_iv2).setOnClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs for edits in either field. For example, typing the 11th phone digit before the SMS
     * field has taken focus runs realCheckPhone, while 10 or 12 digits disable the code button
     * without a toast.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        phoneString = VerifyTool.getInputStr(phoneEdt);
        smsString = VerifyTool.getInputStr(smsEdt);
        //判断Phone输入的值
        if (phoneString.length() == 11 && !smsFoucs) {
            realCheckPhone();
        } else if (phoneString.length() < 11) {
            phoneeditsucess = false;
            timeBtn.setEnabled(false);
        } else if (phoneString.length() > 11) {
            phoneeditsucess = false;
            timeBtn.setEnabled(false);
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        switch (view.getId()) {
            case R.id.bindphone_page_back_iv2:
                finish();
                break;
            case R.id.bindphone_phoneedt:
                smsFoucs = false;
                break;
            case R.id.bindphone_smsedt:
                if (b) {
                    smsFoucs = true;
                    if (!TextUtils.isEmpty(phoneString) && phoneString.length() == 11 && phoneeditsucess == false) {
                        realCheckPhone();
                    } else if (phoneeditsucess) {
                        timeBtn.setEnabled(true);
                    } else {
                        timeBtn.setEnabled(false);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bindphone_page_back_iv2:
                finish();
                break;
            case R.id.bindphone_countdown:
                // A new TimeCount starts on timeBtn before the request is sent; onDestroy cancels
                // the most recent one.
                timeCount = new TimeCount(timeBtn);
                timeCount.start();
                OtherApiNoCookie.getInstance().getNumSms(TAG, phoneString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                        if (result.isOk() && result != null) {
                            // The success toast is dismissed after 3000 ms through a Handler; on
                            // failure the server message is shown instead.
                            CustomToastDialog.showCustomToastDialogOk("验证码已发送到手机", BindPhoneActivity.this, new CustomToastDialog.DialogOkHaveShowListener() {
                                @Override
                                public void haveShow(final CustomToastDialog customDialog) {
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (customDialog != null) {
                                                customDialog.dismiss();
                                            }
                                        }
                                    },3000);
                                }
                            });
                        } else if (result != null) {
                            CustomToastDialog.showCustomToastDialogError(result.getMsg(), BindPhoneActivity.this);
                        }
                    }
                });
                break;
            case R.id.bindphone_next:
                // Submits the values read by the last afterTextChanged. On success the profile
                // reload runs through getMyCenterInfo, which ends in handleGetUserInfoSuccess.
                UserApis.getInstance(this, this)
                        .weChatBindPhone(TAG, phoneString, smsString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                        if (result.isOk()) {
                            getUserInfo(PMNewsSpf.getInstance().getPMCookie());

                        } else if (result != null) {
                            CustomToastDialog.showCustomToastDialogError(result.getMsg(), BindPhoneActivity.this);
                        }

                    }
                });
                break;
        }
    }

    /**
     * Enables the code button only for a non-empty number accepted by VerifyTool.isMobileNO. An
     * empty number, or one the check rejects, shows a toast, clears phoneeditsucess and disables
     * the button.
     */
    public void realCheckPhone() {
        if (!TextUtils.isEmpty(phoneString) && VerifyTool.isMobileNO(phoneString)) {
            phoneeditsucess = true;
            timeBtn.setEnabled(true);
        } else if (TextUtils.isEmpty(phoneString)) {
            CustomToastDialog.showCustomToastDialogError("请输入手机号", this);
            phoneeditsucess = false;
            timeBtn.setEnabled(false);
        } else if (!VerifyTool.isMobileNO(phoneString)) {
            CustomToastDialog.showCustomToastDialogError("请检查手机号是否正确", this);
            phoneeditsucess = false;
            timeBtn.setEnabled(false);
        }
    }

    /**
     * Runs after the profile reload, even when the member-center request failed. The toast stays
     * for 3000 ms, then it is dismissed and BindPhoneSuccessActivity is started.
     */
    @Override
    protected void handleGetUserInfoSuccess() {
        super.handleGetUserInfoSuccess();
        CustomToastDialog.showCustomToastDialogOk("手机绑定成功", this, new CustomToastDialog.DialogOkHaveShowListener() {
            @Override
            public void haveShow(final CustomToastDialog customDialog) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                        startActivity(BindPhoneSuccessActivity.class);
                    }
                }, 3000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the last started countdown, if any, before the activity is torn down.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
