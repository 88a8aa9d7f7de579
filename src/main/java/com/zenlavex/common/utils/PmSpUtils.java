/*
 * Wraps one key-value store (SpUtils) in a process-wide singleton and gives each persisted app
 * setting a getter and setter pair that share one literal key. Every call goes through getSP,
 * which fetches SpUtils for the application context captured when the singleton was first built;
 * no other state is held here. Login state lives under two keys. The cookie written by
 * updatePMCookie decides isUserLogin, while the user info written by updateUserInfo supplies the
 * uid used by getUserUid and by the per-user download cache keys. Entities are stored either as
 * JSON built here with JsonParseUtil or by handing them to putObject.
 */
package com.zenlavex.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavex.common.entity.app.StartupScreenAdEntity;
import com.zenlavex.common.entity.collection.EventsCacheEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.mediaplayer.bean.PlayInfo;
import com.zenlavex.common.helper.polyvdownload.bean.PolyvDownloadCacheEntity;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.SpUtils;

public class PmSpUtils {

    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PmSpUtils pmSPUtils;
    /**
     * Holds the application context rather than the caller's, so the singleton keeps no Activity
     * alive. It stays null if the first getInstance call passed null.
     */
    private Context mContext;
    private PmSpUtils(Context context) {
        if (context != null)
            this.mContext = context.getApplicationContext();
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static PmSpUtils getInstance(Context context) {
        if (pmSPUtils == null)
            synchronized (PmSpUtils.class) {
                if (pmSPUtils == null)
                    pmSPUtils = new PmSpUtils(context);
            }
        return pmSPUtils;
    }

    /**
     * Looks up SpUtils again on every access rather than keeping it in a field.
     */
    private SpUtils getSP(){
        return SpUtils.getInstance(mContext);
    }

    private <T> T getClass(String key, Class<T> tClass) {
        return getSP().getObject(key, tClass);
    }

    /**
     * Clears both login keys only; per-user data such as the download cache stored under the
     * user's uid is left in place.
     */
    public void userLogout() {
        getSP().remove("pm_cookie");
        getSP().remove("user_info");
    }

    /**
     * Login depends only on a non-empty stored cookie string; whether user_info is present does
     * not change the answer.
     */
    public boolean isUserLogin() {
        return !TextUtils.isEmpty(getSP().getString("pm_cookie", ""));
    }

    /**
     * Stores the cookie as a JSON string. If serialization yields null or empty, the previous
     * cookie is kept, so this call can never log the user out.
     */
    public void updatePMCookie(LoginEntity.PMCookieBean pmCookieEntity) {
        String json = JsonParseUtil.parseToJson(pmCookieEntity);
        if (TextUtils.isEmpty(json)) return;
        getSP().put("pm_cookie", json);
    }

    /**
     * Reads the JSON text that updatePMCookie wrote under this key and lets getObject rebuild the
     * bean from it.
     */
    public LoginEntity.PMCookieBean getPMCookie() {
        return getSP().getObject("pm_cookie", LoginEntity.PMCookieBean.class);
    }

    public void updateUserInfo(UserIdentityInfoEntity userInfo) {
        String json = JsonParseUtil.parseToJson(userInfo);
        if (TextUtils.isEmpty(json)) return;
        getSP().put("user_info", json);
    }

    public UserIdentityInfoEntity getUserInfo() {
        return getSP().getObject("user_info", UserIdentityInfoEntity.class);
    }

    /**
     * Falls back to uid 0 when no user info is stored, for example right after userLogout.
     */
    public int getUserUid() {
        UserIdentityInfoEntity userInfo = getSP().getObject("user_info", UserIdentityInfoEntity.class);
        return userInfo != null ? userInfo.getUid() : 0;
    }

    public void updateVerCodeLoginPhone(String phone) {
        getSP().put("VerCodeLoginPhone", phone);
    }

    public String getVerCodeLoginPhone() {
        return getSP().getString("VerCodeLoginPhone");
    }

    /**
     * Defaults to true, so a fresh install reports true until updateIsFirstInstall(false) is
     * written.
     */
    public boolean isFirstInstall() {
        return getSP().getBoolean("isFirstInstall", true);
    }

    public void updateIsFirstInstall(boolean b) {
        getSP().put("isFirstInstall", b);
    }

    /**
     * Empty string until a version has been recorded.
     */
    public String getShowSplashLastVersion() {
        return getSP().getString("showSplashLastVersion", "");
    }

    public void updateShowSplashLastVersion(String version) {
        getSP().put("showSplashLastVersion", version);
    }

    public void updateHaveShowGuideMainUserTab(boolean isShow) {
        getSP().put("haveShowNewGuideMainUserTab", isShow);
    }

    public boolean getHaveShowGuideMainUserTab() {
        return getSP().getBoolean("haveShowNewGuideMainUserTab", false);
    }

    public void updateHaveShowGuideStudyPage(boolean isShow) {
        getSP().put("haveShowNewGuideStudyPage", isShow);
    }

    public boolean getHaveShowGuideStudyPage() {
        return getSP().getBoolean("haveShowNewGuideStudyPage", false);
    }

    public void updateHaveShowGuideMainStudyCenterTab(boolean isShow) {
        getSP().put("haveShowNewGuideMainStudyCenterTab", isShow);
    }

    public boolean getHaveShowGuideMainStudyCenterTab() {
        return getSP().getBoolean("haveShowNewGuideMainStudyCenterTab", false);
    }

    public void updateHaveShowGuidePlayerGesture(boolean isShow){
        getSP().put("haveShowNewGuidePlayerGesture", isShow);
    }

    public boolean getHaveShowGuidePlayerGesture(){
        return getSP().getBoolean("haveShowNewGuidePlayerGesture", false);
    }

    public void updateIsAgreementProtocol(boolean isAgreement) {
        getSP().put("isAgreementProtocols", isAgreement);
    }

    public boolean isAgreementProtocol() {
        return getSP().getBoolean("isAgreementProtocols", false);
    }

    public void updateCustomDeviceId(String deviceId) {
        getSP().put("CustomDeviceId", deviceId);
    }

    public String getCustomDeviceId() {
        return getSP().getString("CustomDeviceId");
    }

    public void updateBuyChannel(String buyChannel) {
        getSP().put("buyChannel", buyChannel);
    }

    public String getBuyChannel() {
        return getSP().getString("buyChannel");
    }

    public boolean getHaveShowGift() {
        return getSP().getBoolean("haveShowGift", false);
    }

    public void updateHaveShowGift(boolean haveShow) {
        getSP().put("haveShowGift", haveShow);
    }

    public boolean getHaveShowUpdate() {
        return getSP().getBoolean("haveShowUpdate", false);
    }

    public void updateHaveShowUpdate(boolean haveShow) {
        getSP().put("haveShowUpdate", haveShow);
    }

    public void updateLoginAccount(String Account) {
        getSP().put("loginAccount", Account);
    }

    public String getLoginAccount() {
        return getSP().getString("loginAccount");
    }

    public void updateSearchHotKeys(String searchHotKeys) {
        getSP().put("search_hot_keys", searchHotKeys);
    }

    public String getSearchHotKeys() {
        return getSP().getString("search_hot_keys");
    }

    public void updateTabFirstRecommend(String tabFirstRecommend) {
        getSP().put("tab_first_recommend", tabFirstRecommend);
    }

    public String getTabFirstRecommend() {
        return getSP().getString("tab_first_recommend");
    }

    public void updateTabStudyCenter(String studyCenter) {
        getSP().put("tab_study_center", studyCenter);
    }

    public String getTabStudyCenter() {
        return getSP().getString("tab_study_center");
    }

    public void updateGlobalConfig(String globalConfig) {
        getSP().put("global_config", globalConfig);
    }

    public String getGlobalConfig() {
        return getSP().getString("global_config");
    }

    public void updateCourseLabelsConfig(String courseLabels) {
        getSP().put("course_labels", courseLabels);
    }

    public String getCourseLabelsConfig() {
        return getSP().getString("course_labels");
    }

    public void updateCourseEvaluateTag(String courseEvaluateTag) {
        getSP().put("course_evaluate_tag", courseEvaluateTag);
    }

    public String getCourseEvaluateTag() {
        return getSP().getString("course_evaluate_tag");
    }

    /**
     * Unlike the login entities, the bean is handed to putObject instead of being serialized here.
     */
    public void updateStartupScreenAdBean(StartupScreenAdEntity bean) {
        getSP().putObject("startupScreenAdBean", bean);
    }

    public StartupScreenAdEntity getStartupScreenAdBean() {
        return getSP().getObject("startupScreenAdBean", StartupScreenAdEntity.class);
    }

    public void updateWeChatNowPayType(int weChatNowPayType) {
        getSP().put("weChatNowPayType", weChatNowPayType);
    }

    /**
     * 0 until a pay type has been saved.
     */
    public int getWeChatNowPayType() {
        return getSP().getInt("weChatNowPayType", 0);
    }

    public void updateShowPushDialogTime(long time){
        getSP().put("showPushDialogTime", time);
    }

    /**
     * -1 marks that no time has been recorded yet; the dialog times further down default to 0
     * instead.
     */
    public long getShowPushDialogTime() {
        return getSP().getLong("showPushDialogTime", -1L);
    }

    public void updateDataEventList(EventsCacheEntity eventsCacheEntity) {
        getSP().putObject("data_event_list", eventsCacheEntity);
    }

    /**
     * The caller supplies the class token that getObject uses to rebuild the cached events.
     */
    public EventsCacheEntity getDataEventList(Class<EventsCacheEntity> eventsCacheEntityClass) {
        return getSP().getObject("data_event_list", eventsCacheEntityClass);
    }

    public void removeDataEventList() {
        getSP().remove("data_event_list");
    }

    public long getMobileDownloadToastTipsLastTime() {
        return getSP().getLong("mobileDownloadToastTipsLastTime", -1L);
    }

    public void updateMobileDownloadToastTipsLastTime(long mobileDownloadToastTipsLastTime) {
        getSP().put("mobileDownloadToastTipsLastTime", mobileDownloadToastTipsLastTime);
    }

    public long getMobilePlayToastTipsLastTime() {
        return getSP().getLong("mobilePlayToastTipsLastTime", -1L);
    }

    public void updateMobilePlayToastTipsLastTime(long mobilePlayToastTipsLastTime) {
        getSP().put("mobilePlayToastTipsLastTime", mobilePlayToastTipsLastTime);
    }

    public PlayInfo getLastFloatingPlayInfo() {
        return getSP().getObject("LastFloatingPlayInfo", PlayInfo.class);
    }

    public void updateLastFloatingPlayInfo(PlayInfo playInfo) {
        getSP().putObject("LastFloatingPlayInfo", playInfo);
    }

    /**
     * Shares the enableNetMobilePlay key with updateEnableNetMobilePlay despite the different
     * method name.
     */
    public boolean isEnableCellularPlay() {
        return getSP().getBoolean("enableNetMobilePlay", false);
    }

    public void updateEnableNetMobilePlay(boolean enableNetMobilePlay) {
        getSP().put("enableNetMobilePlay", enableNetMobilePlay);
    }

    public boolean isEnableNetMobileDownload() {
        return getSP().getBoolean("enableNetMobileDownload", false);
    }

    public void updateEnableNetMobileDownload(boolean enableNetMobileDownload) {
        getSP().put("enableNetMobileDownload", enableNetMobileDownload);
    }

    /**
     * Reads the key written by updateShowBasicPermissionsDialogRecord.
     */
    public boolean checkedShowPermissionsDialogRecord() {
        return getSP().getBoolean("showBasicPermissionsDialogRecord", false);
    }

    public void updateShowBasicPermissionsDialogRecord(boolean isShow) {
        getSP().put("showBasicPermissionsDialogRecord", isShow);
    }


    /**
     * The stored int is autoboxed, so the result is never null; it is 0 when unset.
     */
    public Integer getWebViewGoBackCount() {
        return getSP().getInt("webViewCanBackCount", 0);
    }

    /**
     * Unboxes the argument, so passing null throws NullPointerException before anything is stored.
     */
    public void updateWebViewGoBackCount(Integer webViewGoBackCount) {
        getSP().put("webViewCanBackCount", webViewGoBackCount.intValue());
    }

    public void updateLastAnnouncementId(int announcementId) {
        getSP().put("lastAnnouncementId", announcementId);
    }

    /**
     * Stored as an int by updateLastAnnouncementId and widened to long here.
     */
    public long getLastAnnouncementId() {
        return getSP().getInt("lastAnnouncementId",0);
    }

    public void updateExRemainDialogTime(long time){
        getSP().put("Key_ex_remain_dialog_time", time);
    }

    public long getExRemainDialogTime(){
        return getSP().getLong("Key_ex_remain_dialog_time", 0);
    }

    public void updateRemainDialogTime(long time){
        getSP().put("Key_remain_dialog_time", time);
    }

    public long getRemainDialogTime(){
        return getSP().getLong("Key_remain_dialog_time", 0);
    }

    public void updateGuidOpenLearnPlanDialogTime(long time){
        getSP().put("Key_guide_open_learn_plan_dialog_time", time);
    }

    public long getGuidOpenLearnPlanDialogTime(){
        return getSP().getLong("Key_guide_open_learn_plan_dialog_time", 0);
    }

    public void updateRenewalDialogTime(long time){
        getSP().put("Key_renewal_dialog_time", time);
    }

    public long getRenewalDialogTime(){
        return getSP().getLong("Key_renewal_dialog_time", 0);
    }


    /**
     * Defaults to true, so the dev test status counts as open until it is explicitly switched off.
     */
    public boolean isOpenDevTestStatus(){
        return getSP().getBoolean("devTestOpenStatus", true);
    }

    public void updateOpenDevTestStatus(boolean isOpen){
        getSP().put("devTestOpenStatus",  isOpen);
    }


    /**
     * The key carries the current uid so each account has its own cache. For example, uid 123
     * gives polyv_download_cache_123, and no stored user info gives polyv_download_cache_0.
     * getUserInfo is read twice, which parses the stored user info each time.
     */
    public void updateUserPolyvDownloadCache(PolyvDownloadCacheEntity polyvDownloadCacheEntity){
        int userId = getUserInfo() != null ?getUserInfo().getUid() : 0;
        getSP().putObject("polyv_download_cache_" + userId, polyvDownloadCacheEntity);
    }

    /**
     * Finds the entry only while the same user info is stored as when the cache was written; after
     * userLogout it looks under the uid 0 key instead.
     */
    public PolyvDownloadCacheEntity getUserPolyvDownloadCache(Class<PolyvDownloadCacheEntity> polyvDownloadCacheEntity){
        int userId = getUserInfo() != null ?getUserInfo().getUid() : 0;
        return getSP().getObject("polyv_download_cache_" + userId, polyvDownloadCacheEntity);
    }

    /**
     * Removes only the entry for the uid currently stored; caches kept for other uids remain.
     */
    public void removeUserPolyvDownloadCache(){
        int userId = getUserInfo() != null ?getUserInfo().getUid() : 0;
        getSP().remove("polyv_download_cache_" + userId);
    }


    public void updateIsShowMainBgOperaDialog(boolean showed){
        getSP().put("isShowMainBgOperationDialog",  showed);
    }

    /**
     * Defaults to true until updateIsShowMainBgOperaDialog stores a value under this same key.
     */
    public boolean isShowMainBgOperationDialog(){
        return getSP().getBoolean("isShowMainBgOperationDialog",true);
    }

    public void updateAppDarkMode(boolean isApplyDark){
        getSP().put("appDarkMode",  isApplyDark);
    }

    public boolean isAppDarkMode(){
        return getSP().getBoolean("appDarkMode",false);
    }

}
