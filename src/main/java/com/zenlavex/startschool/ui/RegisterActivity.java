/*
 * Drives a two-step phone sign-up screen. In step 0 the user gives a phone number and an SMS code.
 * The number is checked with the server as it is typed or when focus moves, and a pass enables the
 * button that requests a code. Next then verifies the code and swaps the visible layout. In step 1
 * the nickname and password are validated locally and against the server, the registration is
 * submitted, and a login follows. Shared flags (phoneeditsucess, nicksucess, pwdsucess, smsFoucs,
 * step) carry results between the text watcher, focus listener and click handler, so the order in
 * which they are set matters.
 */
package com.zenlavex.startschool.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.OtherApis;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.lib_base.util.TimeCount;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.lib_base.widget.IconTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance listens for text changes, focus changes and clicks on several views at once; each
 * callback tells the views apart by id or re-reads every field.
 */
public class RegisterActivity extends BaseAccountActivity implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    private EditText   phoneEdt;
    private EditText   smsEdt;
    private Button     timeBtn;
    private Button     nextBtn;
    private EditText   pwdEdt;
    private EditText   nickNameEdt;
    private String     phoneString;
    private String     smsString;
    private String     nickNameString;
    private String     pwdString;
    private String     userId;
    /**
     * Becomes true only after the server answered CODE 200 for the phone number; an edit that
     * leaves a length other than 11 resets it.
     */
    private boolean    phoneeditsucess = false;
    private boolean    pwdsucess       = false;
    /**
     * Set while the SMS field has focus, so typing there, which also fires afterTextChanged, does
     * not re-check an 11-digit phone on every keystroke.
     */
    private boolean    smsFoucs        = false;
    private TimeCount  timeCount;
    private IconTextView      eyeControl;
    private LinearLayout      registerLayout;
    private LinearLayout      completeLayout;
    /**
     * Set by realCheckNick when the trimmed nickname has 2 to 10 characters.
     */
    boolean nicksucess = false;
    /**
     * 0 while the phone/SMS layout is shown, 1 once the SMS code is accepted and the
     * nickname/password layout is visible; Next branches on it.
     */
    private int step = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register_byphone);
        initView();
        initListener();
    }

    /**
     * Three of the inputs are wrapped in AccountInputLayout, so their inner EditText is taken
     * rather than the layout itself.
     */
    private void initView() {
        phoneEdt = ((AccountInputLayout) findViewById(R.id.register_byphone_phoneedt)).getEditText();
        smsEdt = (EditText) findViewById(R.id.register_byphone_smsedt);
        timeBtn = (Button) findViewById(R.id.bt_countdown);
        nextBtn = (Button) findViewById(R.id.register_byphone_next);
        registerLayout = (LinearLayout) findViewById(R.id.register_byphone_layout);
        completeLayout = (LinearLayout) findViewById(R.id.complete_register_layout);
        eyeControl =  (IconTextView) findViewById(R.id.register_byphone_eye);
        // Toggles password visibility. isPwdNormal starts false, so the first tap switches to
        // plain text with the open-eye icon and sets it true, and the next tap restores the
        // password variation and the closed icon. pwdEdt is assigned below, which works because
        // this only runs on a later tap.
        eyeControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (isPwdNormal ? 0 : 1) {
                    case 0:
                        pwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        eyeControl.setText(getResources().getString(R.string.ic_eyeclose));
                        isPwdNormal = false;
                        break;
                    case 1:
                        pwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                        eyeControl.setText(getResources().getString(R.string.ic_eyeopen));
                        isPwdNormal = true;
                        break;
                }
            }
        });

        nickNameEdt = ((AccountInputLayout) findViewById(R.id.registerbyphone_nicknameedt)).getEditText();
        pwdEdt = ((AccountInputLayout) findViewById(R.id.registerbyphone_pwdedt)).getEditText();
        pwdEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Number input shapes the keyboard but sets no length cap, so the phone can pass 11
        // digits, a case afterTextChanged handles.
        phoneEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        smsEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        pwdEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        // Caps the password at 50 characters, while step 1 accepts only 6 to 30 after trimming.
        pwdEdt.setFilters(getInputFilter(50));

    }
    /**
     * Caches one filter array per maximum length, so getInputFilter(50) builds a single
     * LengthFilter(50) on first call and returns that same array afterwards.
     */
    private SparseArray<InputFilter[]> mInputFilters = new SparseArray<InputFilter[]>();
    private InputFilter[] getInputFilter(int maxLen){
        InputFilter[] filter = mInputFilters.get(maxLen);
        if(filter == null){
            filter = new InputFilter[]{new InputFilter.LengthFilter(maxLen)};
            mInputFilters.put(maxLen, filter);
        }
        return filter;
    }

    /**
     * The same watcher and focus listener serve all four inputs, so a keystroke in any field runs
     * afterTextChanged.
     */
    private void initListener() {
        phoneEdt.addTextChangedListener(this);
        phoneEdt.setOnFocusChangeListener(this);
        smsEdt.addTextChangedListener(this);
        smsEdt.setOnFocusChangeListener(this);
        timeBtn.setOnClickListener(this);
        timeBtn.setOnFocusChangeListener(this);
        nextBtn.setOnClickListener(this);
        findViewById(R.id.page_back_iv).setOnClickListener(this);
        findViewById(R.id.account_login_tv).setOnClickListener(this);
        nickNameEdt.addTextChangedListener(this);
        nickNameEdt.setOnFocusChangeListener(this);
        pwdEdt.addTextChangedListener(this);
        pwdEdt.setOnFocusChangeListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Holds the server's nickname check from the password field's focus handler: true on code
     * 50104, false on any other non-null response.
     */
    private boolean pwdedit;

    /**
     * Re-reads all four fields on every edit. An 11-digit phone triggers a server check unless the
     * SMS field has focus; any other length clears the check and disables the send button. For
     * example, typing the 11th digit checks the phone, and each keystroke in the nickname field,
     * while the phone still has 11 digits, checks it again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        phoneString = VerifyTool.getInputStr(phoneEdt);
        smsString = VerifyTool.getInputStr(smsEdt);
        nickNameString = VerifyTool.getInputStr(nickNameEdt);
        pwdString = VerifyTool.getInputStr(pwdEdt);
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
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.register_byphone_phoneedt:
                smsFoucs = false;
                break;
            case R.id.register_byphone_smsedt:
                // Entering the SMS field re-checks an 11-digit phone not yet accepted; otherwise
                // it only syncs the send button with the last result.
                if (hasFocus) {
                    smsFoucs = true;
                    if (!TextUtils.isEmpty(phoneString) && phoneString.length() == 11 && !phoneeditsucess) {
                        realCheckPhone();
                    } else if (phoneeditsucess) {
                        timeBtn.setEnabled(true);
                    } else {
                        timeBtn.setEnabled(false);
                    }
                }
                break;
            case R.id.bt_countdown:
                // 检测手机号
                if (hasFocus && !TextUtils.isEmpty(phoneString)) {
                    realCheckPhone();
                }
                break;
            case R.id.registerbyphone_nicknameedt:
                smsFoucs = false;
                break;
            case R.id.registerbyphone_pwdedt:
                smsFoucs = false;
                // On entering the password field, a nickname not yet validated is checked locally
                // first; only after that passes does a later focus ask the server whether the name
                // is taken.
                if(hasFocus){
                    if(!nicksucess){
                        if(!TextUtils.isEmpty(nickNameString)){
                            realCheckNick(nickNameString);
                        }
                    }else {
                        if(TextUtils.isEmpty(nickNameString)){
                            return;
                        }

                        OtherApis.getInstance(getBaseContext(), this).checkUserOrEmailExist(TAG, nickNameString, new BaseApi.OnApiResponseListener<String>() {
                            @Override
                            public void onApiResponse(ApiEntity<String> result) {
                                if (result != null) {
                                    // Code 50104 is taken as the name being free; any other
                                    // non-null response reports it as registered and returns focus
                                    // to the nickname.
                                    if (result.getCode() == 50104) {
                                        pwdedit = true;
                                    } else {
                                        CustomToastDialog.showCustomToastDialogError("该用户已经注册", RegisterActivity.this);
                                        nickNameEdt.requestFocus();
                                        pwdedit =false;
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    private boolean isPwdNormal = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Back and the login link both just close this screen.
            case R.id.page_back_iv:
               finish();
                break;
            case R.id.account_login_tv:
               finish();

                break;
            case R.id.bt_countdown:
                // The timer is started before the SMS request is made, whatever the request's
                // outcome.
                timeCount = new TimeCount(timeBtn);
                timeCount.start();
                OtherApiNoCookie.getInstance().getNumSms(TAG, phoneString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                    @Override
                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                        if (result != null && result.isOk()) {
                            // Keeps the name returned with a successful SMS request in userId.
                            userId = result.getResult().getCName();
                            CustomToastDialog.showCustomToastDialogOk("验证码已发送到手机", RegisterActivity.this, new CustomToastDialog.DialogOkHaveShowListener() {
                                @Override
                                public void haveShow(final CustomToastDialog customDialog) {
                                    // Dismisses the confirmation dialog 3000 ms after it is shown.
                                    Handler handler = new Handler();
                                    //延时操作
                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            if (customDialog != null) {
                                                customDialog.dismiss();
                                            }
                                        }
                                    };
                                    //设置延时 时间
                                    handler.postDelayed(runnable, 3000);
                                }
                            });

                        } else {
                            if (result != null) {
                                CustomToastDialog.showCustomToastDialogError(result.getMsg(), RegisterActivity.this);
                            }
                        }
                    }
                });
                break;
            case R.id.register_byphone_next:
                // The same button does per-step work; step only advances inside the
                // SMS-verification callback.
                switch (step) {
                    case 0:
                        // 进入下一步
                        if (!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(smsString) && phoneeditsucess) {
                            //检测验证码
                            showLoadingDialog("请稍候...");
                            OtherApis.getInstance(getBaseContext(), this).realTimeNumSmsByPhone(TAG, smsString, phoneString, new BaseApi.OnApiResponseListener<String>() {
                                @Override
                                public void onApiResponse(ApiEntity<String> result) {
                                    closeLoadingDialog();
                                    if (result == null) {
                                        return;
                                    }
                                    if(result.isOk()){
                                        // 显示下一步布局
                                        registerLayout.setVisibility(View.GONE);
                                        completeLayout.setVisibility(View.VISIBLE);
                                        nextBtn.setText(getString(R.string.account_regist));
                                        // Moving to step 1 here makes the next press of this
                                        // button submit the registration.
                                        step = 1;
                                    }else {
                                        CustomToastDialog.showCustomToastDialogError(result.toString(), RegisterActivity.this);
                                        smsEdt.requestFocus();
                                    }
                                }
                            });
                        } else {
                            // When both fields are filled but the phone has not passed the server
                            // check, neither branch shows a message.
                            if (TextUtils.isEmpty(phoneString)) {
                                CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_findpwd_phone_empty), this);
                            } else if (TextUtils.isEmpty(smsString)) {
                                CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_sms_empty), this);
                            }
                        }
                        break;
                    case 1:
                        // 完成注册
                        if (!TextUtils.isEmpty(nickNameString)  && !TextUtils.isEmpty(pwdString)) {
                            // pwdsucess is set only by realCheckPwd, so with a valid password such
                            // as "abc123" the first press only validates it, and a second press
                            // submits.
                            if(pwdsucess && pwdString.trim().length() >= 6 && pwdString.trim().length() <= 30){
                                showLoadingDialog("请稍后...");
                                OtherApiNoCookie.getInstance().completeRegister(TAG, phoneString, nickNameString, pwdString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                                    @Override
                                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                                        closeLoadingDialog();
                                        if (result == null) {
                                            return;
                                        }
                                        if (result.isOk()) {
                                            // Records a success event, closes this screen and then
                                            // logs in with the same phone and password.
                                            StatService.trackCustomKVEvent(getApplicationContext(), "Register_success", null);
                                            RegisterActivity.this.finish();
                                            requestUserLogin(phoneString, pwdString);
                                        } else {
                                            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.registerfail), RegisterActivity.this);
                                        }
                                    }
                                });
                            }else {
                                realCheckPwd(pwdString);
                            }

                        } else {

                            if(TextUtils.isEmpty(nickNameString)){
                                CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_nickname_empty), this);
                            }else  if (TextUtils.isEmpty(pwdString)) {
                                CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_password_empty), this);
                            }

                        }
                        break;
                }
                break;
        }
    }
      //校验密码
    private void realCheckPwd(String pwdString) {

        // Length is measured after trimming, so "  abc  " counts as 3 and fails, while 6 to 30
        // characters pass.
        if(pwdString.trim().length() >= 6 && pwdString.trim().length() <= 30){
            pwdsucess = true;
        }else{
            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.login_pwd_isnotcorrect), this);
            pwdsucess = false;
        }
    }

    //校验昵称
    private void realCheckNick(String nikeNameString){
        // Same trimming rule with a 2 to 10 range; for example "a" fails with a toast and "ab"
        // passes.
        if(nikeNameString.trim().length() >= 2 && nikeNameString.trim().length() <= 10){
            nicksucess = true;
        }else{
            CustomToastDialog.showCustomToastDialogError("昵称请控制在2-10字符", this);
            nicksucess = false;
        }
    }
   //校验手机是否重复
    private void realCheckPhone() {
        // Parses the raw response as JSON. CODE 200 accepts the number and enables the send
        // button. Any other code shows RESULT, disables the button and returns focus to the phone
        // field. A null response or malformed JSON leaves the flags unchanged.
        OtherApis.getInstance(getBaseContext(), this).checkPhone(TAG, phoneString, new BaseApi.OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String responseString) {
                if (responseString != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        int code = jsonObject.getInt("CODE");
                        String msg = jsonObject.getString("RESULT");
                        if (code == 200) {
                            phoneeditsucess = true;
                            timeBtn.setEnabled(true);
                        } else {
                            CustomToastDialog.showCustomToastDialogError(msg, RegisterActivity.this);
                            phoneeditsucess = false;
                            timeBtn.setEnabled(false);
                            phoneEdt.requestFocus();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        // The timer exists only after the countdown button was tapped, hence the null check.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
