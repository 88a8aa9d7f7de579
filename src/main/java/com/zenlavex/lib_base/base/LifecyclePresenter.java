/*
 * Empty bodies for seven lifecycle methods of IPresenter, so a presenter subclass overrides only
 * the events it handles; onAny receives the event together with the owner, letting one override
 * handle several transitions.
 */
package com.zenlavex.lib_base.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * IPresenter 的空实现：页面把 presenter 加为自己 Lifecycle 的观察者后，这些方法随页面生命周期调用，子类按需重写
 */
public abstract class LifecyclePresenter implements IPresenter {

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onAny(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
    }
}
