/*
 * Calls a possibly non-public method by name through reflection, and lets every reflective
 * exception reach the caller.
 */
package com.zenlavex.lib_base.util;

import java.lang.reflect.Method;

/**
 * 反射调用
 */
public final class ReflectionUtil {

    private ReflectionUtil() {
    }

    /**
     * 调用 className 中声明的方法（可为隐藏方法）
     */
    public static Object invokeMethod(Object target, String className, String methodName,
                                      Class<?>[] parameterTypes, Object... args) throws Exception {
        // getDeclaredMethod finds only methods declared by className itself, not inherited ones;
        // target may be null for a static method.
        Method method = Class.forName(className).getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
