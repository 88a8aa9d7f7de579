/*
 * Pairs a presenter with the view interface it drives for the app's main screen. When the
 * presenter's lifecycle owner is created, it fetches the global configuration and the
 * splash-screen ad, and stores each result through PmCacheHelper. The view calls the other public
 * methods. Requests go through the base class's parse with NetWorkCallBack handlers, and file
 * downloads are queued on SingleTaskPool and saved by HttpFileHelper into a local cache directory.
 * getMainPopWindow passes the response to checkShow, which asks the view to show at most one
 * dialog. It posts a notification-switch check event on RxBus when it picks none, and the
 * request's error callback posts the same event.
 */
package com.zenlavex.startschool.ui.contract;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.app.DeviceIdEntity;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.common.entity.app.StartupScreenAdEntity;
import com.zenlavex.common.entity.push.PushTagsEntity;
import com.zenlavex.common.entity.studycenter.studyclass.CanWatchBean;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.main.MainAsyShowDialogEvent;
import com.zenlavex.common.helper.MsaDeviceIdHelper;
import com.zenlavex.common.helper.UpdateApkHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.utils.PmPushUtils;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.common.widget.NumberProgressBar;
import com.zenlavex.common.widget.wheelpicker.utils.DateUtils;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.httpfile.HttpFileHelper;
import com.zenlavex.lib_base.helper.httpfile.OnFileDownloadListener;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.DeviceUtils;
import com.zenlavex.lib_base.util.EncryptUtils;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.VersionUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.push.logs.PushLog;

import java.io.File;
import java.util.List;

/**
 * Holds only the nested presenter and view types and has no state of its own.
 */
public class MainContract {


    /**
     * Presenter that reads mView, mContext and getActivity() from BasePresenter, with the view
     * supplied once through the constructor.
     */
    public static class MainPresenter extends BasePresenter<MainView> {

        public MainPresenter(MainView v) {
            super(v);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            // The two calls below share no state, and each writes its own cache entry.
            super.onCreate(owner);
            // 获取全局配置
            getGlobalConfig();
            // 获取闪屏广告
            updateScreenImage();
        }

        /**
         * 获取闪屏广告
         */
        public void updateScreenImage() {
            // The cached splash ad is replaced only on the outcomes handled below; a failed
            // download leaves it as it was.
            parse(AppApiManager.getInstance().getApis().startupScreenAd(), new NetWorkCallBack<HttpResult<StartupScreenAdEntity>>() {
                @Override
                public void onNext(HttpResult<StartupScreenAdEntity> httpResult, boolean isSuccess) {
                    StartupScreenAdEntity response = httpResult.getResult();
                    // A missing result or empty image URL clears the cached ad by passing null.
                    if (null == response || TextUtils.isEmpty(response.getImgUrl())) {
                        PmCacheHelper.getInstance().updateSplashScreenAd(null);
                    } else {
                        // 判断开屏头图是否在投放期间内
                        if (null != response.getGroupInfo() && null != response.getGroupInfo().getTime() && response.getGroupInfo().getTime().getBeginTime() < System.currentTimeMillis() && response.getGroupInfo().getTime().getEndTime() > System.currentTimeMillis()) {
                            // 写入缓存
                            SingleTaskPool.execute(() -> {
                                // Reached only when the current time lies strictly between
                                // beginTime and endTime, both compared to
                                // System.currentTimeMillis(). With no group or time info, or
                                // outside that window, the cache is not touched. The name comes
                                // from the MD5 of the URL, giving StartSchool_<md5>.jpg, so the
                                // same URL always maps to the same file name.
                                String fileName = "StartSchool_" + EncryptUtils.encryptMD5ToString(response.getImgUrl()) + "." + "jpg";
                                // Environment.DIRECTORY_PICTURES is the subfolder name handed to
                                // HttpFileHelper for this download.
                                HttpFileHelper.downFileToLocalCacheDir(MainPresenter.this.mContext, response.getImgUrl(), fileName, Environment.DIRECTORY_PICTURES, new OnFileDownloadListener() {
                                    @Override
                                    public void onStart(Object tag) {
                                    }

                                    @Override
                                    public void onProgress(long currentLength, long totalLength) {
                                    }

                                    @Override
                                    public void onSuccess(Object success) {
                                        // The helper may report either a File or a Uri. Both set
                                        // the local path and then cache the whole response. Any
                                        // other type caches nothing.
                                        if (success instanceof File) {
                                            response.setLocalPath(((File) success).getAbsolutePath());
                                            PmCacheHelper.getInstance().updateSplashScreenAd(response);
                                        } else if (success instanceof Uri) {
                                            response.setLocalPath(((Uri) success).getPath());
                                            PmCacheHelper.getInstance().updateSplashScreenAd(response);
                                        }
                                    }

                                    // A failed download is ignored, so whatever splash ad was
                                    // cached earlier stays in place.
                                    @Override
                                    public void onFailure(Exception e) {
                                    }
                                });
                            });
                        }
                    }
                }
            });
        }

        /**
         * 子线程池 下载apk
         */
        public void downLoadApk(final String downloadUrl, TextView btnUpdate, NumberProgressBar showProgressBar, TextView btnUpdateInstall) {
            // The buttons and progress bar passed in are toggled from the listener callbacks.
            // HttpFileHelper decides which thread those callbacks run on.
            SingleTaskPool.execute(() -> {
                // Uses the same naming scheme as the splash image with an apk extension:
                // StartSchool_<md5>.apk.
                String fileName = "StartSchool_" + EncryptUtils.encryptMD5ToString(downloadUrl) + "." + "apk";
                // The notification id is the hashCode of the MD5 string, so repeated downloads of
                // the same URL reuse one notification id.
                int notifyId = EncryptUtils.encryptMD5ToString(downloadUrl).hashCode();

                // One Bundle is shared by all callbacks. Each update overwrites the same keys
                // before handing the bundle to updateNotification.
                Bundle bundle = new Bundle();
                HttpFileHelper.downFileToLocalCacheDir(mContext, downloadUrl, fileName, Environment.DIRECTORY_DOWNLOADS, new OnFileDownloadListener() {
                    // Set in onStart and resent with every later notification update. It stays
                    // empty if onStart receives null or a type other than File or Uri.
                    private String apkPath = "";

                    @Override
                    public void onStart(Object file) {
                        CustomToast.showShort(mContext.getString(R.string.toast_update_apk_downloading));
                        btnUpdate.setVisibility(View.GONE);
                        showProgressBar.setVisibility(View.VISIBLE);
                        btnUpdateInstall.setVisibility(View.GONE);
                        // With a null start object, no starting notification is posted and apkPath
                        // stays empty.
                        if (null != file) {
                            if (file instanceof File) {
                                bundle.putString(UpdateApkHelper.KEY_APK_FILE, ((File) file).getAbsolutePath());
                                // The starting notification gets the raw path, while apkPath drops
                                // every ".tmp". For example, StartSchool_x.apk.tmp becomes
                                // StartSchool_x.apk.
                                apkPath = ((File) file).getAbsolutePath().replace(".tmp", "");
                            } else if (file instanceof Uri) {
                                bundle.putString(UpdateApkHelper.KEY_APK_FILE, ((Uri) file).getPath());
                                apkPath = ((Uri) file).getPath();
                            }

                            bundle.putInt(UpdateApkHelper.KEY_NOTIFY_ID, notifyId);
                            bundle.putInt(UpdateApkHelper.KEY_PROGRESS, 0);
                            UpdateApkHelper.getInstance(mContext).updateNotification(bundle);
                        }
                    }

                    @Override
                    public void onProgress(long currentLength, long totalLength) {
                        btnUpdate.setVisibility(View.GONE);
                        btnUpdateInstall.setVisibility(View.GONE);
                        showProgressBar.setVisibility(View.VISIBLE);
                        // The percentage is computed in long before the cast. For example, 512 of
                        // 2048 bytes gives 512*100/2048 = 25.
                        int progress = (int) (currentLength * 100L / totalLength);
                        showProgressBar.setProgress(progress); // 设置进度条进度
                        bundle.putInt(UpdateApkHelper.KEY_NOTIFY_ID, notifyId);
                        bundle.putInt(UpdateApkHelper.KEY_PROGRESS, progress);
                        bundle.putString(UpdateApkHelper.KEY_APK_FILE, apkPath);
                        UpdateApkHelper.getInstance(mContext).updateNotification(bundle);
                    }

                    @Override
                    public void onSuccess(Object file) {
                        // The notification is forced to 100 and the install button is shown before
                        // installation starts. File and Uri results go to different AppUtils
                        // install methods, and any other type installs nothing.
                        CustomToast.showShort(mContext.getString(R.string.toast_download_success_prepare_install));
                        btnUpdate.setVisibility(View.GONE);
                        showProgressBar.setVisibility(View.GONE);
                        btnUpdateInstall.setVisibility(View.VISIBLE);
                        bundle.putInt(UpdateApkHelper.KEY_NOTIFY_ID, notifyId);
                        bundle.putInt(UpdateApkHelper.KEY_PROGRESS, 100);
                        bundle.putString(UpdateApkHelper.KEY_APK_FILE, apkPath);
                        UpdateApkHelper.getInstance(mContext).updateNotification(bundle);
                        if (file instanceof File) {
                            // 安装apk
                            AppUtils.installApp(mContext.getApplicationContext(), (File) file);
                        } else if (file instanceof Uri) {
                            // 安装apk
                            AppUtils.installApk(mContext.getApplicationContext(), (Uri) file);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Brings back the update button and hides progress and install. No
                        // notification update is sent from this callback.
                        CustomToast.showShort(mContext.getString(R.string.toast_download_fail_please_manual_update_or_go_app_market));

                        showProgressBar.setVisibility(View.GONE);
                        btnUpdateInstall.setVisibility(View.GONE);
                        btnUpdate.setVisibility(View.VISIBLE);
                    }
                });

            });
        }

        /**
         * 设置设备信息
         */
        public void bindDeviceInfo() {
            // Sends the cached user id, the SDK level, the app version name, the literal
            // "Android", "1" and the cached custom device id, and ignores the response. The device
            // id is whatever queryDeviceId last stored.
            parse(AppApiManager.getInstance().getApis().bindDeviceInfo(PmCacheHelper.getInstance().getUserUid(),
                    String.valueOf(Build.VERSION.SDK_INT), AppUtils.getAppVersionName(mContext), "Android", "1",
                    PmCacheHelper.getInstance().getCustomDeviceId()), new NetWorkCallBack<JsonObject>() {

                @Override
                public void onNext(JsonObject result, boolean isSuccess) {
                }
            });
        }

        /**
         * Only a non-empty device id from the server replaces the cached one. A null response, a
         * null result or an empty id leaves the cache unchanged.
         */
        private void queryDeviceId(String oaid, String vaid, String aaid, String safyId) {
            parse(AppApiManager.getInstance().getApis().queryDeviceId(oaid, vaid, aaid, safyId),
                    new NetWorkCallBack<HttpResult<DeviceIdEntity>>() {
                        @Override
                        public void onNext(HttpResult<DeviceIdEntity> response, boolean isSuccess) {
                            LogUtils.logD("DataEvent:------queryDeviceId:" + JsonParseUtil.parseToJson(response));
                            if (response != null && response.getResult() != null && (!TextUtils.isEmpty(response.getResult().getDeviceId()))) {
                                PmCacheHelper.getInstance().updateCustomDeviceId(response.getResult().getDeviceId());
                            }
                        }
                    });
        }

        /**
         * 获取全局参数配置
         */
        public void getGlobalConfig() {
            // The result is stored whenever it is non-null; isSuccess is not checked here.
            parse(AppApiManager.getInstance().getApis().globalConfig(), new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
                @Override
                public void onNext(HttpResult<GlobalConfigEntity> response, boolean isSuccess) {
                    if (null != response && null != response.getResult()) {
                        PmCacheHelper.getInstance().updateGlobalConfig(response.getResult());
                    }
                }
            });
        }

        /**
         * flag only selects the log label. alias is passed to PmPushUtils together with the
         * fetched tags.
         */
        public void getAndResetUserPushTags(final int flag, final int alias) {
            LogUtils.logD("UMengPmPush---:服务端获取用户相关标签");
            parse(UserApiManager.getInstance().getApis().getUserPushTags(), new NetWorkCallBack<HttpResult<PushTagsEntity>>() {
                @Override
                public void onNext(HttpResult<PushTagsEntity> response, boolean isSuccess) {
                    // Push alias and tags are reset only on success with a non-null result.
                    // Otherwise only a log line is written.
                    if (isSuccess && null != response && null != response.getResult()) {
                        LogUtils.logD("UMengPmPush---:获取用户相关标签成功" + String.valueOf(response.getResult()));
                        PmPushUtils.resetAliasAndTags(MainPresenter.this.mContext.getApplicationContext(), alias, response.getResult().getTags());
                        // A switch expression yields the label appended to the log line. 0 is
                        // startup, 1 is login success, 2 is logout or forced logout, 3 is an
                        // identity change, and any other value appends an empty string.
                        PushLog.d("UMengPmPush-设置别名标签：" + switch (flag) {
                            case 0:
                                yield "启动APP设置";
                            case 1:
                                yield "登录成功设置";
                            case 2:
                                yield "登出/迫退 设置";
                            case 3:
                                yield "用户身份变化 设置";
                            default:
                                yield "";
                        });
                    } else {
                        LogUtils.logD("UMengPmPush---:获取用户相关标签为空");
                    }
                }

                @Override
                public void onErrorMessage(int type, String errorMessage) {
                    // Keeps the base error handling and then logs the type and message.
                    super.onErrorMessage(type, errorMessage);
                    LogUtils.logD("UMengPmPush---:获取用户相关标签失败：" + type + ">>" + errorMessage);
                }
            });
        }

        /**
         * Asks MsaDeviceIdHelper for OAID, VAID and AAID, then runs queryDeviceId on the UI
         * thread. On failure the three ids are sent as null, and only the DeviceUtils unique ID is
         * passed. If getActivity() is null when a callback arrives, no query is sent.
         */
        public void getPhoneId() {
            MsaDeviceIdHelper deviceIdHelper = new MsaDeviceIdHelper(new MsaDeviceIdHelper.AppIdsUpdater() {
                @Override
                public void onGetIdsSuccess(boolean isSupported, String oaid, String vaid, String aaid) {
                    LogUtils.log("DataEvent:MSA 获取补充设备标识IDs结果：\n" + "OAID:" + oaid + "\nVAID:" + vaid + "\nAAID:" + aaid);
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(() -> queryDeviceId(oaid, vaid, aaid, DeviceUtils.getUniqueID(mContext)));
                    }
                }

                @Override
                public void onGetIdsFail(int code, final String error) {
                    LogUtils.logD("DataEvent:MSA 获取补充设备标识IDS异常：" + code + "-----" + error);
                    if (null != getActivity()) {
                        getActivity().runOnUiThread(() -> queryDeviceId(null, null, null, DeviceUtils.getUniqueID(mContext)));
                    }
                }
            });
            // The lookup starts with the application context, not the presenter's context.
            deviceIdHelper.getDeviceIds(mContext.getApplicationContext());
        }

        public void getMainPopWindow() {
            parse(AppApiManager.getInstance().getApis().mainPop(), new NetWorkCallBack<HttpResult<MainPopWindowEntity>>() {
                @Override
                public void onErrorMessage(int type, String msg) {
                    super.onErrorMessage(type, msg);
                    // An error posts the same notification-switch event that checkShow posts when
                    // it picks no dialog.
                    RxBus.getInstance().post(new MainAsyShowDialogEvent(MainAsyShowDialogEvent.MainDialogEvent.CHECK_NOTIFICATION_SWITCH));
                }

                @Override
                public void onNext(HttpResult<MainPopWindowEntity> httpResult, boolean isSuccess) {
                    // An unsuccessful response, a null response or a null result returns without
                    // posting any event.
                    if (!isSuccess || httpResult == null) {
                        return;
                    }
                    MainPopWindowEntity mainPopWindowEntity = httpResult.getResult();
                    if (mainPopWindowEntity == null) {
                        return;
                    }
                    checkShow(mainPopWindowEntity);
                }

            });
        }

        /**
         * Checks candidates in fixed priority: gift, member renewal or expiry, app update, pop-up
         * ad, learning-plan guide. Each branch returns right after asking the view to show its
         * dialog, so at most one appears. Only when none applies is the notification-switch event
         * posted. None of the branches here write the stored dialog times.
         */
        private void checkShow(MainPopWindowEntity response) {
            // 礼包信息
            final MainPopWindowEntity.GiftInfoBean model = response.getGiftInfo();
            // app更新信息
            final MainPopWindowEntity.AppUpgradeLogBean updateInfo = response.getAppUpgradeLog();
            // 广告数据
            final List<MainPopWindowEntity.IndexPopupBean> ad = response.getIndexPopup();
            // 如果是首次安装，并且有礼包信息，弹出礼包
            if (model != null && !PmCacheHelper.getInstance().isShownGiftDialog() && PmCacheHelper.getInstance().isNewInstallApp()) {
                // Shown only for a new install whose gift dialog has not been marked as shown.
                mView.showGiftDialog(model);
                return;
            }
            // 会员提示
            if (PmCacheHelper.getInstance().getUserInfo() != null) {
                final UserIdentityInfoEntity authUser = PmCacheHelper.getInstance().getUserInfo();
                if (authUser.isMember()) {
                    //续费
                    if (authUser.getRemainingTime() < 40) {
                        // A stored renewal time of 0 shows the dialog for any remaining time under
                        // 40. Otherwise it shows again only when remaining time is strictly
                        // between 0 and 30 and getTimeDifference in "d" exceeds 7. For example, 35
                        // remaining with a stored time shows nothing here and falls through to the
                        // update check.
                        long renewalTime = PmCacheHelper.getInstance().getRenewalDialogTime();
                        if (renewalTime == 0) {
                            mView.showRenewalDialog();
                            return;
                        } else if (authUser.getRemainingTime() < 30 && authUser.getRemainingTime() > 0 && DateUtils.getTimeDifference(renewalTime, "d") > 7) {
                            mView.showRenewalDialog();
                            return;
                        }
                    }
                } else if (authUser.isExpiredMember()) {
                    // For an expired member, the dialog shows when remaining time is at most 30
                    // and the stored remain-dialog time is 0.
                    if (authUser.getRemainingTime() <= 30 && PmCacheHelper.getInstance().getRemainDialogTime() == 0) {
                        //过期续费
                        mView.showRenewalDialog();
                        return;
                    }
                } else {
                    // User type 3 with remaining time under 5 gets exMemberExpireDialog(false),
                    // and type 5 gets it with true. Both require a stored time of 0 or a false
                    // result from DateUtils.compareToday. Type 3 with 5 or more remaining skips
                    // both.
                    if (3 == authUser.getUserType() && authUser.getRemainingTime() < 5) {
                        long exRemainTime = PmCacheHelper.getInstance().getExRemainDialogTime();
                        if (0 == exRemainTime || !DateUtils.compareToday(exRemainTime)) {
                            mView.exMemberExpireDialog(false);
                            return;
                        }
                    } else {
                        if (5 == authUser.getUserType()) {
                            long exRemainTime = PmCacheHelper.getInstance().getExRemainDialogTime();
                            if (0 == exRemainTime || !DateUtils.compareToday(exRemainTime)) {
                                //过期续费
                                mView.exMemberExpireDialog(true);
                                return;
                            }
                        }
                    }
                }
            }
            // 更新提示
            if (updateInfo != null && !PmCacheHelper.getInstance().isShownUpdateDialog()) {
                // Every "v" is stripped from the published version, so "v2.3.0" becomes "2.3.0".
                // The update dialog shows only when compareVersion returns 1; equal or lower
                // versions fall through.
                String versionName = AppUtils.getAppVersionName(mContext, mContext.getPackageName());
                String newVersionName = updateInfo.getVersion().replace("v", "");

                int compare = VersionUtils.compareVersion(newVersionName, versionName);
                // 发布版本高于当前应用版本号，提示更新
                if (compare == 1) {
                    mView.checkShowUpdateDialog(updateInfo);
                    return;
                }
            }
            // 是否展示插屏广告
            if (!ArrayUtils.isEmpty(ad)) {
                // Ads get the learning-plan flag from the response, and the update-shown flag is
                // reset to false. A non-empty ad list always returns here, so the learning-plan
                // guide below is not reached.
                mView.checkPopAd(ad, response.isOpenStudyPlan());
                PmCacheHelper.getInstance().updateShownUpdateDialog(false);
                return;
            }
            // 学习计划未开启 提示开启学习计划
            if (QdAppUtils.isLogin(false) && !response.isOpenStudyPlan()) {
                // Applies only to logged-in users without a learning plan. It shows when the
                // stored time is 0 or getTimeDifference in "d" exceeds 30.
                long guideOpenLPTime = PmCacheHelper.getInstance().getGuideOpenLearnPlanDialogTime();
                if (0 == guideOpenLPTime || DateUtils.getTimeDifference(guideOpenLPTime, "d") > 30) {
                    mView.showGuideOpenLearnPlanDiaLog();
                    return;
                }
            }
            // Reached only when no earlier branch returned.
            RxBus.getInstance().post(new MainAsyShowDialogEvent(MainAsyShowDialogEvent.MainDialogEvent.CHECK_NOTIFICATION_SWITCH));
        }

        /**
         * Shows a loading dialog, then routes on the permission result. Class teachers go to the
         * teacher page. Students who pass the sign check go to the study page, the WeChat page or
         * the data page. Everyone else goes to the course purchase page keyed by classModelId.
         */
        public void isCanWatch(final int courseId, boolean isCheckSign) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_access_permissions));
            // 判断权限： 是否 可以观看课程
            parse(StudyCenterApiManager.getInstance().getApis().isCanWatch(courseId), new NetWorkCallBack<HttpResult<CanWatchBean>>() {
                @Override
                public void onErrorMessage(int type, String msg) {
                    // Does not call super. It closes the loading dialog and shows the message as
                    // an error toast.
                    MainPresenter.this.mView.closeLoadingDialog();
                    MainPresenter.this.mView.showIconToastError(msg);
                }

                @Override
                public void onNext(HttpResult<CanWatchBean> result, boolean isSuccess) {
                    MainPresenter.this.mView.closeLoadingDialog();
                    // With isCheckSign false, a student is sent to the purchase page even when
                    // isCanWatch is true. The study path also needs isSignUp and a
                    // performanceEndTime later than now.
                    if (isSuccess && result.getResult() != null) {
                        if (result.getResult().isClassTeacher()) {
                            // 学管，跳转到老师页面
                            ARouterHelper.getInstance().startActivity("/StudyCenter/TeacherPage", "courseId", courseId);
                        } else {
                            // 学生
                            // 判断审核通过和没失效，提示完善资料
                            if (isCheckSign && result.getResult().isCanWatch() && result.getResult().isIsSignUp() && result.getResult().getPerformanceEndTime() > System.currentTimeMillis()) {
                                // Completed data leads to the study page if isIsEntry is true and
                                // to the add-teacher WeChat page if not. Incomplete data leads to
                                // the data page.
                                if (result.getResult().isPerfect()) {
                                    // 完善了资料，提示入群
                                    ARouterHelper.getInstance().startActivity(result.getResult().isIsEntry() ? "/StudyCenter/StudentStudyPage" : "/StudyCenter/AddHeadTeacherWeChat", "courseId", courseId);
                                } else {
                                    // 没有完善资料，提示完善资料
                                    ARouterHelper.getInstance().startActivity("/StudyCenter/ImprovingStudentData", "courseId", courseId);
                                }
                            } else {
                                //提示购买课程
                                ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", result.getResult().getClassModelId());
                            }
                        }
                    } else {
                        // Code 403 ends silently, code 300 shows the server-error toast, and any
                        // other code shows the retry toast.
                        if (result.getCode() == 403) {
                            // 没权限
                            return;
                        }
                        if (result.getCode() == 300) {
                            //请求异常
                            CustomToast.showShort(MainPresenter.this.mContext.getString(R.string.server_error));
                            return;
                        }
                        CustomToast.showShort(MainPresenter.this.mContext.getString(R.string.toast_failed_to_obtain_permission_please_retry));
                    }

                }
            });
        }


    }

    /**
     * Dialog callbacks the presenter invokes; each call from checkShow is followed by a return.
     */
    public interface MainView extends BaseView {

        void showGiftDialog(MainPopWindowEntity.GiftInfoBean model);

        void showOpenedExMemberDiaLog();

        void showRenewalDialog();

        /**
         * Receives true for user type 5 and false for user type 3 with remaining time under 5.
         */
        void exMemberExpireDialog(boolean expire);

        void checkShowUpdateDialog(MainPopWindowEntity.AppUpgradeLogBean updateInfo);

        /**
         * isOpenLearningPlan receives the response's isOpenStudyPlan value.
         */
        void checkPopAd(List<MainPopWindowEntity.IndexPopupBean> ad, boolean isOpenLearningPlan);

        void showGuideOpenLearnPlanDiaLog();
    }

}
