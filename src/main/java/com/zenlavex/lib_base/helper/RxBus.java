/*
 * A process-wide event bus on a serialized PublishSubject: post pushes any object to the current
 * subscribers, and toObservable filters by class, moves delivery to the main thread and ends the
 * stream when the given LifecycleOwner is destroyed. Subscribers see only events posted after they
 * subscribe.
 */
package com.zenlavex.lib_base.helper;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：post 发出事件，toObservable 按类型订阅，事件在主线程送达，owner 销毁时订阅自动结束
 */
public final class RxBus {

    private static volatile RxBus sInstance;

    /**
     * toSerialized lets post be called from several threads at once; an event posted with no
     * subscriber is dropped.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    /**
     * 须在主线程调用（要向 owner 的 Lifecycle 注册）
     */
    public <T> Observable<T> toObservable(LifecycleOwner owner, Class<T> eventType) {
        // ofType also passes subclasses of eventType, e.g. subscribing to Object receives every
        // event.
        return mBus.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroyed(owner));
    }

    /**
     * owner 到达 ON_DESTROY 时发出一次；已销毁的 owner 立即发出
     */
    private static Observable<Lifecycle.Event> destroyed(LifecycleOwner owner) {
        return Observable.create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            // An owner already destroyed ends the stream at once, so a late subscription doesn't
            // stay open.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            // Runs when the takeUntil subscription ends, by destroy, completion or dispose;
            // Lifecycle observers must be changed on the main thread, so a removal from another
            // thread is posted there.
            emitter.setCancellable(() -> {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    lifecycle.removeObserver(observer);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> lifecycle.removeObserver(observer));
                }
            });
        });
    }
}
