// Stand-in for Sophix's patch manager. No patch server is reached: the settings are taken and
// dropped, and initialize() reports to the listener that no patch was loaded.
package com.taobao.sophix;

import android.app.Application;

import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixManager {

    private static final int CODE_NO_PATCH = 0;
    private static final SophixManager sInstance = new SophixManager();

    private PatchLoadStatusListener mListener;

    public static SophixManager getInstance() {
        return sInstance;
    }

    public SophixManager setContext(Application application) {
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        return this;
    }

    public SophixManager setAesKey(String aesKey) {
        return this;
    }

    public SophixManager setSecretMetaData(String idSecret, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean enableDebug) {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        mListener = listener;
        return this;
    }

    public void initialize() {
        if (mListener != null) {
            mListener.onLoad(0, CODE_NO_PATCH, "no patch", 0);
        }
    }

    /** Ends the process so that a loaded patch applies at the next start. */
    public void killProcessSafely() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
