/*
 * Starts the app through the Sophix hot-patch framework, with the real application class named by
 * the SophixEntry annotation on the stub. attachBaseContext installs MultiDex and then configures
 * and initializes SophixManager. Each patch load result becomes one status line. If the static
 * listener is set, the line goes to it; otherwise it is appended to the static buffer to be read
 * later.
 */
package com.zenlavex.startschool;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 *@Description:    Application，用于热修复
 */
public class HotFixApplication extends SophixApplication {
    private final String TAG = "HotFixApplication";
    //此处SophixEntry应指定真正的Application，并且保证RealApplicationStub类名不被混淆。
    @Keep
    @SophixEntry(StartSchoolApplication.class)
    static class RealApplicationStub {

    }

    public static String ID_SECRET = "YOUR_ID_SECRET";
    public static String APP_SECRET = "YOUR_APP_SECRET";
    public static String RSA_SECRET = "YOUR_RSA_SECRET";
    public static String FIX_AES_KEY = "YOUR_AES_KEY";


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed in the same call, before the patch manager is set up.
        MultiDex.install(this);
        //初始化hotFix
        initHotFix();
    }

    private void initHotFix() {
        // Used when the package lookup throws, since the empty catch keeps this value.
        String appVersion = "1.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // Each setting is applied on the chained builder, and initialize() comes last so that it
        // sees all of them.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(FIX_AES_KEY)
                .setSecretMetaData(ID_SECRET, APP_SECRET, RSA_SECRET)
                .setEnableDebug(BuildConfig.DEBUG)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // For example, mode 0, code 1 and patch version 3 give "Mode:0 Code:1
                        // Info:... HandlePatchVersion:3".
                        String msg = "Mode:"+mode+" Code:"+code+" Info:"+info+" HandlePatchVersion:"+handlePatchVersion;
                        if (msgDisplayListener != null) {
                            msgDisplayListener.handle(msg);
                        } else {
                            // A newline goes before each cached line, so a non-empty buffer starts
                            // with a newline.
                            cacheMsg.append("\n").append(msg);
                        }
                    }
                }).initialize();
    }

    public interface MsgDisplayListener{
        void handle(String msg);
    }
    /**
     * Both fields are static and read by onLoad; while the listener is null, messages pile up in
     * cacheMsg.
     */
    public static MsgDisplayListener msgDisplayListener = null;
    public static StringBuilder cacheMsg = new StringBuilder();
}
