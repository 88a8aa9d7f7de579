// Stand-in for the Polyv live SDK's PLVLiveSDKConfig: accepts the SDK parameters; the stand-in
// live room needs none of them.
package com.easefun.polyv.livecommon.module.config;

import android.app.Application;

public class PLVLiveSDKConfig {
    private static Parameter parameter;

    public static void init(Parameter parameter) {
        PLVLiveSDKConfig.parameter = parameter;
    }

    public static class Parameter {
        private final Application application;
        private boolean openDebugLog;
        private boolean enableHttpDns;

        public Parameter(Application application) {
            this.application = application;
        }

        public Parameter isOpenDebugLog(boolean openDebugLog) {
            this.openDebugLog = openDebugLog;
            return this;
        }

        public Parameter isEnableHttpDns(boolean enableHttpDns) {
            this.enableHttpDns = enableHttpDns;
            return this;
        }
    }
}
