/*
 * Stands in for the GeeTest captcha SDK (com.geetest.sensebot), which needs api.geetest.com:
 * only the members the app calls. The listener the app gives the captcha flow.
 */
package com.geetest.sdk;

public abstract class GT3Listener {

    /** The second check passed (the app reports it itself through showSuccessDialog). */
    public abstract void onSuccess(String result);

    /** The captcha could not start: no valid start parameters (api1). */
    public abstract void onFailed(GT3ErrorBean errorBean);

    /** The captcha dialog is shown; duration since the flow started, in ms. */
    public abstract void onDialogReady(String duration);

    /** The user solved the captcha: JSON with geetest_challenge, geetest_validate, geetest_seccode. */
    public abstract void onDialogResult(String result);

    /** The user closed the captcha dialog without solving it (1: closed). */
    public abstract void onClosed(int num);

    public abstract void onReceiveCaptchaCode(int code);

    public abstract void onStatistics(String result);

    /** The flow started: the app now fetches the start parameters (api1) and calls getGeetest. */
    public abstract void onButtonClick();
}
