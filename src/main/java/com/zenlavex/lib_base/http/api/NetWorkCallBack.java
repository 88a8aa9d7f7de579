package com.zenlavex.lib_base.http.api;

import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调，由 BasePresenter.parse 调用：CODE 为 200 时走 onNext，其它 CODE 走 onErrorMessage，
 * 请求本身失败（网络、解析）走 onError。除 onNext 外均为空实现，按需重写。
 */
public abstract class NetWorkCallBack<T> {

    /**
     * @param data      响应数据
     * @param isSuccess parse 只在成功时调用，恒为 true
     */
    public abstract void onNext(T data, boolean isSuccess);

    public void onErrorMessage(int code, String message) {
    }

    public void onError(Throwable e) {
    }

    public void onSubscribe(Disposable d) {
    }

    public void onComplete() {
    }
}
