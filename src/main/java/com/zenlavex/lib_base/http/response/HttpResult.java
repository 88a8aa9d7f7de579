package com.zenlavex.lib_base.http.response;

import android.content.Context;

import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.http.exception.ExceptionHandle;
import com.zenlavex.lib_base.http.exception.NetworkError;

/**
 * 网络请求返回结果基类
 *
 */

public class HttpResult<T> {
    public int CODE;
    public String MESSAGE;
    public T RESULT;

    public int getCode() {
        return CODE;
    }

    public void setCode(int CODE) {
        this.CODE = CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public T getResult() {
        return RESULT;
    }

    public void setResult(T RESULT) {
        this.RESULT = RESULT;
    }

    /**
     * Only CODE 200 counts as success. Any other code goes to NetworkError with MESSAGE, which
     * only logs it, and false is returned, so the caller reports the failure itself.
     */
    public boolean isOk(Context mContext) {
        if (CODE == ApiCode.CODE_OK) {
            return true;
        } else {
            NetworkError.error(mContext, new ExceptionHandle.ServerException(CODE, MESSAGE));
            return false;
        }
    }
}
