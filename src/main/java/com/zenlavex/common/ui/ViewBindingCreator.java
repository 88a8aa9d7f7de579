/*
 * Creates a ViewBinding by reflection from the Binding class named as a type argument of a page's
 * generic superclass. The first overload calls the binding's static inflate(LayoutInflater) for
 * activities. The second calls inflate(LayoutInflater, ViewGroup, boolean) for fragments. When the
 * superclass is not generic, each overload moves one level up while the superclass name ends in
 * Activity or Fragment respectively, and it returns null when nothing matches or reflection fails.
 */
package com.zenlavex.common.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenlavex.lib_base.util.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * className：ViewBindingCreator
 */
public class ViewBindingCreator {

    public static <VB extends ViewBinding> VB createViewBinding(Class cls, LayoutInflater inflater) {
        Type type = cls.getGenericSuperclass();
        LogUtils.logD("viewBinding----type:" + type.getTypeName());
        if (type instanceof ParameterizedType) {
            try {
                final Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                for (Type actualTypeArgument : actualTypeArguments) {
                    // The first type argument whose name ends in Binding wins; e.g. for a
                    // superclass Base<MainPresenter, ActivityMainBinding> the second argument is
                    // inflated.
                    if (actualTypeArgument.getTypeName().endsWith("Binding")) {
                        //noinspection unchecked
                        Method m = ((Class<?>) actualTypeArgument).getMethod("inflate", LayoutInflater.class);
                        return (VB) m.invoke(null, inflater);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logD("viewBinding-------" + e.getMessage());
            }

        } else if (type.getTypeName().endsWith("Activity")) {
            LogUtils.logD("viewBinding----type2:" + cls.getSuperclass());
            return createViewBinding(cls.getSuperclass(), inflater);
        }
        return null;
    }


    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB createViewBinding(Class cls, LayoutInflater inflater, ViewGroup container) {
        Type type = cls.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            try {
                final Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                for (Type actualTypeArgument : actualTypeArguments) {
                    if (actualTypeArgument.getTypeName().endsWith("Binding")) {
                        Method inflate = ((Class<?>) actualTypeArgument).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        // attachToParent is false, so the view gets the container's layout params
                        // but is not added to it.
                        return (VB) inflate.invoke(null, inflater, container, false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logD("viewBinding-------" + e.getMessage());
            }
        } else if (type.getTypeName().endsWith("Fragment")) {
            LogUtils.logD("viewBinding----type2:" + cls.getSuperclass());
            return createViewBinding(cls.getSuperclass(), inflater, container);
        }
        return null;
    }

}
