/*
 * Starts password recovery either by phone number or by username/email. A segment control switches
 * which input is shown and sets flag. An image verification code is loaded on a background thread
 * and handed to a main-thread Handler for display. Text watchers keep the cached input strings
 * current and clear the per-mode check flags. Focusing the code field or tapping next runs
 * asynchronous checks that set phonesucess or useroremailsucess and, in account mode, method. Once
 * a check has passed, the next tap validates the typed code through realTimeSms, then getNextSms
 * requests a recovery code by method and opens ResetPwdActivity.
 */
package com.zenlavex.startschool.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.net.HttpFileHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.OtherApis;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;
import com.zenlavex.startschool.util.BizUtils;
import com.zenlavex.startschool.util.CustomToastDialog;
import com.zenlavex.startschool.util.ImageTools;
import com.zenlavex.startschool.util.StringTool;
import com.zenlavex.startschool.util.VerifyTool;
import com.zenlavex.common.widget.AccountInputLayout;
import com.zenlavex.startschool.widget.SegmentControl;

import java.io.IOException;

/**
 * Description:忘记密码首页
 */
public class ForgetPwdActivity extends AppBaseUiActivity implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {

    /**
     * 方式（根据用户名，通过手机号码，通过邮箱）
     */
    private String method;

    /**
     * 根据用户名或邮箱找回密码
     */
    private LinearLayout emailLayout;
    private EditText emailOrUserNameEdt;
    /**
     * Cached text of emailOrUserNameEdt, refreshed in afterTextChanged and set to null when
     * switching to phone mode; sent as the account in the existence, bind and send-code requests.
     */
    private String emailOrUserString;

    /**
     * 通过手机号码找回密码
     */
    private AccountInputLayout phoneLayout;
    private EditText phoneEdt;

    /**
     * email and userId are filled from the server reply in getNextSms and passed to
     * ResetPwdActivity as extras.
     */
    private String email;
    private String userId;
    /**
     * Cached phone text; set to null on switching to email mode and restored by the next edit in
     * any watched field.
     */
    private String phoneString;

    private ImageView smsImg;//图片验证码
    private EditText phoneSmsEdt;//手机验证码输入
    /**
     * Shared by both modes: whichever mode is active, this same value is validated through
     * realTimeSms before getNextSms runs.
     */
    private String phoneSmsString;//输入的验证码
    private Button nextStepBtn;

    private boolean smssucess;
    /**
     * Set true only inside check callbacks (checkEmailOrUserName for useroremailsucess,
     * realCheckPhone or realTimeSms code 50213 for phonesucess), cleared when the matching field
     * changes; the next-step click is gated on them.
     */
    private boolean useroremailsucess, phonesucess;

    private SegmentControl segmentControl;


    /**
     * flag暂时用来对应用户名 手机号
     */
    private int flag = 1;
    /**
     * 判断是不是第一次
     */
    private boolean firstflag = true;

    /**
     * Request tag used only for the account existence check, separate from TAG used by the other
     * requests.
     */
    private static String TAG_EMAIL_USER_EXIST = "TAG_EMAIL_USER_EXIST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_forgetpwd);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        //返回按钮设置点击事件
        findViewById(R.id.page_back_iv).setOnClickListener(this);
        //获取控件
        phoneLayout = (AccountInputLayout) findViewById(R.id.findpwd_phone_edt);
        // phoneEdt is the EditText inside the same layout as phoneLayout, restricted to numeric
        // input.
        phoneEdt = ((AccountInputLayout) findViewById(R.id.findpwd_phone_edt)).getEditText();
        phoneEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
        emailOrUserNameEdt = (EditText) findViewById(R.id.emailEdit);
        phoneSmsEdt = ((AccountInputLayout) findViewById(R.id.findpwd_sms_edt)).getEditText();
        phoneSmsEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        smsImg = (ImageView) findViewById(R.id.smsImg);
        smsImg.setOnClickListener(this);
        nextStepBtn = (Button) findViewById(R.id.forgetpwd_findpwd_nextbtn);
        //控件设置事件监听
        phoneEdt.addTextChangedListener(this);
        phoneEdt.setOnFocusChangeListener(this);
        phoneSmsEdt.addTextChangedListener(this);
        phoneSmsEdt.setOnFocusChangeListener(this);
        emailOrUserNameEdt.addTextChangedListener(this);
        emailOrUserNameEdt.setOnFocusChangeListener(this);

        nextStepBtn = (Button) findViewById(R.id.forgetpwd_findpwd_nextbtn);
        nextStepBtn.setOnClickListener(this);

        //segmentControl
        segmentControl = (SegmentControl) findViewById(R.id.segmentcontrol);

        // Start in phone mode, matching segment index 0, so flag and method agree before any tap.
        emailLayout.setVisibility(View.GONE);
        phoneLayout.setVisibility(View.VISIBLE);
        flag = 1;
        method = "byphone";
        emailOrUserString = null;
        // Without a network at start no image is requested and the image area is only greyed;
        // tapping smsImg retries the load.
        if (BizUtils.checkNetwork(this)) {
            getSms();//获取图像验证码
        } else {
            smsImg.setBackgroundColor(getResources().getColor(R.color.gray1));
        }

        // Index 0 restores phone mode with method "byphone"; index 1 shows the account input but
        // leaves method as it was until checkEmailOrUserName sets "byemail" or "byusername". Other
        // indices change nothing. Because afterTextChanged re-reads all fields, a string nulled
        // here comes back on the next edit in any watched field.
        segmentControl.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                switch (index) {
                    case 0: {
                        emailLayout.setVisibility(View.GONE);
                        phoneLayout.setVisibility(View.VISIBLE);
                        flag = 1;
                        method = "byphone";
                        emailOrUserString = null;
                    }
                    break;
                    case 1: {
                        phoneLayout.setVisibility(View.GONE);
                        emailLayout.setVisibility(View.VISIBLE);
                        flag = 0;
                        phoneString = null;
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.page_back_iv:
                finish();
                break;
            case R.id.smsImg:
                // The image code is reloaded only with a network; otherwise an error toast is
                // shown and the current image stays.
                if (BizUtils.checkNetwork(this)) {
                    getSms();
                } else {
                    CustomToastDialog.showCustomToastDialogError("网络异常", this);
                }
                break;
            case R.id.forgetpwd_findpwd_nextbtn:
                switch (flag) {
                    case 0://使用邮箱
                        // 校验用户名或邮箱是否存在
                        checkEmailOrUserName();
                        if (useroremailsucess) {
                            if (!TextUtils.isEmpty(emailOrUserString) && !TextUtils.isEmpty(phoneSmsString)) {
                                // Only an OK reply continues to getNextSms; code 50213 just sets
                                // the flag without moving on; any other reply shows an error and
                                // focuses the account field.
                                OtherApis.getInstance(mContext, this).realTimeSms(TAG, phoneSmsString, getBaseContext(), new BaseApi.OnApiResponseListener<EmptyBean>() {
                                    @Override
                                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                                        if (result.isOk()) {
                                            getNextSms();
                                        } else if (result.getCode() == 50213) {
                                            useroremailsucess = true;
                                        } else {
                                            CustomToastDialog.showCustomToastDialogError("验证码错误", ForgetPwdActivity.this);
                                            emailOrUserNameEdt.requestFocus();
                                        }
                                    }
                                });
                            } else {
                                // When both inputs are empty, only the account message is shown.
                                if (TextUtils.isEmpty(emailOrUserString)) {
                                    CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.username_email_empty), this);
                                } else if (TextUtils.isEmpty(phoneSmsString)) {
                                    CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_sms_empty), this);
                                }
                            }
                        }
                        break;
                    case 1://使用手机
                        // Phone mode follows the same order: registration check first, then code
                        // validation, then getNextSms.
                        if (phonesucess) {
                            if (!TextUtils.isEmpty(phoneString) && !TextUtils.isEmpty(phoneSmsString)) {
                                OtherApis.getInstance(mContext, this).realTimeSms(TAG, phoneSmsString, getBaseContext(), new BaseApi.OnApiResponseListener<EmptyBean>() {
                                    @Override
                                    public void onApiResponse(ApiEntity<EmptyBean> result) {
                                        if (result.isOk()) {
                                            getNextSms();
                                        } else if (result.getCode() == 50213) {
                                            phonesucess = true;
                                        } else {
                                            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.sms_isnotcorrect), ForgetPwdActivity.this);
                                            // After a wrong code, focus moves to the phone field
                                            // rather than the code field.
                                            phoneEdt.requestFocus();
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
                            // With phonesucess false this tap only runs the registration check;
                            // the user must tap again after the reply has set the flag.
                            if (!phonesucess) {
                                // 校验手机号是否已注册
                                realCheckPhone();
                            }
                        }
                        break;
                    default:

                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves all three fields, so every edit re-reads all of them and the cached
        // strings mirror the current input.
        phoneString = VerifyTool.getInputStr(phoneEdt);
        phoneSmsString = VerifyTool.getInputStr(phoneSmsEdt);
        emailOrUserString = VerifyTool.getInputStr(emailOrUserNameEdt);
        // A changed account or phone must be checked again before a code is requested.
        if (s == emailOrUserNameEdt.getText()) {
            useroremailsucess = false;
        }
        if (s == phoneEdt.getText()) {
            phonesucess = false;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focusing the code field runs the check early so its result is usually in by the time
        // next is tapped. Email mode skips the check when the account is empty; phone mode always
        // calls realCheckPhone, which shows a prompt when the field is empty.
        switch (v.getId()) {
            case R.id.findpwd_sms_edt:
                if (hasFocus) {
                    switch (flag) {
                        case 0://使用邮箱
                            if (!TextUtils.isEmpty(emailOrUserString)) {
                                checkEmailOrUserName();
                            }
                            break;
                        case 1://使用手机
                            //判断手机号是否已注册
                            realCheckPhone();
                            break;
                        default:
                            break;
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 获取图片验证码
     */
    private void getSms() {
        //加载网络请求获取图片验证码
        new Thread(new Runnable() {
            // Download and decoding run off the main thread; the bitmap goes to handler because
            // views may only be changed on the UI thread.
            public void run() {
                byte[] ret;
                // The current time in the query makes each request URL distinct, and the device
                // MAC from VerifyTool is appended to the account parameter.
                String url = Configs.SECURITY_HOST + "sys/vcode.html?r=" + String.valueOf(System.currentTimeMillis()) + "&UAccount=android" + VerifyTool.getMacAddress(getBaseContext());
                try {
                    //从网络获取数据
                    ret = HttpFileHelper.loadByteFromNetwork(url);
                    // 将二进制流resp转成Bitmap对象
                    Bitmap bitmap = ImageTools.byteToBitmap(ret);
                    Message message = new Message();
                    message.obj = bitmap;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    // On IOException the trace is printed and smsImg keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 显示获取到的图片验证码
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created with the activity on the main thread, so this runs there;
            // msg.obj is the bitmap decoded in getSms.
            Bitmap bitmap = (Bitmap) msg.obj;
            smsImg.setImageBitmap(bitmap);
        }
    };

    /**
     * 获取下一步短信验证码，跳转新界面
     */
    private void getNextSms() {
        // The loading view is closed at the start of each reply callback below.
        showAVLoading();
        switch (method) {
            case "byusername": {
                OtherApis.getInstance(mContext, this)
                        .getNumSmsByUserName(TAG, emailOrUserString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                            @Override
                            public void onApiResponse(ApiEntity<EmptyBean> result) {
                                closeAVLoading();

                                // Username mode moves on only when both userId and email came
                                // back; if either is null, loading closes and the screen stays
                                // with no message.
                                if (result.isOk() && result != null) {
                                    //获取邮箱和userId
                                    email = result.getResult().getEmail();
                                    userId = result.getResult().getUserId();
                                    if (userId != null && email != null) {
                                        Intent next = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
                                        next.putExtra("method", method);
                                        next.putExtra("username", emailOrUserString);
                                        next.putExtra("userId", userId);
                                        next.putExtra("email", email);
                                        startActivity(next);
                                        finish();
                                    }
                                } else if (result != null) {
                                    // On failure the text of result.getResult() is shown as the
                                    // error.
                                    CustomToastDialog.showCustomToastDialogError(result.getResult().toString(), ForgetPwdActivity.this);
                                }
                            }
                        });
            }
            break;
            case "byemail": {
                OtherApis.getInstance(mContext, this)
                        .getNumSmsByEmail(TAG, emailOrUserString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                            @Override
                            public void onApiResponse(ApiEntity<EmptyBean> result) {
                                closeAVLoading();

                                if (result.isOk() && result != null) {
                                    //获取邮箱和userId
                                    email = result.getResult().getEmail();
                                    // Email mode reads the id through getUid and moves on without
                                    // a null check; the typed address, not the returned one, goes
                                    // out as the "email" extra.
                                    userId = result.getResult().getUid();
                                    Intent next = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
                                    next.putExtra("method", method);
                                    next.putExtra("email", emailOrUserString);
                                    next.putExtra("userId", userId);
                                    startActivity(next);
                                    finish();
                                } else if (result != null) {
                                    CustomToastDialog.showCustomToastDialogError(result.getResult().toString(), ForgetPwdActivity.this);
                                }
                            }
                        });
            }
            break;
            case "byphone": {
                // Phone requests go through OtherApiNoCookie, while the account requests use
                // OtherApis with this activity's context.
                OtherApiNoCookie.getInstance().getNumSms(TAG, phoneString, new BaseApi.OnApiResponseListener<EmptyBean>() {
                    @Override
                    public void onApiResponse(final ApiEntity<EmptyBean> result) {
                        closeAVLoading();
                        if (result.isOk()) {
                            userId = result.getResult().getUserId();
                            CustomToastDialog.showCustomToastDialogOk("验证码已发送到手机号", ForgetPwdActivity.this, new CustomToastDialog.DialogOkHaveShowListener() {
                                @Override
                                public void haveShow(final CustomToastDialog customDialog) {
                                    Handler handler = new Handler();
                                    // The success dialog stays up for 1000 ms, then is dismissed
                                    // before ResetPwdActivity starts with the phone and userId and
                                    // this screen finishes.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (customDialog != null){
                                                customDialog.dismiss();
                                            }
                                            Intent next = new Intent(ForgetPwdActivity.this, ResetPwdActivity.class);
                                            next.putExtra("method", "byphone");
                                            next.putExtra("phone", phoneString);
                                            next.putExtra("userId", userId);
                                            startActivity(next);
                                            finish();
                                        }
                                    }, 1000);
                                }
                            });
                        } else if (result != null) {
                            // Code 50213 shows a number-in-use message; any other failure shows
                            // result.toString().
                            if (result.getCode() == 50213) {
                                CustomToastDialog.showCustomToastDialogError("该手机号码已被使用", ForgetPwdActivity.this);
                            } else CustomToastDialog.showCustomToastDialogError(result.toString(), ForgetPwdActivity.this);
                        }
                    }
                });
            }
            break;
            default:
        }
    }

    /**
     * 校验手机号是否已注册
     */
    private void realCheckPhone() {
        // The live field text is trimmed here instead of reading phoneString, so input of only
        // spaces, e.g. "   ", becomes empty and shows the prompt without a request.
        if (!TextUtils.isEmpty(phoneEdt.getText().toString().trim())) {
            OtherApiNoCookie.getInstance().phoneRealTime(TAG, phoneString, new BaseApi.OnApiResponseListener<String>() {
                @Override
                public void onApiResponse(ApiEntity<String> result) {
                    // Code 50213 is the reply that marks the number as usable: it sets method to
                    // "byphone" and phonesucess. An OK reply shows the not-registered message. Any
                    // other code except 200 shows the server message; a non-OK reply with code 200
                    // matches no branch and changes nothing.
                    if (result.getCode() == 50213) {
                        method = "byphone";
                        phonesucess = true;
                    } else if (result.isOk()) {
                        CustomToastDialog.showCustomToastDialogError("该手机号码尚未注册", ForgetPwdActivity.this);
                        phoneEdt.requestFocus();
                        phonesucess = false;
                    } else if (result.getCode() != 50213 && result.getCode() != 200) {
                        CustomToastDialog.showCustomToastDialogError(result.getMsg(), ForgetPwdActivity.this);
                        phoneEdt.requestFocus();
                        phonesucess = false;
                    }
                }
            });
        } else {
            CustomToastDialog.showCustomToastDialogError("请输入手机号", this);
        }
    }


    /**
     * 检测用户名或邮箱是否存在
     */
    private void checkEmailOrUserName() {
        // An empty account shows a prompt and sends no request.
        if (!TextUtils.isEmpty(emailOrUserString)) {
            //检测用户名或邮箱是否存在
            OtherApis.getInstance(mContext, ForgetPwdActivity.this).checkUserOrEmailExist(TAG_EMAIL_USER_EXIST, emailOrUserString, new BaseApi.OnApiResponseListener<String>() {
                @Override
                public void onApiResponse(ApiEntity<String> result) {
                    if (result.isOk()) {
                        // After the account is found, input that StringTool.emailFormat accepts
                        // passes at once as "byemail". Any other input becomes "byusername" and
                        // needs a second request confirming a bound email, and only that request's
                        // OK sets the flag.
                        if (StringTool.emailFormat(emailOrUserString)) {
                            method = "byemail";
                            useroremailsucess = true;
                        } else {
                            method = "byusername";
                            OtherApis.getInstance(mContext, ForgetPwdActivity.this).checkUserBindEmail(TAG, emailOrUserString, new BaseApi.OnApiResponseListener<String>() {
                                @Override
                                public void onApiResponse(ApiEntity<String> result) {
                                    if (result.isOk()) {
                                        useroremailsucess = true;
                                    } else {
                                        if (result != null) {
                                            useroremailsucess = false;
                                        }
                                        // Without a bound email the user is pointed to phone
                                        // recovery, and focus returns to the account field.
                                        CustomToastDialog.showCustomToastDialogError("该账号尚未绑定邮箱，可使用手机找回", ForgetPwdActivity.this);
                                        emailOrUserNameEdt.requestFocus();
                                    }
                                }
                            });
                        }
                    } else {
                        if (result != null) {
                            // On a failed existence check method becomes "byusername", the server
                            // message is shown and the flag is cleared.
                            method = "byusername";
                        }
                        CustomToastDialog.showCustomToastDialogError(result.getMsg(), ForgetPwdActivity.this);
                        useroremailsucess = false;
                        emailOrUserNameEdt.requestFocus();
                    }
                }
            });
        } else {
            CustomToastDialog.showCustomToastDialogError("请输入邮箱或用户名", this);
        }
    }
}
