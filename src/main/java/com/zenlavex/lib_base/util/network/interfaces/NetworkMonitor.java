/*
 * Marks a method, or a Kotlin function or property accessor, with a set of network states; runtime
 * retention keeps the annotation readable by reflection.
 */
package com.zenlavex.lib_base.util.network.interfaces;

import com.zenlavex.lib_base.util.network.enums.NetworkState;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * 注册网络监听
 */
@Target({ElementType.METHOD,})
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER})
public @interface NetworkMonitor{
    // Filter of states carried by the annotation; when omitted it holds all three NetworkState
    // values.
    NetworkState[] monitorFilter() default {NetworkState.CELLULAR,NetworkState.WIFI,NetworkState.NONE};
}
