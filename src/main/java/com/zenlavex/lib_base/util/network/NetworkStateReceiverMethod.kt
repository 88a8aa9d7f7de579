package com.zenlavex.lib_base.util.network

import com.zenlavex.lib_base.util.network.enums.NetworkState
import java.lang.reflect.Method

/**
 * 用于保存注册监听网络的对象信息
 *
 * @property any 注册监听网络的对象
 * @property method 注册监听网络的方法对象
 * @property monitorFilter 注解定义的过滤信息
 */
internal class NetworkStateReceiverMethod(var any: Any? = null, var method: Method? = null, var monitorFilter: Array<NetworkState>? = null)
