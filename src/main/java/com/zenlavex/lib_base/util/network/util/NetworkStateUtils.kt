/*
 * Classifies the device's current connection. getNetworkState reduces it to WIFI, CELLULAR or
 * NONE, getDataNetworkType resolves a finer NetworkType, and hasNetworkCapability reports whether
 * the active network is validated for internet use. Each entry point reads ConnectivityManager
 * transports on newer API levels and falls back to the deprecated activeNetworkInfo type on older
 * ones. For cellular links, mapNetworkType turns the TelephonyManager data network type into a
 * generation. For LTE it asks getServiceStateType, which reads the default data subscription's
 * ServiceState through reflection and checks its text for 5G NSA markers. Failures are printed and
 * replaced by a default value.
 */
package com.zenlavex.lib_base.util.network.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import com.zenlavex.lib_base.util.LogUtils
import com.zenlavex.lib_base.util.ReflectionUtil
import com.zenlavex.lib_base.util.network.enums.NetworkState

/**
 * 用来判断网络状态
 */
object NetworkStateUtils {
    /**
     * This is the result of getDataNetworkType. UNKNOWN means a cellular link exists but its
     * generation could not be resolved; NONE means there is no active network, no capabilities, or
     * a transport that is not recognised.
     */
    enum class NetworkType(val typeCode: Int, val aliasName: String) {
        NETWORK_ETHERNET(0, "以太网"),
        NETWORK_WIFI(1, "WIFI"),
        NETWORK_2G(2, "2G"),
        NETWORK_3G(3, "3G"),
        NETWORK_4G(4, "4G"),
        NETWORK_5G(5, "5G"),
        NETWORK_UNKNOWN(-1, "未知网络"),
        NETWORK_NONE(-2, "没有网络")
    }

    /**
     * Returns NR when the default data subscription's ServiceState text shows a 5G NSA state,
     * otherwise the caller's defaultType. Any Throwable, including reflection or security
     * failures, also yields defaultType.
     */
    @SuppressLint("MissingPermission")
    private fun getServiceStateType(context: Context, defaultType: Int): Int {
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val dataSubId = getDefaultDataSubscriptionId()
            var serviceState: ServiceState? = null
            // Below Android 7.0 the subscription id is invalid, so the reflective lookup is
            // skipped and defaultType is returned.
            if (dataSubId != -1) {
                val result: Any =
                    ReflectionUtil.invokeMethod(tm, "android.telephony.TelephonyManager", "getServiceStateForSubscriber",
                        arrayOf<Class<*>>(Int::class.java), dataSubId)
                // A result of any other type becomes null instead of throwing, which leads to the
                // defaultType return below.
                serviceState = result as? ServiceState
            }
            if (null == serviceState) {
                return defaultType
            }
            // The NSA check works on the string form of ServiceState, so it depends on the field
            // names that toString prints.
            val info = serviceState.toString()
            if (is5GNsaState(info)) {
                return TelephonyManager.NETWORK_TYPE_NR
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return defaultType
    }

    /**
     * Maps a TelephonyManager network type code to a generation. Codes that are not listed become
     * NETWORK_UNKNOWN.
     */
    private fun mapNetworkType(context: Context, type: Int): NetworkType {
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS -> NetworkType.NETWORK_2G // 2G
            TelephonyManager.NETWORK_TYPE_GSM -> NetworkType.NETWORK_2G // 2G
            TelephonyManager.NETWORK_TYPE_EDGE -> NetworkType.NETWORK_2G // 2G
            TelephonyManager.NETWORK_TYPE_CDMA -> NetworkType.NETWORK_2G // 2G
            TelephonyManager.NETWORK_TYPE_1xRTT -> NetworkType.NETWORK_2G // 2G
            TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.NETWORK_2G // 2G
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_EVDO_0 -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_UMTS -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_EVDO_A -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_EVDO_B -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_HSDPA -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_HSUPA -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_HSPA -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.NETWORK_3G // 3G
            TelephonyManager.NETWORK_TYPE_EHRPD -> NetworkType.NETWORK_3G // 3G
            // LTE is upgraded to 5G only when getServiceStateType reports NR. LTE is passed as the
            // default, so any failure keeps the result at 4G. Example: ServiceState text
            // containing both nrState and nsaState=2 gives NETWORK_5G.
            TelephonyManager.NETWORK_TYPE_LTE -> if (TelephonyManager.NETWORK_TYPE_NR == getServiceStateType(context, type)) {
                NetworkType.NETWORK_5G // 5G
            } else {
                NetworkType.NETWORK_4G
            }
            // IWLAN 算作 4G
            TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkType.NETWORK_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.NETWORK_5G
            else -> NetworkType.NETWORK_UNKNOWN
        }
    }

    /**
     * 获取默认数据流量卡的订阅 ID
     * @return Android 7.0 以下返回 [SubscriptionManager.INVALID_SUBSCRIPTION_ID]
     */
    private fun getDefaultDataSubscriptionId(): Int {
        // SubscriptionManager.getDefaultDataSubscriptionId exists only from API 24, hence the
        // version guard.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SubscriptionManager.getDefaultDataSubscriptionId()
        } else SubscriptionManager.INVALID_SUBSCRIPTION_ID
    }

    /**
     * 判断当前是否是5G 非独立组网的连接状态
     *
     * @param info 5G服务状态信息 通过 [serviceState.toString()]获得
     * @return 是否为 5G NSA 连接状态
     */
    private fun is5GNsaState(info: String): Boolean {
        LogUtils.log("5G 服务状态信息:\n${info}")
        // Both substrings must appear; empty text or text lacking either marker returns false. The
        // full text is logged on every call.
        return !TextUtils.isEmpty(info) && info.contains("nrState") && info.contains("nsaState=2")
    }

    /**
     * 获取手机网络连接类型
     * @return [NetworkType]
     */
    @JvmStatic
    fun getDataNetworkType(context: Context?): NetworkType {
        // This stays null on API 24 and above, because that branch always returns; only the legacy
        // branch assigns it.
        var networkTypeCode: Int? = null
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // No active network, or no capabilities for it, both count as NETWORK_NONE.
            val activeNetwork = manager?.activeNetwork ?: return NetworkType.NETWORK_NONE
            val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return NetworkType.NETWORK_NONE
            // Order matters. A network with several transports reports the first match, so Wi-Fi
            // wins over Ethernet, and Ethernet over cellular.
            return when {
                // 按网络传输类型判断当前网络
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    NetworkType.NETWORK_WIFI
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    NetworkType.NETWORK_ETHERNET
                }
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // Cellular detail needs TelephonyManager. If it cannot be obtained, the link
                    // counts as NETWORK_UNKNOWN.
                    val tm = (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
                        ?: return NetworkType.NETWORK_UNKNOWN
                    if (context == null) {
                        NetworkType.NETWORK_UNKNOWN
                    } else {
                        // Reading dataNetworkType requires READ_PHONE_STATE. Without that grant
                        // the generation is reported as unknown and dataNetworkType is not read.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            mapNetworkType(context, tm.dataNetworkType)
                        } else {
                            NetworkType.NETWORK_UNKNOWN
                        }
                    }
                }
                else -> NetworkType.NETWORK_NONE
            }
        } else {
            @Suppress("DEPRECATION")
            networkTypeCode = manager?.activeNetworkInfo?.type
        }
        // Any TYPE_MOBILE connection reports NETWORK_4G without checking its subtype. A null code,
        // from a null context or no active network, falls to NETWORK_NONE.
        return when (networkTypeCode) {
            ConnectivityManager.TYPE_MOBILE -> NetworkType.NETWORK_4G
            ConnectivityManager.TYPE_WIFI -> NetworkType.NETWORK_WIFI
            else -> NetworkType.NETWORK_NONE
        }
    }

    /**
     * 获取当前网络连接状体
     * @param context Context
     * @return 当前网络连接状体的值 [NetworkState]
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun getNetworkState(context: Context?): NetworkState {
        var networkTypeCode: Int? = null
        try {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // The transport check starts at API 23 here, one level below the API 24 cutoff in
            // getDataNetworkType.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = manager?.activeNetwork ?: return NetworkState.NONE
                val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return NetworkState.NONE
                // Wi-Fi is checked first. Ethernet or any other transport reports NONE here,
                // unlike getDataNetworkType, which reports Ethernet separately.
                return when {
                    // 按网络传输类型判断当前网络
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                    else -> NetworkState.NONE
                }
            } else {
                @Suppress("DEPRECATION")
                networkTypeCode = manager?.activeNetworkInfo?.type
            }
            return when (networkTypeCode) {
                ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
                ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                else -> NetworkState.NONE
            }
        } catch (e: Exception) {
            // Exceptions from the system service are printed, and the method reports NONE.
            e.printStackTrace()
        }
        return NetworkState.NONE
    }

    /**
     * 判断当前网络是否具备联网能力
     * @param context
     * @return
     */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun hasNetworkCapability(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = manager?.activeNetwork ?: return false
                val capabilities = manager.getNetworkCapabilities(activeNetwork) ?: return false
                // Both capabilities are required: INTERNET says the network claims internet
                // access, and VALIDATED says the system has confirmed that access works.
                return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                @Suppress("DEPRECATION")
                return manager?.activeNetworkInfo?.run {
                    // This return exits hasNetworkCapability directly from inside run. A null
                    // manager or a null activeNetworkInfo reaches the elvis operator and returns
                    // false.
                    return isAvailable && isConnected
                } ?: return false
            }
        } catch (e: java.lang.Exception) {
            // Any exception counts as no capability.
            e.printStackTrace()
        }
        return false

    }


    /**
     * 指定网络的状态信息
     *
     * @param context [Context]
     * @param network 需要查询的网络
     * @return [NetworkState]
     */
    @SuppressLint("MissingPermission")
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    internal fun getNetworkState(context: Context?, network: Network?): NetworkState {
        var networkTypeCode: Int? = null
        try {
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Only on API 23 and above is the given network inspected. Older devices ignore the
            // network argument and describe the active network instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Null capabilities, which ConnectivityManager returns for a network it does not
                // know, yield NONE.
                val capabilities = manager?.getNetworkCapabilities(network) ?: return NetworkState.NONE
                return when {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.WIFI
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CELLULAR
                    else -> NetworkState.NONE
                }
            } else {
                @Suppress("DEPRECATION")
                networkTypeCode = manager?.activeNetworkInfo?.type
            }
            return when (networkTypeCode) {
                ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
                ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
                else -> NetworkState.NONE
            }
        } catch (e: Exception) {
            // Failures are printed and reported as NONE, the same result as no connection.
            e.printStackTrace()
        }
        return NetworkState.NONE
    }
}
