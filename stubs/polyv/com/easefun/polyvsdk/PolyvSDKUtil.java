// Stand-in for the Polyv VOD SDK's PolyvSDKUtil: video info by vid and an exception's full text.
package com.easefun.polyvsdk;

import android.text.TextUtils;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.io.PrintWriter;
import java.io.StringWriter;

public class PolyvSDKUtil {

    /**
     * The stand-in has no video server: every non-empty vid gets info with the stand-in's fixed
     * length and no file sizes; an empty vid gets null.
     */
    public static PolyvVideoVO loadVideoJSON2Video(String vid) {
        return TextUtils.isEmpty(vid) ? null : new PolyvVideoVO();
    }

    /**
     * The throwable's stack trace, prefixed with the code when it is not -1.
     */
    public static String getExceptionFullMessage(Throwable e, int code) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return (code == -1 ? "" : "code " + code + ": ") + writer;
    }
}
