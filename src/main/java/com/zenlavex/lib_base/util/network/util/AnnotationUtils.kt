/*
 * Scans an object's own declared methods for network listeners. Each method that takes exactly one
 * NetworkState parameter and carries the NetworkMonitor annotation is wrapped, with the object and
 * the annotation's filter array, in a NetworkStateReceiverMethod.
 */
package com.zenlavex.lib_base.util.network.util

import com.zenlavex.lib_base.util.network.NetworkStateReceiverMethod
import com.zenlavex.lib_base.util.network.enums.NetworkState
import com.zenlavex.lib_base.util.network.interfaces.NetworkMonitor

object AnnotationUtils {

    /**
     * 探测注解了 NetworkMonitor 方法的类
     *
     * @param any 需要探测的类
     * @return 找到的监听方法列表
     */
    internal fun findAnnotationMethod(any: Any): ArrayList<NetworkStateReceiverMethod> {
        val list: ArrayList<NetworkStateReceiverMethod> = ArrayList()
        val methods = any.javaClass.declaredMethods
        for (method in methods) {
            val type = method.parameterTypes
            // The parameter is matched by class name. Inherited methods are never seen, because
            // declaredMethods covers only the object's own class.
            if (1 == type.size && type[0].name == NetworkState::class.java.name) {
                for (annotation in method.annotations) {
                    if (annotation.annotationClass == NetworkMonitor::class) {
                        val annotationMethod = method.getAnnotation(
                            NetworkMonitor::class.java
                        )
                        val filter = annotationMethod?.monitorFilter
                        list.add(NetworkStateReceiverMethod(any, method, filter))
                    }
                }
            }
        }
        return list
    }
}
