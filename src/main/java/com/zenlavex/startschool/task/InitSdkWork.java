/*
 * Sets up third-party SDKs in a background WorkManager job. In a fixed order it pre-initialises
 * analytics, installs a crash catcher that describes the current user and top activity, and starts
 * the Polyv VOD and live SDKs. Last, it installs a process-wide RxJava error handler. Only the
 * application context, taken in the constructor, is kept; doWork casts it to Application for the
 * live SDK.
 */
package com.zenlavex.startschool.task;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.easefun.polyv.livecommon.module.config.PLVLiveSDKConfig;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.CrashCatchHandler;
import com.zenlavex.common.helper.crashlog.CrashConfig;
import com.zenlavex.common.helper.crashlog.send.email.EmailConfigBean;
import com.zenlavex.common.helper.polyvdownload.QdPolyvDownloaderManager;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.lib_base.helper.AppFrontBackHelper;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.HttpException;

/**
 * @Description: 初始化sdk
 */
public class InitSdkWork extends Worker {

    /**
     * Holding the application context means the worker keeps no short-lived context; doWork checks
     * it for null before use.
     */
    private final Context appContext;

    public InitSdkWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public Result doWork() {
        // Without a context nothing is initialised, but success is still reported, so WorkManager
        // does not retry the job.
        if (null == appContext) {
            return Result.success();
        }

        // 友盟预初始化
        UMengHelper.preInit(getApplicationContext());

        // 错误日志捕获接口
        initCrashCatcher();

        // 保利威SDK
        initPolyClient(appContext.getApplicationContext());
        // 保利威直播SDK
        initPolyLiveClient((Application) appContext);

        // 设置RxJava全局错误处理
        setRxErrorHandler();

        return Result.success();
    }

    /**
     * In this configuration both email sending and network sending are switched off.
     */
    private void initCrashCatcher() {
        EmailConfigBean emailConfig = new EmailConfigBean("", "", "");
        String urlApp = "";
        // The description is built once, when this method runs, so it records the login and top
        // activity at worker time, not at crash time. For example, if the user is logged in, it
        // shows getLoginUser(); if the user is not logged in or has no user info, it shows "No
        // Login".
        String describe = "\nUserAccount        : " + (PmCacheHelper.getInstance().isUserLogin() && PmCacheHelper.getInstance().getUserInfo() != null ? PmCacheHelper.getInstance().getUserInfo().getLoginUser() : "No Login") +
                "\nCurActivity        : " + AppFrontBackHelper.getInstance().getTopActivityName();
        CrashConfig crashConfig = CrashConfig.getInstance()
                .setEmailConfig(emailConfig)
                .setSendWithEmail(false)
                .setSendEmailWithFile(false)
                .setCrashServerUrl(urlApp)
                .setSendWithNet(false)
                .setCrashDescription(describe)
                .setExitWaitTime(1000);
        // The handler is obtained for this app's package name and then initialised with the
        // application context.
        CrashCatchHandler crashCatchHandler = CrashCatchHandler.getCrashCatchHandler(appContext.getPackageName(), crashConfig);
        crashCatchHandler.init(appContext.getApplicationContext());
    }

    // 未登录时从其他应用的provider读取登录cookie
    private void restoreUserCookie() {
        if (!PmCacheHelper.getInstance().isUserLogin()) {
            try {
                Cursor cursor = appContext.getApplicationContext().getContentResolver().query(Uri.parse("content://com.zenlavex.PmProvider/pmCookie"), null, "pm_cookie", null, null, null);
                // provider可能不存在，需要判空
                LogUtils.logD("互信授权登录--------人人侧cursor：\n" + cursor);
                if (null != cursor) {
                    while (cursor.moveToNext()) {
                        LogUtils.logD("互信授权登录--------人人侧登录json：\n" + cursor.getString(0));
                        if ("pm_cookie".equals(cursor.getString(0))) {
                            LoginEntity.PMCookieBean user = JsonParseUtil.parseToObject(cursor.getString(1), LoginEntity.PMCookieBean.class);
                            if (null != user) {
                                LogUtils.logD("互信授权登录--------人人侧登录态CP");
                                PmCacheHelper.getInstance().updateUserCookie(user);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.logD("互信授权登录--------e：\n" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * RxJavaPlugins holds a single global handler, so this replaces any earlier one. Without a
     * handler, RxJava sends undeliverable errors to the thread's uncaught handler, which crashes
     * the app.
     */
    private void setRxErrorHandler() {
        //通过此方法捕获RxJava的异常
        RxJavaPlugins.setErrorHandler(throwable -> {
            // Logs the cause when there is one, otherwise the throwable itself.
            LogUtils.logE("accept: Throwable:" + (null == throwable.getCause() ? throwable.toString() : throwable.getCause().toString()));
            // An UndeliverableException wraps an error that arrived after its subscriber was gone.
            // Every branch prints the cause's stack trace; only unlisted cause types get the extra
            // log line.
            if (throwable instanceof UndeliverableException) {
                //获取异常的原因
                Throwable e = throwable.getCause();
                if (e instanceof ConnectException) {
                    e.printStackTrace();
                } else if (e instanceof UnknownHostException) {
                    e.printStackTrace();
                } else if (e instanceof SocketTimeoutException) {
                    e.printStackTrace();
                } else if (e instanceof HttpException) {
                    //Retrofit在网络请求过程中遇到401 404 403 等code时进行的错误反馈
                    e.printStackTrace();
                } else if (e instanceof InterruptedIOException) {
                    e.printStackTrace();
                } else {
                    LogUtils.logE("accept: throw new Exception1");
                    e.printStackTrace();
                }
            } else {
                LogUtils.logE("accept: throw new Exception2");
                // IOException and InterruptedException are dropped silently. NullPointerException,
                // IllegalArgumentException and IllegalStateException are passed on to crash the
                // app. Any other type is only logged.
                if (throwable instanceof IOException || throwable instanceof InterruptedException) {
                    // 忽略
                } else if (throwable instanceof NullPointerException || throwable instanceof IllegalArgumentException) {
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                    // requireNonNull throws inside the handler if the current thread has no
                    // uncaught handler set.
                    Objects.requireNonNull(uncaughtExceptionHandler).uncaughtException(Thread.currentThread(), throwable); // 使程序崩溃
                } else if (throwable instanceof IllegalStateException) {
                    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
                    Objects.requireNonNull(uncaughtExceptionHandler).uncaughtException(Thread.currentThread(), throwable); // 使程序崩溃
                }
            }
            // This runs on every path that does not crash, including errors that are not
            // undeliverable.
            LogUtils.logD("Undeliverable exception");
        });
    }

    // 保利威点播
    public void initPolyClient(Context context) {
        //开始初始化SDK
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.settingsWithConfigString("YOUR_POLYV_CONFIG_STRING", "YOUR_POLYV_AES_KEY", "YOUR_POLYV_AES_IV");
        client.initSetting(context);
        // The download managers are set up after the VOD client has been configured and
        // initialised with the same context.
        QdPolyvDownloaderManager.initAllPolyvDownloader(context);
    }

    public void initPolyLiveClient(Application application) {
        // Debug logging is turned off and HTTP DNS is turned on before the parameter is passed to
        // init.
        PLVLiveSDKConfig.Parameter parameter = new PLVLiveSDKConfig.Parameter(application)
                .isOpenDebugLog(false)
                .isEnableHttpDns(true);
        PLVLiveSDKConfig.init(parameter);
    }
}
