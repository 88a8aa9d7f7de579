/*
 * Base presenter that holds its view and that view's context and runs network Observables for it.
 * parse subscribes on the IO scheduler and delivers on the main thread. It ends the subscription
 * when the activity is destroyed and sorts each emission: HttpResult and JsonObject results are
 * checked against ApiCode.CODE_OK, and other types pass straight to onNext. Failures show an error
 * toast. The popup, dimming, colour and span helpers assume the context is an RxAppCompatActivity.
 */
package com.zenlavex.lib_base.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.ApiException;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.ScreenUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePresenter<V extends BaseView> extends LifecyclePresenter {

    protected V mView;

    public Context mContext;

    public BasePresenter(V v) {
        mView = v;
        // The context is captured once here; getActivity and every parse call depend on it being
        // an RxAppCompatActivity.
        mContext = v.getContext();
    }
    private void closeLoadingDialogIf(boolean isShow) {
        if (isShow) {
            mView.closeLoadingDialog();
        }
    }

    @Nullable
    protected RxAppCompatActivity getActivity() {
        if (mContext instanceof RxAppCompatActivity) {
            return (RxAppCompatActivity) mContext;
        } else {
            return null;
        }
    }

    protected void finishThisAct(){
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Builds a log tag from the calling class, source position and method. For example, class
     * com.app.MainPresenter, method load at MainPresenter.java:42 gives "MainPresenter
     * at(MainPresenter.java:42):>>>load()".
     */
    protected <T> void parse(Observable<T> observable, @NonNull NetWorkCallBack<T> callBack) {
        String[] autoJumpLogInfo = getAutoJumpLogInfo();
        parse(observable, callBack, autoJumpLogInfo[0] + " " + autoJumpLogInfo[2] + ":>>>" + autoJumpLogInfo[1], true);
    }

    protected <T> void parse(Observable<T> observable, @NonNull NetWorkCallBack<T> callBack, String tag) {
        parse(observable, callBack, tag, true);
    }

    /**
     * Passes a null tag, so this variant writes no log lines.
     */
    protected <T> void parse(Observable<T> observable, @NonNull NetWorkCallBack<T> callBack, boolean isShowLoading) {
        parse(observable, callBack, null, isShowLoading);
    }

    /**
     * isShowLoading only decides whether the loading dialog is closed afterwards; parse never
     * opens it, so the caller shows it first.
     */
    protected <T> void parse(Observable<T> observable, @NonNull NetWorkCallBack<T> callBack, String tag, boolean isShowLoading) {
        // With no live RxAppCompatActivity the request is dropped: nothing subscribes and no
        // callback method is called.
        if (getActivity() == null || getActivity().isFinishing()) return;
        try {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getActivity().bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<T>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            if (null != tag) {
                                LogUtils.logD("NetWorkMethod", tag + " parse onSubscribe");
                            }
                            // Handing the Disposable on lets the caller cancel the request.
                            callBack.onSubscribe(d);
                        }

                        @Override
                        public void onComplete() {
                            if (null != tag) {
                                LogUtils.logD("NetWorkMethod", tag + " parse onComplete");
                            }
                            callBack.onComplete();
                            // The dialog is closed here and again at the end of onNext, so
                            // closeLoadingDialog must tolerate repeated calls.
                            dismissLoadingDialog(BasePresenter.this, isShowLoading);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (null != tag) {
                                LogUtils.logE("NetWorkMethod", tag + " parse onError" + e.getMessage());
                            }
                            // NetworkError turns the throwable into display text; when that is
                            // empty, the toast falls back to a prefix plus the exception message.
                            String error = NetworkError.error(mContext, e);

                            mView.showIconToastError(TextUtils.isEmpty(error) ? "获取信息失败:" + e.getMessage() : error);
                            dismissLoadingDialog(BasePresenter.this, isShowLoading);
                            callBack.onError(e);
                        }

                        @Override
                        public void onNext(T data) {
                            if (null != tag) {
                                LogUtils.logD("NetWorkMethod", tag + " parse onNext");
                            }
                            if (null == data) {
                                callBack.onErrorMessage(0, "请求失败");
                                return;
                            }
                            if (data instanceof HttpResult) {
                                HttpResult result = (HttpResult) data;
                                int code = result.CODE;
                                // Only CODE_OK counts as success, and onNext receives true in
                                // every branch here.
                                if (ApiCode.CODE_OK == code) {
                                    callBack.onNext(data, true);
                                } else {
                                    // Message priority is the server's MESSAGE, then
                                    // ApiException's text for the code, then a fixed fallback.
                                    String message = TextUtils.isEmpty(result.getMESSAGE()) ? ApiException.getErrorMsg(code).isEmpty() ? "获取数据失败,请稍后再试" : ApiException.getErrorMsg(code) : result.getMESSAGE();
                                    // For 400, 401 and 50217 only a log line is written; the
                                    // callback receives neither onNext nor onErrorMessage, though
                                    // the dialog is still closed below.
                                    if (400 == code || 401 == code || 50217 == code) {
                                        LogUtils.logD("NetWorkMethod", "token失效：" + code + result.getMESSAGE());
                                    } else {
                                        callBack.onErrorMessage(code, message);
                                    }
                                }
                            } else if (data instanceof JsonObject) {
                                JsonObject json = (JsonObject) data;
                                int code;
                                // Upper-case CODE is tried before lower-case code; with neither
                                // present, -1 is used.
                                if (json.get("CODE") != null) {
                                    code = json.get("CODE").getAsInt();
                                } else if (json.get("code") != null) {
                                    code = json.get("code").getAsInt();
                                } else {
                                    code = -1;
                                }
                                if (ApiCode.CODE_OK == code) {
                                    callBack.onNext(data, true);
                                } else {
                                    String errorMsg = ApiException.getErrorMsg(code);
                                    // ApiException's text is used unless it is empty or the
                                    // generic message, then RESULT, then a fixed fallback.
                                    // RESULT's toString is JSON, so a string value keeps its quote
                                    // marks: RESULT "busy" yields "busy" with the quotes.
                                    String message = !TextUtils.isEmpty(errorMsg)
                                            && !"获取信息错误,请稍后再试".equals(errorMsg) ?
                                            ApiException.getErrorMsg(code)
                                            : json.get("RESULT") != null && !TextUtils.isEmpty(json.get("RESULT").toString())
                                            ? json.get("RESULT").toString() : "获取数据失败";

                                    callBack.onErrorMessage(code, message);
                                }
                            } else {
                                callBack.onNext(data, true);
                            }
                            dismissLoadingDialog(BasePresenter.this, isShowLoading);
                        }
                    });
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    //加载dialog
    static void dismissLoadingDialog(BasePresenter basePresenter, boolean isShow) {
        basePresenter.closeLoadingDialogIf(isShow);
    }

    //拿到调用方的类名
    private static String[] getAutoJumpLogInfo() {
        // All three entries stay empty when the stack is too shallow, so the tag then carries no
        // caller details.
        String[] infos = {"", "", ""};
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length < 5) {
            LogUtils.logE("Stack is too shallow!!!");
            return infos;
        }
        // Frame 4 supplies class, method and position, and which method sits there depends on the
        // exact call depth, so calling this from elsewhere reports a different frame. The class
        // name is cut after its last dot.
        infos[0] = stackTrace[4].getClassName().substring(stackTrace[4].getClassName().lastIndexOf(".") + 1);//哪个类
        infos[1] = stackTrace[4].getMethodName() + "()";//哪个方法
        infos[2] = "at(" +  stackTrace[4].getFileName() + ":" + stackTrace[4].getLineNumber() + ")";//哪一行
        return infos;
    }

    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Only alpha is scaled, and the product is truncated: an opaque colour with fraction 0.5
        // gets alpha 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    public void controlPupWindowShow(float alpha, PopupWindow popupWindow, View parent) throws NullPointerException {
        // Custom placement applies on API 24 and above except API 28; older releases and 28 use a
        // plain drop-down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
            if (Build.MANUFACTURER.equals("Xiaomi")) {
                popupWindow.showAsDropDown(parent, 0, 0);
            } else {
                int[] location = new int[2];
                parent.getLocationOnScreen(location);
                // y is the anchor's bottom edge on screen: top at 200 px and height 100 px gives
                // 300.
                int y = location[1] + parent.getHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    // On API 25 and above the popup fills from the anchor's bottom to the screen's
                    // bottom: 1920 - 300 = 1620.
                    popupWindow.setHeight(ScreenUtils.getScreenHeight(getActivity()) - y);
                    if (Build.MODEL.equals("Nokia 7 plus")) {
                        // This model's popup is raised by 30 dp after the height was already
                        // computed from the unshifted y.
                        y -= UiUtils.dip2px(mContext, 30);
                    }
                }
                // The Flyme call is evaluated first, so it runs on every device reaching this
                // line, whatever the model.
                if (StatusBarUtils.FlymeSetStatusBarLightMode(getActivity().getWindow(), true) && Build.MODEL.equals("M6")) {
                    popupWindow.setHeight(ScreenUtils.getScreenHeight(getActivity()) - y);
                }
                popupWindow.showAtLocation(parent, Gravity.RIGHT, 0, y);
            }
        } else {
            popupWindow.showAsDropDown(parent, 0, 0);
        }
        // Dimming applies only for alpha strictly between 0 and 1. The dismiss listener set here
        // replaces any listener the popup had and restores full opacity.
        if (alpha > 0.0f && alpha < 1.0f) {
            setBackgroundAlpha(alpha);//0.0-1.0
            popupWindow.setOnDismissListener(() -> setBackgroundAlpha(1f));
        }
    }

    /**
     * Values outside 0..1 are ignored; a context that is not an RxAppCompatActivity throws the
     * declared NullPointerException.
     */
    public void setBackgroundAlpha(float bgAlpha) throws NullPointerException {
        if (!(bgAlpha < 0.0f) && !(bgAlpha > 1.0f)) {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            layoutParams.alpha = bgAlpha;
            // Full opacity clears the dim flag; any lower value sets it, so what lies behind the
            // window is dimmed too.
            if (bgAlpha == 1.0f) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            getActivity().getWindow().setAttributes(layoutParams);
        }

    }


    public void setTextSpanString(TextView textView, String text, int start, int length, int color){
        SpannableString spannableString = new SpannableString(text);
        // Colours characters start through start+length-1: text "Total: 42" with start 7 and
        // length 2 colours "42". A range past the end of the text throws.
        spannableString.setSpan(new ForegroundColorSpan(color), start, start + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }
}
