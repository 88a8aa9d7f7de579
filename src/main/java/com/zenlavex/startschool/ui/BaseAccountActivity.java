/*
 * Provides shared password login, registration and WeChat login flows for account screens, with
 * subclasses handing over their own input widgets. A subclass calls initLoginWidget or
 * initRegistWidget to register its EditTexts, which get length limits and a keyboard Done action.
 * Password login chains three requests. The login call returns a cookie, getUserInfo fetches and
 * stores the profile with that cookie, and getMyCenterInfo stores membership, phone and profile
 * fields before calling the handleGetUserInfoSuccess hook. Registration ends in
 * handleRegisterSuccess, and WeChat login ends in handleGetUserInfoSuccess. The isLogining,
 * isRegisting and isWeixinLogin flags block a new request once one has started, and each is
 * cleared only on the outcomes noted below.
 */
package com.zenlavex.startschool.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.BusHelper;
import com.zenlavex.lib.helper.ThirdLoginHelper;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.entity.UserInfoEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.startschool.entity.bean.MyCenterBean;
import com.zenlavex.startschool.entity.bean.UserInfoBean;
import com.zenlavex.startschool.event.ShowLoginSmsEvent;
import com.zenlavex.startschool.event.UserStatusChangedEvent;
import com.zenlavex.startschool.net.OtherApiNoCookie;
import com.zenlavex.startschool.net.UserApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.base.AppBaseActivity;
import com.zenlavex.startschool.util.CustomToastDialog;

import java.util.HashMap;

public abstract class BaseAccountActivity extends AppBaseActivity {

    protected final int REQUEST_CODE_REGIST = 100;
    /**
     * Set through setNickname; sent as the nickname when the registration form has no nickname
     * field.
     */
    private String nickname;
    /**
     * Set through setAvatar and passed with every registration request.
     */
    private String avatar;
    private EditText etUsername;
    private EditText etPassword;
    private EditText etNickname;
    private EditText etEmail;
    /**
     * Set when a registration request starts and cleared only on a failed response.
     */
    private boolean isRegisting;
    /**
     * Set when a password login starts; cleared on a failed login response or once the user-info
     * response arrives.
     */
    private boolean isLogining;
    /**
     * Profile from the most recent WeChat login's user-info response.
     */
    private UserInfoBean userInfoBean;
    /**
     * Assigned in onCreate and passed to UserApis.getInstance, so request methods must run after
     * onCreate.
     */
    private BaseAccountActivity mContext;
    /**
     * Cookie from the latest successful login response, handed on to the user-info request.
     */
    private LoginEntity.PMCookieBean pmCookie;
    /**
     * Caches one single-element LengthFilter array per maximum length, so fields with the same
     * limit share one array.
     */
    private SparseArray<InputFilter[]> mInputFilters = new SparseArray<>();
    /**
     * Counts empty-field submits and failed password logins across calls; reaching 4 posts
     * ShowLoginSmsEvent and resets the count to 0.
     */
    private int errorCount;
    /**
     * Set while a WeChat login attempt is pending; a repeat tap only reshows the loading dialog.
     */
    private boolean isWeixinLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatusBar();
        mContext = this;
        changeStatusbarTextModel(false);
    }

    protected void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    protected void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Looks up the array for maxLen and creates and caches it on first use. For example, username
     * and password both ask for 50 and receive the same array.
     */
    private InputFilter[] getInputFilter(int maxLen) {
        InputFilter[] filter = mInputFilters.get(maxLen);
        if (filter == null) {
            filter = new InputFilter[] { new InputFilter.LengthFilter(maxLen) };
            mInputFilters.put(maxLen, filter);
        }
        return filter;
    }

    /**
     * Must be called before handleAccountLogin, which dereferences etUsername and etPassword. Both
     * fields are capped at 50 characters, and Done on the password keyboard submits the login.
     */
    protected void initLoginWidget(EditText etUsername, EditText etPassword) {
        this.etUsername = etUsername;
        this.etPassword = etPassword;
        this.etUsername.setFilters(getInputFilter(50));
        this.etPassword.setFilters(getInputFilter(50));
        this.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;
                // Returning true only for IME_ACTION_DONE marks that action as consumed, so any
                // other action keeps its default handling.
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    handleAccountLogin();
                    isDone = true;
                }
                return isDone;
            }
        });
        changeEditTextColor(etUsername, etPassword);
    }

    /**
     * etNickname may be null, and then the value from setNickname is sent at submit time. etEmail
     * must be non-null because its filter is set unconditionally. Limits are 50 for username and
     * password, 10 for nickname and 40 for email.
     */
    protected void initRegistWidget(EditText etUsername, EditText etPassword, EditText etNickname,
                                    EditText etEmail, TextView tvAgreeHint) {
        this.etUsername = etUsername;
        this.etPassword = etPassword;
        this.etNickname = etNickname;
        this.etEmail = etEmail;
        this.etUsername.setFilters(getInputFilter(50));
        this.etPassword.setFilters(getInputFilter(50));
        this.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    handleAccountRegister();
                    isDone = true;
                }
                return isDone;
            }
        });
        if (this.etNickname != null) {
            this.etNickname.setFilters(getInputFilter(10));
        }
        this.etEmail.setFilters(getInputFilter(40));
        changeEditTextColor(etUsername, etPassword, etNickname, etEmail);
    }

    /**
     * Sets each non-null field's text to black; nulls are skipped so the optional nickname field
     * can be passed.
     */
    private void changeEditTextColor(EditText... etViews) {
        if (!ArrayUtils.isEmpty(etViews)) {
            for (EditText etView : etViews) {
                if (etView != null) {
                    etView.setTextColor(Color.BLACK);
                }
            }
        }
    }

    /**
     * Checks the username first, then the password, and stops at the first empty one with an error
     * toast and focus on that field. Each empty submit counts toward errorCount, so the fourth
     * empty submit in a row posts ShowLoginSmsEvent and resets the count. Only with both fields
     * filled is the keyboard hidden and requestUserLogin called.
     */
    protected void handleAccountLogin() {
        String usernameStr = etUsername.getText().toString();
        if (TextUtils.isEmpty(usernameStr)) {
            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_username_empty), this);
            errorCount++;
            if (errorCount >= 4) {
                BusHelper.getInstance().post(new ShowLoginSmsEvent());
                errorCount = 0;
            }
            etUsername.requestFocus();
        } else {
            String passwordStr = etPassword.getText().toString();
            if (TextUtils.isEmpty(passwordStr)) {
                CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_password_empty), this);
                errorCount++;
                if (errorCount >= 4) {
                    BusHelper.getInstance().post(new ShowLoginSmsEvent());
                    errorCount = 0;
                }
                etPassword.requestFocus();
            } else {
                UiUtils.hideSoftInput(etUsername);
                requestUserLogin(usernameStr, passwordStr);
            }
        }
    }

    protected void requestUserLogin(String username, String password) {
        // The dialog is shown before the isLogining check, so a repeat tap during a pending login
        // shows it again but sends nothing.
        showLoadingDialog(R.string.notice_account_logining);
        if (!isLogining) {
            isLogining = true;
            UserApis.getInstance(mContext, this).login(TAG, username, password, new BaseApi.OnApiResponseListener<LoginEntity>() {

                @Override
                public void onApiResponse(ApiEntity<LoginEntity> result) {
                    // On success the cookie goes on to getUserInfo, which leaves the dialog open
                    // and isLogining set until its own response. Any failure, including an ok
                    // result with no payload, closes the dialog, clears the flag and counts toward
                    // errorCount like an empty field.
                    if (result.isOk() && result.getResult() != null) {
                        pmCookie = result.getResult().getPmCookie();
                        getUserInfo(pmCookie);
                    } else {
                        closeLoadingDialog();
                        isLogining = false;
                        CustomToastDialog.showCustomToastDialogError("登录名或密码错误", BaseAccountActivity.this);
                        errorCount++;
                        if (errorCount >= 4) {
                            BusHelper.getInstance().post(new ShowLoginSmsEvent());
                            errorCount = 0;
                        }
                    }
                }
            });
        }
    }

    /**
     * Protected so subclasses can reload the profile with a stored cookie. The cookie is stored
     * only after the profile request succeeds.
     */
    protected void getUserInfo(final LoginEntity.PMCookieBean cookieBean) {
        UserApis.getInstance(mContext, this).getUserInfo(TAG, cookieBean, new BaseApi.OnApiResponseListener<UserInfoEntity>() {
            @Override
            public void onApiResponse(ApiEntity<UserInfoEntity> result) {
                // Cleared on both outcomes so a new password login can start.
                isLogining = false;
                if (result.isOk()) {
                    PMNewsSpf.getInstance().updatePMCookie(cookieBean);
                    PMNewsSpf.getInstance().updateUserInfo(result.getResult().getProfile());
                    getMyCenterInfo();
                }else {
                    closeLoadingDialog();
                    CustomToastDialog.showCustomToastDialogError("登录失败,请重试", BaseAccountActivity.this);
                }
            }
        });
    }

    /**
     * Last step of password login. It closes the dialog, stores member-center fields when the
     * request succeeds, and then calls handleGetUserInfoSuccess in every case.
     */
    private void getMyCenterInfo() {
        UserApis.getInstance(mContext, this).getMyPageCenterInfo2(TAG, new BaseApi.OnApiResponseListener<MyCenterBean>() {
            @Override
            public void onApiResponse(ApiEntity<MyCenterBean> result) {
                closeLoadingDialog();
                if (result.isOk()) {
                    MyCenterBean myCenterBean = result.getResult();
                    boolean isMember = myCenterBean.isIsMember();
                    boolean isAdvancedMember = myCenterBean.isIsAdvancedMember();
                    // Normal means member but not advanced. Member true and advanced false gives
                    // true, member true and advanced true gives false, and a non-member is never
                    // normal.
                    boolean isNormalMember = false;
                    if (isMember && !isAdvancedMember) {
                        isNormalMember = true;
                    }
                    PMNewsSpf.getInstance().updateIsAdVanceMember(isAdvancedMember);
                    PMNewsSpf.getInstance().updateIsNormalMember(isNormalMember);
                    PMNewsSpf.getInstance().updateIsMember(isMember);
                    // The phone counts as bound when the mobile string is non-empty.
                    PMNewsSpf.getInstance().updateBindPhone(!myCenterBean.getMobile().equals(""));
                    PMNewsSpf.getInstance().updateNick(myCenterBean.getNickName());
                    PMNewsSpf.getInstance().updateDes(myCenterBean.getDescription());
                    PMNewsSpf.getInstance().updateAvartar(myCenterBean.getAvartar());
                    PMNewsSpf.getInstance().updateIsExpiredMember(myCenterBean.isIsExpiredMember());

                    BusHelper.getInstance().post(new UserStatusChangedEvent());
                    StartSchoolApplication.setJPushAliasAndTags();
                }

                // Sits outside the isOk check, so subclasses get the hook even when the center
                // request fails.
                handleGetUserInfoSuccess();
            }
        });
    }

    /**
     * No-op hook for subclasses. It runs at the end of password login and after a successful
     * WeChat profile fetch.
     */
    protected void handleGetUserInfoSuccess() {
    }

    /**
     * Checks username, nickname, email and password in that order and returns at the first empty
     * value. Only the username and nickname cases show a toast; for email and password only the
     * focus moves. The nickname is required only when the form has a nickname field.
     */
    protected void handleAccountRegister() {
        String usernameStr = etUsername.getText().toString();
        if (TextUtils.isEmpty(usernameStr)) {
            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_username_empty), this);
            etUsername.requestFocus();
            return;
        }
        final String nicknameStr = this.etNickname != null ? this.etNickname.getText().toString() : this.nickname;
        if (TextUtils.isEmpty(nicknameStr) && this.etNickname != null) {
            CustomToastDialog.showCustomToastDialogError(getResources().getString(R.string.notice_account_nickname_empty), this);
            etNickname.requestFocus();
            return;
        }
        final String emailStr = etEmail.getText().toString();
        if (TextUtils.isEmpty(emailStr)) {
            etEmail.requestFocus();
            return;
        }
        final String passwordStr = etPassword.getText().toString();
        if (TextUtils.isEmpty(passwordStr)) {
            etPassword.requestFocus();
            return;
        }
        // Dialog and keyboard hiding come before the isRegisting check, so a tap during a pending
        // registration shows the dialog but sends nothing.
        showLoadingDialog(R.string.notice_account_registing);
        UiUtils.hideSoftInput(etUsername);

        if (!isRegisting) {
            isRegisting = true;
            OtherApiNoCookie.getInstance().regist(TAG, usernameStr, nicknameStr, emailStr, passwordStr, avatar, new BaseApi.OnApiResponseListener<String>() {

                @Override
                public void onApiResponse(ApiEntity<String> result) {
                    closeLoadingDialog();
                    // On success isRegisting stays set and handleRegisterSuccess receives the
                    // submitted credentials. On failure the result text is shown and the flag is
                    // cleared for another try.
                    if (result.isOk()) {
                        handleRegisterSuccess(usernameStr, passwordStr);
                    } else {
                        if(result != null){
                            CustomToastDialog.showCustomToastDialogError(result.toString(), BaseAccountActivity.this);
                        }
                        isRegisting = false;
                    }
                }
            });
        }
    }

    /**
     * No-op hook that runs with the submitted username and password after a successful
     * registration.
     */
    protected void handleRegisterSuccess(final String username, final String password) {
    }

    /**
     * 微信登陆
     */
    public void handleWeixinLogin() {
        // Without the WeChat package only a toast is shown and no state changes.
        if (!SdkUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            showToast("您还未安装微信应用");
        } else {
            if(isWeixinLogin){
                showLoadingDialog("微信登录中...");
            }else {
                isWeixinLogin = true;
                showLoadingDialog("微信登录中...");
                ThirdLoginHelper helper = new ThirdLoginHelper();
                helper.setPlatform(Wechat.NAME);
                helper.setOnLoginListener(new ThirdLoginHelper.OnLoginListener() {
                    @Override
                    public void onLogin(boolean isSuccess, String errorMsg, String platform, HashMap<String, Object> res) {
                        // ThirdLoginHelper returns the WeChat profile as a map, and openid and
                        // unionid are sent to loginByWeixin. The nickname is cut to its first 10
                        // characters, the same limit as the registration nickname field; a
                        // 12-character name keeps characters 0 to 9.
                        if(isSuccess && res != null){
                            String openid = (String) res.get("openid");
                            String unionid = (String) res.get("unionid");
                            String token = (String) res.get("token");
                            String nick = (String) res.get("nickname");
                            if(nick.length() > 10){
                                nick = nick.substring(0,10);
                            }
                            final String img = (String) res.get("headimgurl");
                            UserApis.getInstance(mContext, BaseAccountActivity.this).loginByWeixin(TAG, openid, unionid, new BaseApi.OnApiResponseListener<LoginEntity>() {
                                @Override
                                public void onApiResponse(ApiEntity<LoginEntity> result) {
                                    // Unlike password login, the cookie is stored before the
                                    // profile request and the member-center step is skipped. A
                                    // successful profile fetch posts UserStatusChangedEvent and
                                    // calls handleGetUserInfoSuccess directly.
                                    if (result.isOk()) {
                                        pmCookie = result.getResult().getPmCookie();
                                        PMNewsSpf.getInstance().updatePMCookie(pmCookie);
                                        UserApis.getInstance(mContext, BaseAccountActivity.this).getUserInfo(TAG, pmCookie, new BaseApi.OnApiResponseListener<UserInfoEntity>() {
                                            @Override
                                            public void onApiResponse(ApiEntity<UserInfoEntity> result) {
                                                closeLoadingDialog();
                                                isLogining = false;
                                                // On success isWeixinLogin stays set; it is cleared
                                                // only on the failure branches.
                                                if (result.isOk()) {
                                                    userInfoBean = result.getResult().getProfile();
                                                    PMNewsSpf.getInstance().updateUserInfo(userInfoBean);
                                                    BusHelper.getInstance().post(new UserStatusChangedEvent());
                                                    handleGetUserInfoSuccess();
                                                } else {
                                                    isWeixinLogin = false;
                                                    CustomToastDialog.showCustomToastDialogError("登录失败,请重试", BaseAccountActivity.this);
                                                }
                                            }
                                        });
                                    } else {
                                        closeLoadingDialog();
                                        isWeixinLogin = false;
                                        CustomToastDialog.showCustomToastDialogError("登录失败,请重试", BaseAccountActivity.this);
                                    }
                                }
                            });
                        } else {
                            // Covers a failed third-party login or a null result map. It shows the
                            // helper's message and allows a new attempt.
                            showToast(errorMsg);
                            closeLoadingDialog();
                            isWeixinLogin = false;
                        }
                    }
                });
                // Exceptions thrown by the login call are caught and printed rather than
                // propagated, and they end the attempt so that a later tap starts a new one.
                try {
                    helper.login(BaseAccountActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    isWeixinLogin = false;
                    closeLoadingDialog();
                }

            }
        }
    }

    /**
     * Sends the WeChat identity, nickname and avatar to weixinOperation with the fixed value "QD".
     * On success it stores the current userInfoBean and posts UserStatusChangedEvent. On any
     * response it clears isWeixinLogin and closes the dialog.
     */
    private void weixinRegisterLogin(String openid, String unionid, String token, String nickname, String img) {
        OtherApiNoCookie.getInstance().weixinOperation(TAG, openid, unionid, token, nickname, "QD", img, new BaseApi.OnApiResponseListener<LoginEntity>() {
            @Override
            public void onApiResponse(ApiEntity<LoginEntity> result) {
                int code = result.getCode();
                if (result.isOk()) {
                    PMNewsSpf.getInstance().updateUserInfo(userInfoBean);
                    BusHelper.getInstance().post(new UserStatusChangedEvent());
                    handleGetUserInfoSuccess();
                }
                isWeixinLogin = false;
                closeLoadingDialog();
            }
        });
    }
}
