/*
 * Handles sign-in with a username and password, plus an image-captcha mode that appears when a
 * ShowLoginSmsEvent arrives on the Otto bus. One TextWatcher serves all three inputs, keeping the
 * cached field strings and the clear icons in step with what is typed. onClick uses
 * smsLayoutVisible to send the login button either to a server captcha check followed by
 * requestUserLogin, or to handleAccountLogin. The captcha image is downloaded on a worker thread
 * and passed to the handler field, which sets it on the UI thread. After a successful login the
 * login name is stored, and on destroy the fromPage extra picks the next screen.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.otto.Subscribe;
import com.tencent.stat.StatService;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.net.HttpFileHelper;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.event.FinishAccountPageEvent;
import com.zenlavex.startschool.event.ShowLoginSmsEvent;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.OtherApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.ImageTools;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.lib_base.widget.IconTextView;

import java.io.IOException;

public class AccountLoginActivity extends BaseAccountActivity implements TextWatcher, View.OnFocusChangeListener,
        View.OnClickListener {

    private EditText etUsername;
    private EditText etPassword;
    private IconTextView clearAccountTv;
    private IconTextView clearPwdTv;
    /**
     * Snapshots of the inputs, refreshed by afterTextChanged. phoneString and userNameString are
     * both read from the username field, so in captcha mode that field holds the phone number.
     */
    private String userNameString, pwdString, phoneString, phoneSmsString;
    private EditText phoneSmsEdt;
    private ImageView smsImg;
    private LinearLayout smsLayout;
    /**
     * True while the captcha row is shown. ShowLoginSmsEvent sets it and onResume clears it, and
     * it decides which path the login button takes.
     */
    private boolean smsLayoutVisible;
    /**
     * Written only from API callbacks: set true on response code 50213, and false when
     * realCheckPhone rejects the number.
     */
    private boolean phoneSuccess;
    /**
     * Page to open once this screen is destroyed, read from the key_frompage extra; -1 means none.
     */
    private int fromPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_account_login);
        initView();
        // Registered after initView so bus events, which touch smsLayout and smsImg, find those
        // views already bound; the matching unregister is in onDestroy.
        BusHelper.getInstance().register(this);
        if (getIntent() != null) {
            // The null check comes before equals so a missing extra cannot throw; a value of
            // offline means the account was signed in elsewhere, so an error toast tells the user
            // they were logged out.
            if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("offline")) {
                CustomToastDialog.showCustomToastDialogError("您的账号在另一地点登录\n您被迫下线", this);
            }
            fromPage = getIntent().getIntExtra("key_frompage", -1);
        }
    }


    @Subscribe
    public void finishAccountPage(FinishAccountPageEvent event) {
        this.finish();
    }


    @Override
    protected void onDestroy() {
        // Unregistering first stops bus events from reaching an activity that is going away.
        BusHelper.getInstance().unregister(this);
        super.onDestroy();
        // Runs on every destroy, including back navigation and finishing after login. For example,
        // fromPage 1 calls BuyMemberActivity.showPage(this, true), 3 opens MyInviteNumActivity,
        // and values outside 0 to 5 open nothing.
        if (-1 != fromPage) {
            switch (fromPage) {
                case 0:
                    BuyMemberActivity.showPage(this, false);
                    break;
                case 1:
                    BuyMemberActivity.showPage(this, true);
                    break;
                case 2:
                    startActivity(MyCourseActivity.class);
                    break;
                case 3:
                    startActivity(MyInviteNumActivity.class);
                    break;
                case 4:
                    startActivity(MyFeedBackActivity.class);
                    break;
                case 5:
                    startActivity(BindPhoneActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        findViewById(R.id.page_back_iv).setOnClickListener(this);
        findViewById(R.id.account_login_regist_tv).setOnClickListener(this);
        findViewById(R.id.account_login_btn).setOnClickListener(this);
        findViewById(R.id.account_login_by_weixin_ll).setOnClickListener(this);
        findViewById(R.id.account_login_protocoltv).setOnClickListener(this);
        findViewById(R.id.account_login_forgetpwdtv).setOnClickListener(this);
        etUsername = ((AccountInputLayout) findViewById(R.id.base_account_username_layout)).getEditText();
        etUsername.setTextColor(Color.BLACK);
        etPassword = ((AccountInputLayout) findViewById(R.id.account_password_layout)).getEditText();
        etPassword.setTextColor(Color.BLACK);
        etUsername.addTextChangedListener(this);
        initLoginWidget(etUsername, etPassword);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        etPassword.addTextChangedListener(this);
        //短信验证码登录
        smsLayout = (LinearLayout) findViewById(R.id.login_smslayout);
        smsImg = (ImageView) findViewById(R.id.login_smsImg);
        smsImg.setOnClickListener(this);
        phoneSmsEdt = ((AccountInputLayout) findViewById(R.id.login_sms_edt)).getEditText();
        // The captcha input accepts digits only.
        phoneSmsEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneSmsEdt.addTextChangedListener(this);
        phoneSmsEdt.setOnFocusChangeListener(this);
        clearAccountTv = (IconTextView) findViewById(R.id.account_login_clearaccount);
        clearPwdTv = (IconTextView) findViewById(R.id.account_login_clearpwd);
        clearAccountTv.setOnClickListener(this);
        clearPwdTv.setOnClickListener(this);
        // Prefills the login name saved by handleGetUserInfoSuccess and moves the cursor to its
        // end, so typing appends to it.
        if (!TextUtils.isEmpty(PMNewsSpf.getInstance().getLoginName())) {
            etUsername.setText(PMNewsSpf.getInstance().getLoginName());
            etUsername.setSelection(etUsername.length());
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.login_sms_edt:
                if (view.hasFocus()) ;
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for whichever of the three fields changed, but rereads all of them so every cached
        // string matches the current inputs.
        phoneSmsString = VerifyTool.getInputStr(phoneSmsEdt);
        phoneString = VerifyTool.getInputStr(etUsername);
        userNameString = VerifyTool.getInputStr(etUsername);
        pwdString = VerifyTool.getInputStr(etPassword);
        // The clear icon is hidden when the field is empty or its text equals the hint, so an
        // empty username hides it and any other text shows it; the password field follows the same
        // rule.
        if (TextUtils.isEmpty(userNameString) || userNameString.equals(etUsername.getHint().toString())) {
            clearAccountTv.setVisibility(View.GONE);
        } else {
            clearAccountTv.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(pwdString) || pwdString.equals(etPassword.getHint().toString())) {
            clearPwdTv.setVisibility(View.GONE);
        } else {
            clearPwdTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page_back_iv:
                finish();
                break;
            case R.id.account_login_regist_tv:
                startActivityForResult(RegisterActivity.class, REQUEST_CODE_REGIST);
                StatService.trackCustomKVEvent(getApplicationContext(), "Register", null);
                break;
            case R.id.account_login_clearaccount:
                etUsername.setText("");
                clearAccountTv.setVisibility(View.GONE);
                break;
            case R.id.account_login_clearpwd:
                etPassword.setText("");
                clearPwdTv.setVisibility(View.GONE);
                break;
            case R.id.login_smsImg:
                getSms();
                break;
            case R.id.account_login_btn:
                // In captcha mode the phone and the code must both be non-empty before the server
                // check runs; otherwise exactly one error is shown, and a missing phone takes
                // precedence over a missing code.
                if (smsLayoutVisible) {
                    if (!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(phoneSmsString)) {
                        StatService.trackCustomKVEvent(getApplicationContext(), "Login", null);
                        // realTimeSms checks the typed captcha. Only an OK result goes on to
                        // requestUserLogin, using the phone and the password read fresh from its
                        // field. Code 50213 only sets phoneSuccess and shows nothing, and any
                        // other result shows a wrong-code toast.
                        OtherApis.getInstance(this, this).realTimeSms(TAG, phoneSmsString, getBaseContext(), new BaseApi.OnApiResponseListener<EmptyBean>() {

                            @Override
                            public void onApiResponse(ApiEntity<EmptyBean> result) {
                                if (result.isOk()) {
                                    requestUserLogin(phoneString, VerifyTool.getInputStr(etPassword));
                                } else if (result.getCode() == 50213) {
                                    phoneSuccess = true;
                                } else {
                                    CustomToastDialog.showCustomToastDialogError("验证码错误", AccountLoginActivity.this);
                                }
                            }
                        });
                    } else {
                        if (TextUtils.isEmpty(phoneString)) {
                            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_findpwd_phone_empty), this);
                        } else if (TextUtils.isEmpty(phoneSmsString)) {
                            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_sms_empty), this);
                        }
                    }
                } else {
                    // Password mode hands the whole login to the inherited handleAccountLogin.
                    handleAccountLogin();
                }
                break;
            case R.id.account_login_by_weixin_ll:
                handleWeixinLogin();
                break;
            case R.id.account_login_protocoltv:
                DefaultWebViewActivity.showPage(this, getString(R.string.account_protocol), getString(R.string.url_zenlavex_protocol));
                break;
            case R.id.account_login_forgetpwdtv:
                Intent intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_REGIST is the request code used when opening RegisterActivity. The returned
        // credentials prefill both fields, and setText fires the watcher so the cache and clear
        // icons update.
        if (REQUEST_CODE_REGIST == requestCode) {
            if (data != null) {
                String username = data.getStringExtra("username");
                String password = data.getStringExtra("password");
                etUsername.setText(username);
                etPassword.setText(password);
            }
        }
    }


    @Override
    protected void handleGetUserInfoSuccess() {
        // Stores the current username text so initView can prefill it on the next visit.
        PMNewsSpf.getInstance().updateLoginName(etUsername.getText().toString());
        CustomToastDialog.showCustomToastDialogOk(getResources().getString(R.string.notice_account_login_success), this, new CustomToastDialog.DialogOkHaveShowListener() {

            @Override
            public void haveShow(final CustomToastDialog customDialog) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (customDialog != null) {
                            customDialog.dismiss();
                        }
                        finish();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Switches to captcha mode and fetches a fresh image when a network is available. Offline, the
     * image only gets a gray background, and tapping it later calls getSms again.
     */
    @Subscribe
    public void ShowLoginSmsEvent(ShowLoginSmsEvent event) {
        smsLayout.setVisibility(View.VISIBLE);
        smsLayoutVisible = true;
        if (BizUtils.checkNetwork(this)) {
            getSms();
        } else {
            smsImg.setBackgroundColor(getResources().getColor(R.color.gray1));
        }
    }

    /**
     * Downloads the captcha bitmap off the main thread and posts it to handler; a null download or
     * an IOException leaves the current image unchanged.
     */
    private void getSms() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The current time in r gives each request a different URL per millisecond, and
                // UAccount carries android followed by the device MAC address from VerifyTool.
                String url = (Configs.SECURITY_HOST + "sys/vcode.html?r=" + String.valueOf(System.currentTimeMillis()) + "&UAccount=android" + VerifyTool.getMacAddress(AccountLoginActivity.this.getBaseContext()));
                Log.i("ZY", url);
                try {
                    byte[] ret = HttpFileHelper.loadByteFromNetwork(url);
                    if (ret != null) {
                        Bitmap smsBitmap = ImageTools.byteToBitmap(ret);
                        Message message = new Message();
                        message.obj = smsBitmap;
                        handler.sendMessage(message);
                    }
                } catch (IOException E) {
                    E.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Checks the typed phone against the server. Code 50213 marks it accepted, an OK result means
     * the number is not registered, and any code other than 50213 or 200 shows the server's
     * message; both rejections move focus back to the username field.
     */
    private void realCheckPhone() {
        if (!TextUtils.isEmpty(phoneString)) {
            OtherApiNoCookie.getInstance().phoneRealTime(TAG, phoneString, new BaseApi.OnApiResponseListener<String>() {
                @Override
                public void onApiResponse(ApiEntity<String> result) {
                    if (result.getCode() == 50213) {
                        phoneSuccess = true;
                    } else if (result.isOk()) {
                        CustomToastDialog.showCustomToastDialogError("该手机号码尚未注册", AccountLoginActivity.this);
                        etUsername.requestFocus();
                        phoneSuccess = false;
                    } else if (result.getCode() != 50213 && result.getCode() != 200) {
                        CustomToastDialog.showCustomToastDialogError(result.getResult(), AccountLoginActivity.this);
                        etUsername.requestFocus();
                        phoneSuccess = false;
                    }
                }
            });
        } else {
            CustomToastDialog.showCustomToastDialogError("请输入手机号", this);
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs on the
     * UI thread and may touch smsImg; msg.obj must be the Bitmap sent by getSms.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Bitmap bitmap = (Bitmap) msg.obj;
            smsImg.setImageBitmap(bitmap);
        }
    };


    @Override
    protected void onResume() {
        // Hiding the captcha row on every resume means returning to this screen always starts in
        // password mode until another ShowLoginSmsEvent arrives.
        super.onResume();
        smsLayout.setVisibility(View.GONE);
        smsLayoutVisible = false;
    }
}
