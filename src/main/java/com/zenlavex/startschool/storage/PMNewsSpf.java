/*
 * Keeps the app's persistent settings and login state behind one lazily created instance built on
 * the application context. Most update and get pairs read and write a single key through
 * BaseSpfManager's typed put and get helpers, with defaults applied on read. Login is judged from
 * two JSON-serialized entries, the cookie and the user info, which userLogout removes together.
 * The user account and token go instead to a separate SharedPreferences file named "Demo" reached
 * through DemoCache's context, and their static getters can be called without the instance.
 */
package com.zenlavex.startschool.storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import chatroom.DemoCache;

import com.zenlavex.base.storage.BaseSpfManager;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.entity.ScreenImageEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.startschool.entity.bean.UserInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 各种进行参数配置存储
 */
public final class PMNewsSpf extends BaseSpfManager {

    //私有化的实体
    private static PMNewsSpf flbSpfInstance;

    //按照业务逻辑都在这里进行了定义存储
    final String KEY_ISMEMBER = "ismember";
    final String KEY_ISADVANCEMEMBER = "isadvancemember";
    final String KEY_ISEXPIREDMEMBER = "isExpiredMember";
    final String KEY_ISNORMALMEMBER = "isnormalmember";
    final String KEY_IS_CREATED_SHORTCUT = "is_created_shortcut";
    final String KEY_IS_SHOW_SPLASH = "is_show_splash";
    private final String KEY_PM_COOKIE = "pm_cookie";//cookie
    private final String KEY_PM_USERINFO = "user_info";//用户信息
    private final String KEY_SCREEN_IMG = "screen_image";//闪屏图
    final String KEY_ENABLE_NETMOBILE = "isenablenetmobile";//成是否允许移动网络直接播放
    final String KEY_ISBINDPHONE = "isbindphone";//是否绑定手机
    final String KEY_NICKNAME = "key_nickname";
    final String KEY_DES = "key_des";
    final String KEY_MEM_REMAINDAY = "key_mem_remainday";

    final String KEY_AVARTAR = "key_avartar";//记录用户的头像数据
    final String KEY_LASTVERSION = "key_lastversion";
    final String KEY_SUBTYPE = "key_subtype";

    private String avartar;//用户的头像
    private int lastVersion;//最后的记录版本

    /**
     * 获取单例
     */
    public static PMNewsSpf getInstance() {
        // The unlocked check lets later calls skip the synchronized initializer once the instance
        // exists.
        if (null == flbSpfInstance) {
            initFlbSpf();
        }
        return flbSpfInstance;
    }

    /**
     * 初始化获取实例
     */
    private static synchronized void initFlbSpf() {
        // Checked again under the class lock so that two threads that both saw null in getInstance
        // create only one instance.
        if (null == flbSpfInstance)
            flbSpfInstance = new PMNewsSpf(StartSchoolApplication.getInstance());
    }

    /**
     * 初始化参数
     * @param context
     */
    private PMNewsSpf(Context context) {
        super(context);
    }

    /**
     * 写入数据
     * @param isMember
     */
    public void updateIsMember(boolean isMember) {
        putBoolean(KEY_ISMEMBER, isMember);
    }

    /**
     * 判断是否为会员
     * @return
     */
    public boolean isMember() {
        // Reads false until updateIsMember has stored a value; the other membership flags default
        // to false the same way.
        return getBoolean(KEY_ISMEMBER, false);
    }

    /**
     * 高级会员
     * @param isAdVanceMember
     */
    public void updateIsAdVanceMember(boolean isAdVanceMember) {
        putBoolean(KEY_ISADVANCEMEMBER, isAdVanceMember);
    }

    /**
     * 过期用户
     * @return
     */
    public boolean isExpiredMember() {
        return getBoolean(KEY_ISEXPIREDMEMBER, false);
    }

    /**
     * 更新是否为过期用户
     * @param isExpiredMember
     */
    public void updateIsExpiredMember(boolean isExpiredMember) {
        putBoolean(KEY_ISEXPIREDMEMBER, isExpiredMember);
    }

    /**
     * 是否为高级会员
     * @return
     */
    public boolean isAdVanceMember() {
        return getBoolean(KEY_ISADVANCEMEMBER, false);
    }

    /**
     * 更新是否为普通会员
     * @param isNormalMember
     */
    public void updateIsNormalMember(boolean isNormalMember) {
        putBoolean(KEY_ISNORMALMEMBER, isNormalMember);
    }

    /**
     * 判断是否为普通会员
     * @return
     */
    public boolean isNormalMember() {
        return getBoolean(KEY_ISNORMALMEMBER, false);
    }

    /**
     * 是否快捷方式已经配置
     * @return
     */
    public boolean isCreatedShortCut() {
        return getBoolean(KEY_IS_CREATED_SHORTCUT, false);
    }

    /**
     * 更新快捷方式的配置
     * @param isCreated
     */
    public void updateShortCutStatu(boolean isCreated) {
        putBoolean(KEY_IS_CREATED_SHORTCUT, isCreated);
    }

    /**
     * 是否展示闪屏
     * @return
     */
    public boolean isShowSplash() {
        // Defaults to true, so the splash shows until updateSplashShowStatus records that it has
        // been shown.
        return getBoolean(KEY_IS_SHOW_SPLASH, true);
    }

    /**
     * 更新闪屏状态，已展示过则不再展示
     * @param isShowed
     */
    public void updateSplashShowStatus(boolean isShowed) {
        // The argument is stored inverted: passing true (already shown) saves false, so
        // isShowSplash then returns false; passing false turns the splash back on.
        putBoolean(KEY_IS_SHOW_SPLASH, !isShowed);
    }

    /**
     * 获取手机分辨率
     * @param context
     * @return
     */
    public String getResolution(Context context) {
        // The resolution is computed once and cached under "phone_resolution"; an empty value
        // means nothing is stored yet.
        String resolution = getString("phone_resolution", "");
        if (TextUtils.isEmpty(resolution)) {
            // Only an Activity gives access to its window's display, so with any other Context
            // nothing is measured or stored and the empty string is returned; a later call with an
            // Activity fills the cache.
            if (context instanceof Activity) {
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // Width first, then height, e.g. a 1080 by 1920 display gives "1080*1920".
                resolution = width + "*" + height;
                putString("phone_resolution", resolution);
            }
        }
        return resolution;
    }

    /**
     * 判断用户是否已经登录
     * @return
     */
    public boolean isUserLogin() {
        String pmcookieString = getString(KEY_PM_COOKIE, "");
        String userinfoString = getString(KEY_PM_USERINFO, "");
        // Both entries must be non-empty: a stored cookie without user info, or the reverse,
        // counts as logged out.
        return !TextUtils.isEmpty(pmcookieString) && !TextUtils.isEmpty(userinfoString);
    }

    /**
     * 存储返回的PMcookie
     * @param cookieBean
     */
    public void updatePMCookie(LoginEntity.PMCookieBean cookieBean) {
        String cookieStr = JsonHelper.toJSONString(cookieBean);
        // When serialization yields an empty string the previous cookie stays in place instead of
        // being cleared.
        if (!TextUtils.isEmpty(cookieStr)) {
            putString(KEY_PM_COOKIE, cookieStr);
        }
    }

    /**
     * 返回唯一的PMCooke
     * @return
     */
    public LoginEntity.PMCookieBean getPMCookie() {
        // Parses the JSON written by updatePMCookie back into the bean through BaseSpfManager's
        // getObject.
        return getObject(KEY_PM_COOKIE, LoginEntity.PMCookieBean.class);
    }

    /**
     * 存储用户信息
     * @param userInfo
     */
    public void updateUserInfo(UserInfoBean userInfo) {
        String infoStr = JsonHelper.toJSONString(userInfo);
        // Same rule as the cookie: an empty serialization keeps the old user info.
        if (!TextUtils.isEmpty(infoStr)) {
            putString(KEY_PM_USERINFO, infoStr);
        }
    }

    /**
     * 这是整个软件运行期间，只有一份登陆用户信息
     * @return
     */
    public UserInfoBean getUserInfo() {
        return getObject(KEY_PM_USERINFO, UserInfoBean.class);
    }

    /**
     * 退出登录，清除用户信息和cookie
     */
    public void userLogout() {
        // Removing either key alone would already make isUserLogin return false; both go so
        // neither the cookie nor the profile outlives the session.
        removeByKey(KEY_PM_USERINFO);
        removeByKey(KEY_PM_COOKIE);
    }

    /**
     * 返回闪屏数据
     * @return
     */
    public ScreenImageEntity getScreenImage() {
        return getObject(KEY_SCREEN_IMG, ScreenImageEntity.class);
    }

    /**
     * 更新闪屏
     * @param bean
     */
    public void updateScreenImage(ScreenImageEntity bean) {
        // Unlike the cookie and user info, the splash entity is passed to putObject directly,
        // without the empty-string check.
        putObject(KEY_SCREEN_IMG, bean);
    }

    /**
     * 最后一次刷新的时间
     * @return
     */
    public String getLastRefreshTime() {
        // A new formatter is built on each call; its pattern gives year, month and day followed by
        // Chinese unit characters.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // When nothing has been stored, today's date is returned, so a first read looks like a
        // refresh happened today rather than coming back empty.
        return getString("lastrefresh_date", sdf.format(new Date()));
    }

    /**
     * 更新刷新的时间
     * @param time
     */
    public void updateLastRefreshTime(String time) {
        putString("lastrefresh_date", time);
    }

    /**
     * 最后一次弹出的时间
     * @return
     */
    public long getLastMainPopTime() {
        // 0 stands for no pop-up recorded yet; the time unit is whatever updateLastMainPopTime was
        // given.
        return getLong("last_poptime", 0);
    }

    /**
     * 记录本次弹出的时间
     * @param time
     */
    public void updateLastMainPopTime(long time) {
        putLong("last_poptime", time);
    }

    /**
     * 更新是否可以使用移动网络进行播放
     * @param isEnableNetMobiel
     */
    public void updateEnableNetMobile(boolean isEnableNetMobiel) {
        putBoolean(KEY_ENABLE_NETMOBILE, isEnableNetMobiel);
    }

    /**
     * 是否允许网络手机进行播放
     * @return
     */
    public boolean isEnableNetMobile() {
        // Defaults to false, so playback over mobile data stays off until it is enabled.
        return getBoolean(KEY_ENABLE_NETMOBILE, false);
    }

    /**
     * 更新是否绑定手机
     * @param isBindPhone
     */
    public void updateBindPhone(boolean isBindPhone) {
        putBoolean(KEY_ISBINDPHONE, isBindPhone);
    }

    /**
     * 是否绑定手机
     * @return
     */
    public boolean isBindPhone() {
        return getBoolean(KEY_ISBINDPHONE, false);
    }

    /**
     * 更新名字
     * @param nickName
     */
    public void updateNick(String nickName) {
        putString(KEY_NICKNAME, nickName);
    }

    /**
     * 返回更新名字
     * @return
     */
    public String getNickName() {
        return getString(KEY_NICKNAME);
    }

    /**
     * 更新状态
     * @param des
     */
    public void updateDes(String des) {
        putString(KEY_DES, des);
    }

    /**
     * 返回状态
     * @return
     */
    public String getDes() {
        return getString(KEY_DES);
    }

    /**
     * 记录用户剩余的天数
     * @param remainDay
     */
    public void updateMemRemianDay(int remainDay) {
        putInteger(KEY_MEM_REMAINDAY, remainDay);
    }

    public int getMemRemainDay() {
        // 0 is returned when no remaining-day count has been stored.
        return getInteger(KEY_MEM_REMAINDAY, 0);
    }

    /**
     * 记录头像数据
     * @param avartar
     */
    public void updateAvartar(String avartar) {
        putString(KEY_AVARTAR, avartar);
    }

    /**
     * 获取用户头像
     * @return
     */
    public String getAvartar() {
        return getString(KEY_AVARTAR);
    }

    /**
     * 更新最后显示的版本
     * @param lastVersion
     */
    public void updateLatVersion(int lastVersion) {
        putInteger(KEY_LASTVERSION, lastVersion);
    }

    /**
     * 最后显示的版本
     * @return
     */
    public int getLastVersion() {
        return getInteger(KEY_LASTVERSION, 0);
    }

    /**
     * 记录课程类型
     *
     * @param subType
     */
    public void updateCourseSubType(int subType) {
        putInteger(KEY_SUBTYPE, subType);
    }

    public int getCourseSubType() {
        return getInteger(KEY_SUBTYPE, 0);
    }

    /**
     * 保存是否显示过礼包
     * @param haveShowGift
     */
    public void updateHaveShowGift(boolean haveShowGift) {
        // Keys from here on are written as string literals rather than the constants above, so
        // each reader and writer pair must spell the same literal.
        putBoolean("haveShowGift", haveShowGift);
    }

    /**
     * 是否显示礼包
     * @return
     */
    public boolean getHaveShowGift() {
        return getBoolean("haveShowGift", false);
    }

    /**
     * 更新本次版本是否显示更新提示
     * @param haveShowGift
     */
    public void updateHaveShowUpdate(boolean haveShowGift) {
        putBoolean("haveShowUpdate", haveShowGift);
    }

    /**
     * 是否显示了版本更新
     * @return
     */
    public boolean getHaveShowUpdate() {
        return getBoolean("haveShowUpdate", false);
    }

    /**
     * 保存本次显示的广告
     * @param haveShowAd
     */
    public void updateHaveShowAd(boolean haveShowAd) {
        putBoolean("haveShowAd", haveShowAd);
    }

    /**
     * 判断本次是否显示的广告
     * @return
     */
    public boolean getHaveShowAd() {
        return getBoolean("haveShowAd", false);
    }

    /**
     * 记录最后显示的时间
     * @return
     */
    public long getLastAdTime1() {
        // "last_poptime1" is a separate key from "last_poptime" used by getLastMainPopTime, so the
        // two timestamps do not overwrite each other.
        return getLong("last_poptime1", 0);
    }

    /**
     * 更新时间
     * @param adTime1
     */
    public void updateLastAdTime1(long adTime1) {
        putLong("last_poptime1", adTime1);
    }

    /**
     * 更新广告的ID
     * @param adId1
     */
    public void updateAdId1(int adId1) {
        putInteger("adId1", adId1);
    }

    /**
     * 广告的ID
     * @return
     */
    public int getAdId1() {
        return getInteger("adId1", 0);
    }

    /**
     * 更新聊天室支付方式
     * @param payType
     */
    public void updateChatRoomPayType(int payType) {
        putInteger("payType", payType);
    }

    /**
     * 聊天室支付方式的类型
     * @return
     */
    public int getChatRoomPayType() {
        return getInteger("payType", 0);
    }

    /**
     * 更新登陆名
     * @param account
     */
    public void updateLoginName(String account) {
        // Stored through BaseSpfManager, unlike the account and token below, which go to the
        // "Demo" preferences file.
        putString("loginName", account);
    }

    /**
     * 获取登陆名
     * @return
     */
    public String getLoginName() {
        return getString("loginName");
    }

    /**
     * 更新登陆的用户ID
     * @param account
     */
    public void saveUserAccount(String account) {
        // Bypasses BaseSpfManager and writes to the "Demo" file through saveString, so userLogout,
        // which removes only the cookie and user info, leaves this value in place.
        saveString(KEY_USER_ACCOUNT, account);
    }

    /**
     * 获取登陆的用户ID
     * @return
     */
    public static String getUserAccount() {
        // Static so it can be called without getInstance; returns null when no account was saved.
        return getSharedPreferences().getString(KEY_USER_ACCOUNT, null);
    }

    /**
     * 更新登陆的用户tonken
     * @param token
     */
    public void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    /**
     * 获取登陆的用户token
     * @return
     */
    public static String getUserToken() {
        // Same file and same null default as getUserAccount.
        return getSharedPreferences().getString(KEY_USER_TOKEN, null);
    }

    /**
     * commit writes synchronously and its success result is ignored here; each call opens a new
     * editor on the "Demo" file.
     */
    private void saveString(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Looks the file up by name on every call through DemoCache's context, so
     * DemoCache.getContext() must return a usable context before any account or token access.
     */
    static SharedPreferences getSharedPreferences() {
        return DemoCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }

    /**
     * Keys inside the "Demo" file, kept apart from the keys stored through BaseSpfManager.
     */
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    /**
     * Same string as the literal key used by updateLoginName and getLoginName.
     */
    private static final String KEY_LOGIN_NAME = "loginName";

    /**
     * 更新老师的账号
     * @param account
     */
    public void updateTeacherAccount(String account) {
        putString("teacherAccount", account);
    }

    /**
     * 获取老师的账号
     * @return
     */
    public String getTeacherAccount() {
        return getString("teacherAccount");
    }

    public ArrayList<String> getHostAccounts() {
        return getArrayList("hostAccounts");
    }

    public void updateHostAccounts(ArrayList<String> account) {
        putArrayList("hostAccounts", account);
    }

    public void updateMyNimAccount(String account) {
        putString("myNimAccount", account);
    }

    public String getMyNimAccount() {
        return getString("myNimAccount");
    }

    public void updateChatRoomSelectQues(String ques) {
        putString("selectQues", ques);
    }

    public String getChatRoomSelectQues() {
        return getString("selectQues");
    }

    public void updateHaveLoginNim(boolean haveLogined) {
        putBoolean("haveLoginNim", haveLogined);
    }

    public boolean getHaveLoginNim() {
        // Defaults to false until updateHaveLoginNim records a login.
        return getBoolean("haveLoginNim", false);
    }

    public int getChatRoomReplyedIndex() {
        // 0 when no replied index has been stored.
        return getInteger("haveReplyedIndex", 0);
    }

    public void updateChatRoomReplyedIndex(int index) {
        putInteger("haveReplyedIndex", index);
    }

    public String getCurrentNimRoomId() {
        // Read back with BaseSpfManager's one-argument getString, as for the other string entries
        // without an explicit default.
        return getString("currentNimRoomId");
    }

    public void updateCurrentNimRoomId(String currentNimRoomId) {
        putString("currentNimRoomId", currentNimRoomId);
    }
}
