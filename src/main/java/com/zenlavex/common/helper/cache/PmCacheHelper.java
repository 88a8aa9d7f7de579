/*
 * Persists app-wide flags, timestamps, counters, strings and cached entities in one key-value
 * store, reached through a lazily created singleton. initialize must run first: it keeps the
 * application context and sets up MMKVUtils, and the accessors depend on both. Every getter and
 * setter goes through getKvUtil(), which opens the store named "DefaultMMKV" and, once a context
 * is set, calls importOldSp on each call. Key prefixes group the entries: is_ and switch_ for
 * booleans, tag_ for scalars and strings, data_ for cached entities and payload strings. Some keys
 * end with the uid of the cached user info, so those entries change along with data_UserInfo.
 */
package com.zenlavex.common.helper.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.app.StartupScreenAdEntity;
import com.zenlavex.common.entity.collection.EventsCacheEntity;
import com.zenlavex.common.entity.member.MemberHomeEntity;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.recommend.FirstRecommendEntity;
import com.zenlavex.common.entity.studycenter.StudyCenterEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.polyvdownload.bean.PolyvDownloadCacheEntity;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.SpUtils;

public class PmCacheHelper {

    /**
     * Created on the first getInstance call; it has no instance state, since the context it uses
     * is static and set by initialize.
     */
    private static PmCacheHelper mInstance;

    /**
     * Holds the application context, not the caller's, so this static reference does not pin an
     * activity; it stays null until initialize runs.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;

    /**
     * Hands mContext to SpUtils, so before initialize it passes null.
     */
    private SpUtils getSP() {
        return SpUtils.getInstance(mContext);
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each building one.
     */
    public static PmCacheHelper getInstance() {
        if (mInstance == null) {
            synchronized (PmCacheHelper.class) {
                if (mInstance == null) {
                    mInstance = new PmCacheHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Must run before any accessor: it fills mContext, which getKvUtil needs to import old SP
     * data, and initializes MMKVUtils with the given context.
     */
    public static void initialize(Context context) {
        mContext = context.getApplicationContext();
        MMKVUtils.initialize(context);
    }


    /**
     * 获取默认 MMKV, 并导入旧的 SP 数据
     */
    public MMKVUtils getKvUtil() {
        // Every accessor in this class uses this fixed store name, so all their keys share one
        // namespace.
        MMKVUtils kvUtil = getKvUtil("DefaultMMKV");
        // Before initialize there is no context, so the import step is skipped and only the store
        // is returned.
        if (mContext != null){
            kvUtil.importOldSp(mContext);
        }
        return kvUtil;
    }

    /**
     * Opens a store by name with no import step, unlike the no-argument overload.
     */
    public MMKVUtils getKvUtil(String mMKVName) {
        return MMKVUtils.getInstance(mMKVName);
    }


    //是否同意隐私协议

    public boolean isAgreedPrivacyAgreement() {
        // Defaults to false, so a fresh install counts as not agreed until
        // updateAgreedPrivacyAgreement(true) is stored.
        return getKvUtil().decodeBoolean("is_AgreedPrivacyAgreement", false);
    }

    public void updateAgreedPrivacyAgreement(boolean isAgreed) {
        getKvUtil().encode("is_AgreedPrivacyAgreement", isAgreed);
    }

    // 是否显示过礼包弹窗
    public boolean isShownGiftDialog() {
        return getKvUtil().decodeBoolean("is_ShownGiftDialog");
    }

    public void updateShownGiftDialog(boolean isShownGiftDialog) {
        getKvUtil().encode("is_ShownGiftDialog", isShownGiftDialog);
    }

    // 是否允许显示后台弹窗
    public boolean isAllowShowBgOperaDialog() {
        // Defaults to true, so the dialog is allowed until false is stored explicitly.
        return getKvUtil().decodeBoolean("is_AllowShowBgOperaDialog",true);
    }

    public void updateAllowShowBgOperaDialog(boolean isAllowShowBgOperaDialog) {
        getKvUtil().encode("is_AllowShowBgOperaDialog", isAllowShowBgOperaDialog);
    }



    // 是否新安装软件
    public boolean isNewInstallApp() {
        // Defaults to true: a missing key means a new install until updateIsNewInstallApp(false)
        // writes the flag.
        return getKvUtil().decodeBoolean("is_NewInstallApp", true);
    }

    public void updateIsNewInstallApp(boolean isNewInstallApp) {
        getKvUtil().encode("is_NewInstallApp", isNewInstallApp);
    }

    //是否显示过更新弹窗
    public boolean isShownUpdateDialog() {
        return getKvUtil().decodeBoolean("is_ShownUpdateDialog");
    }

    public void updateShownUpdateDialog(boolean isShownUpdateDialog) {
        getKvUtil().encode("is_ShownUpdateDialog", isShownUpdateDialog);
    }




    /** WebView 可返回次数 */
    public Integer getWebViewCanBackCount(){
        return getKvUtil().decodeInt("tag_WebViewCanBackCount");
    }

    public void updateWebViewCanBackCount(Integer canBackCount) {
        getKvUtil().encode("tag_WebViewCanBackCount", canBackCount);
    }

    public int getCurrentThemeMode() {
        // When no mode was ever stored the theme mode reads as 1.
        return getKvUtil().decodeInt("tag_CurrentThemeMode",1);
    }

    public void updateCurrentThemeMode(int mode) {
        getKvUtil().encode("tag_CurrentThemeMode", mode);
    }

    public StudyCenterEntity getTabStudyCenter() {
        return getKvUtil().decodeObject("data_TabStudyCenter",StudyCenterEntity.class);
    }

    public void updateTabStudyCenter(StudyCenterEntity obj) {
        // Unlike the other entity setters here, this one turns the entity into a JSON string with
        // JsonParseUtil before encoding, while the getter reads it back through decodeObject.
        getKvUtil().encode("data_TabStudyCenter",JsonParseUtil.parseToJson(obj));
    }

    public MemberHomeEntity getTabMember() {
        return getKvUtil().decodeObject("data_TabMember",MemberHomeEntity.class);
    }

    /**
     * data_TabMembers is a separate key with its own entity type, independent of data_TabMember.
     */
    public MembersHomeEntity getTabMembers() {
        return getKvUtil().decodeObject("data_TabMembers",MembersHomeEntity.class);
    }

    public void updateTabMember(MemberHomeEntity obj) {
        getKvUtil().encode("data_TabMember",obj);
    }

    public void updateTabMembers(MembersHomeEntity obj) {
        getKvUtil().encode("data_TabMembers",obj);
    }

    public UserIdentityInfoEntity getUserInfo() {
        return getKvUtil().decodeObject("data_UserInfo",UserIdentityInfoEntity.class);
    }

    public void updateUserInfo(UserIdentityInfoEntity obj) {
        getKvUtil().encode("data_UserInfo",obj);
    }


    /**
     * Removes only the cookie and user info; afterwards isUserLogin is false, getUserUid returns
     * -1 and every uid-scoped key resolves with suffix 0, while all other keys stay.
     */
    public void userLogout(){
        getKvUtil().removeKey("data_UserCookie");
        getKvUtil().removeKey("data_UserInfo");
    }


    public void updateUserCookie(LoginEntity.PMCookieBean cookie) {
        // A null cookie or one with an empty token is ignored and leaves any earlier cookie in
        // place, so this cannot clear a login; userLogout does that.
        if (cookie != null && !TextUtils.isEmpty(cookie.getToken())) {
            getKvUtil().encode("data_UserCookie", cookie);
        }
    }

    public LoginEntity.PMCookieBean getUserCookie() {
        return getKvUtil().decodeObject("data_UserCookie", LoginEntity.PMCookieBean.class);
    }

    /**
     * Logged in means a stored cookie with a non-empty token, the same test updateUserCookie
     * applies before writing.
     */
    public boolean isUserLogin(){
        LoginEntity.PMCookieBean pmCookieBean = getUserCookie();
        return pmCookieBean != null && !TextUtils.isEmpty(pmCookieBean.getToken());
    }

    public String getBuyChannel() {
        return getKvUtil().decodeString("tag_LastBuyChannel");
    }

    public void updateBuyChannel(String buyChannel) {
        getKvUtil().encode("tag_LastBuyChannel", buyChannel);
    }


    public int getUserUid() {

        UserIdentityInfoEntity userInfo = getUserInfo();
        // Returns -1 when no user info is cached, whereas the uid-scoped keys below fall back to 0
        // in that case.
        return userInfo != null ? userInfo.getUid() : -1;
    }

    public int getLastAnnouncementId() {
        return getKvUtil().decodeInt("tag_LastAnnouncementId");
    }

    public void updateLastAnnouncementId(int lastAnnouncementId) {
        getKvUtil().encode("tag_LastAnnouncementId", lastAnnouncementId);
    }

    public long getLastAnnouncementShowTime() {
        // Paired with getLastAnnouncementId so callers can tell which announcement was shown last
        // and when.
        return getKvUtil().decodeLong("tag_LastAnnouncementShowTime");
    }

    public void updateLastAnnouncementShowTime(long lastAnnouncementShowTime) {
        getKvUtil().encode("tag_LastAnnouncementShowTime", lastAnnouncementShowTime);
    }

    public EventsCacheEntity getDataEventList() {
        return getKvUtil().decodeObject("data_EventCacheList", EventsCacheEntity.class);
    }

    public void updateDataEventList(EventsCacheEntity entity) {
        getKvUtil().encode("data_EventCacheList", entity);
    }

    public void removeDataEventList() {
        getKvUtil().removeKey("data_EventCacheList");
    }

    // 是否显示过学习页引导
    public boolean isShownGuideStudyPage() {
        return getKvUtil().decodeBoolean("is_ShownGuideStudyPage");
    }

    public void updateShownGuideStudyPage(boolean isShown) {
        getKvUtil().encode("is_ShownGuideStudyPage", isShown);
    }

    public GlobalConfigEntity getGlobalConfig() {
        return getKvUtil().decodeObject("data_GlobalConfig", GlobalConfigEntity.class);
    }

    public void updateGlobalConfig(GlobalConfigEntity globalConfig) {
        getKvUtil().encode("data_GlobalConfig", globalConfig);
    }


    //是否显示引导首页学习中心tab
    public boolean isShownGuideMainStudyCenterTab() {
        return getKvUtil().decodeBoolean("is_ShownGuideMainStudyCenterTab");
    }

    public void updateShownGuideMainStudyCenterTab(boolean isShown) {
        getKvUtil().encode("is_ShownGuideMainStudyCenterTab", isShown);
    }


    //是否显示引导首页用户中心tab
    public boolean isShownGuideMainUserTab() {
        return getKvUtil().decodeBoolean("is_ShownGuideMainUserTab");
    }

    public void updateShownGuideMainUserTab(boolean isShown) {
        getKvUtil().encode("is_ShownGuideMainUserTab", isShown);
    }


    // 显示启动页版本
    public String getShowSplashPageLastVersion() {
        return getKvUtil().decodeString("tag_ShowSplashPageLastVersion");
    }

    public void updateShowSplashPageLastVersion(String showSplashPageLastVersion) {
        getKvUtil().encode("tag_ShowSplashPageLastVersion", showSplashPageLastVersion);
    }


    // 启动页广告
    public StartupScreenAdEntity getSplashScreenAd() {
        return getKvUtil().decodeObject("data_SplashScreenAd", StartupScreenAdEntity.class);
    }

    public void updateSplashScreenAd(StartupScreenAdEntity splashScreenAd) {
        getKvUtil().encode("data_SplashScreenAd", splashScreenAd);
    }


    //到期提示弹窗显示时间
    public long getExRemainDialogTime() {
        // Stored under tag_ExRemainDialogLastTime, a different key from getRemainDialogTime
        // despite the same comment, so the two timestamps never overwrite each other.
        return getKvUtil().decodeLong("tag_ExRemainDialogLastTime");
    }

    public void updateExRemainDialogTime(long exRemainDialogTime) {
        getKvUtil().encode("tag_ExRemainDialogLastTime", exRemainDialogTime);
    }



    public String getSearchHotKeys() {
        // Kept as a raw string, so parsing it into hot keys is left to the caller.
        return getKvUtil().decodeString("data_SearchHotKeys");
    }

    public void updateSearchHotKeys(String searchHotKeysEntity) {
        getKvUtil().encode("data_SearchHotKeys", searchHotKeysEntity);
    }


    public FirstRecommendEntity getTabFirstRecommend() {
        return getKvUtil().decodeObject("data_TabFirstRecommend", FirstRecommendEntity.class);
    }

    public void updateTabFirstRecommend(FirstRecommendEntity firstRecommendEntity) {
        getKvUtil().encode("data_TabFirstRecommend", firstRecommendEntity);
    }

    //到期提示弹窗显示时间
    public long getRemainDialogTime() {
        // Reads tag_RemainDialogLastTime, distinct from the tag_ExRemainDialogLastTime key above.
        return getKvUtil().decodeLong("tag_RemainDialogLastTime");
    }

    public void updateRemainDialogTime(long remainDialogTime) {
        getKvUtil().encode("tag_RemainDialogLastTime", remainDialogTime);
    }


    //续费提示弹窗显示时间
    public long getRenewalDialogTime() {
        return getKvUtil().decodeLong("tag_RenewalDialogLastTime");
    }

    public void updateRenewalDialogTime(long remainDialogTime) {
        // The parameter name says remain, but the value is written to the renewal key
        // tag_RenewalDialogLastTime.
        getKvUtil().encode("tag_RenewalDialogLastTime", remainDialogTime);
    }


    public boolean isPushEnabled() {
        // Push defaults to enabled when nothing was stored.
        return getKvUtil().decodeBoolean("is_PushEnabled",true);
    }

    public void updatePushEnabled(boolean isPushEnabled) {
        getKvUtil().encode("is_PushEnabled", isPushEnabled);
    }

    public String getCustomDeviceId() {
        return getKvUtil().decodeString("tag_CustomDeviceId");
    }

    public void updateCustomDeviceId(String customDeviceId) {
        getKvUtil().encode("tag_CustomDeviceId", customDeviceId);
    }

    public boolean isPersonalizedRecommendEnabled() {
        // Personalized recommendation defaults to enabled when nothing was stored.
        return getKvUtil().decodeBoolean("is_PersonalizedRecommendEnabled",true);
    }

    public void updatePersonalizedRecommendEnabled(boolean isPersonalizedRecommendEnabled) {
        getKvUtil().encode("is_PersonalizedRecommendEnabled", isPersonalizedRecommendEnabled);
    }


    public PlayInfo getLastFloatingPlayInfo() {
        return getKvUtil().decodeObject("data_LastFloatingPlayInfo", PlayInfo.class);
    }

    public void updateLastFloatingPlayInfo(PlayInfo lastFloatingPlayInfo) {
        getKvUtil().encode("data_LastFloatingPlayInfo", lastFloatingPlayInfo);
    }


    public String getUserLocalPlayCache() {
        // The key ends with the cached user's uid, for example uid 1234 gives
        // data_LocalPlayCache_1234 and no user info gives data_LocalPlayCache_0; getUserInfo runs
        // twice here, each time decoding the stored entity and going through getKvUtil again.
        return getKvUtil().decodeString("data_LocalPlayCache_" + (getUserInfo() != null ? getUserInfo().getUid() : 0));
    }

    public void updateUserLocalPlayCache(String userLocalPlayCache) {
        // Writes to the same uid-scoped key as the getter, so a cache saved with no user info
        // lands under suffix 0 and is not read back after a user logs in.
        getKvUtil().encode("data_LocalPlayCache_" + (getUserInfo() != null ? getUserInfo().getUid() : 0), userLocalPlayCache);
    }



    public String getConfigCourseLabels() {
        return getKvUtil().decodeString("data_ConfigCourseLabels");
    }

    public void updateConfigCourseLabels(String configCourseLabels) {
        getKvUtil().encode("data_ConfigCourseLabels", configCourseLabels);
    }

    public PolyvDownloadCacheEntity getUserPolyvDownloadCache() {
        // Uses the same uid suffix scheme as the local play cache, with 0 when no user info is
        // cached.
        return getKvUtil().decodeObject("data_PolyvDownloadCache_" + (getUserInfo() != null ? getUserInfo().getUid() : 0), PolyvDownloadCacheEntity.class);
    }

    public void updateUserPolyvDownloadCache(PolyvDownloadCacheEntity polyvDownloadCacheEntity) {
        // The key is derived at call time, so updating right after a user change writes to the new
        // user's entry.
        getKvUtil().encode("data_PolyvDownloadCache_" + (getUserInfo() != null ? getUserInfo().getUid() : 0), polyvDownloadCacheEntity);
    }

    public void removeUserPolyvDownloadCache() {
        // Removes only the entry for the current uid suffix; other users' download caches stay
        // stored.
        getKvUtil().removeKey("data_PolyvDownloadCache_" + (getUserInfo() != null ? getUserInfo().getUid() : 0));
    }

    public int getWeChatNowPayType() {
        return getKvUtil().decodeInt("tag_WeChatNowPayType");
    }

    public void updateWeChatNowPayType(int weChatNowPayType) {
        getKvUtil().encode("tag_WeChatNowPayType", weChatNowPayType);
    }

    public boolean isAllowCellularPlay() {
        // Uses decodeBoolean without an explicit default, unlike the privacy and push flags that
        // pass one.
        return getKvUtil().decodeBoolean("is_AllowCellularPlay");
    }

    public void updateAllowCellularPlay(boolean isAllowCellularPlay) {
        getKvUtil().encode("is_AllowCellularPlay", isAllowCellularPlay);
    }

    public boolean isAllowCellularDownload() {
        return getKvUtil().decodeBoolean("is_AllowCellularDownload");
    }

    public void updateAllowCellularDownload(boolean isAllowCellularDownload) {
        getKvUtil().encode("is_AllowCellularDownload", isAllowCellularDownload);
    }

    public void updateCellularPlayToastTipsLastTime(long cellularPlayToastTipsLastTime) {
        // Stores a timestamp of the last cellular-play toast, kept apart from the download toast
        // key below.
        getKvUtil().encode("tag_CellularPlayToastTipsLastTime", cellularPlayToastTipsLastTime);
    }

    public long getCellularPlayToastTipsLastTime() {
        return getKvUtil().decodeLong("tag_CellularPlayToastTipsLastTime");
    }

    public void updateCellularDownloadToastTipsLastTime(long cellularDownloadToastTipsLastTime) {
        getKvUtil().encode("tag_CellularDownloadToastTipsLastTime", cellularDownloadToastTipsLastTime);
    }

    public long getCellularDownloadToastTipsLastTime() {
        return getKvUtil().decodeLong("tag_CellularDownloadToastTipsLastTime");
    }

    public boolean isOpenDevTestStatus() {
        // Uses the switch_ prefix, but is stored and read like the is_ booleans.
        return getKvUtil().decodeBoolean("switch_OpenDevTestStatus");
    }

    public void updateOpenDevTestStatus(boolean isOpenDevTestStatus) {
        getKvUtil().encode("switch_OpenDevTestStatus", isOpenDevTestStatus);
    }

    public String getLastLoginAccount() {
        return getKvUtil().decodeString("tag_LastLoginAccount");
    }

    public void updateLastLoginAccount(String loginAccount) {
        getKvUtil().encode("tag_LastLoginAccount", loginAccount);
    }

    public String getLastLoginPhone() {
        return getKvUtil().decodeString("tag_LastLoginPhone");
    }

    public void updateLastLoginPhone(String loginPhone) {
        getKvUtil().encode("tag_LastLoginPhone", loginPhone);
    }

    public void removeKey(String key) {
        // Deletes any key in the default store; for uid-scoped entries the caller must pass the
        // full key including the uid suffix.
        getKvUtil().removeKey(key);
    }

    // 引导开启学习计划弹窗显示时间
    public long getGuideOpenLearnPlanDialogTime() {
        // Each dialog timestamp below has its own tag_ key, so showing one dialog never resets
        // another's last-shown time.
        return getKvUtil().decodeLong("tag_GuideOpenLearnPlanDialogTime");
    }

    public void updateGuideOpenLearnPlanDialogTime(long guideOpenLearnPlanDialogTime) {
        getKvUtil().encode("tag_GuideOpenLearnPlanDialogTime", guideOpenLearnPlanDialogTime);
    }

    //引导推送-弹窗-显示时间
    public long getGuidePushDialogLastShowTime() {
        return getKvUtil().decodeLong("tag_GuidePushDialogLastShowTime");
    }

    public void updateGuidePushDialogLastShowTime(long guidePushDialogLastShowTime) {
        getKvUtil().encode("tag_GuidePushDialogLastShowTime", guidePushDialogLastShowTime);
    }

    //电话权限-弹窗-显示时间
    public long getPhonePermissionsDialogLastShowTime() {
        return getKvUtil().decodeLong("tag_PhonePermissionsDialogLastShowTime");
    }

    public void updatePhonePermissionsDialogLastShowTime(long phonePermissionsDialogLastShowTime) {
        getKvUtil().encode("tag_PhonePermissionsDialogLastShowTime", phonePermissionsDialogLastShowTime);
    }



}
