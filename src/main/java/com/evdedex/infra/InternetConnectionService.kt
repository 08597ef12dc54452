package com.evdedex.infra

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import monitoring.AppContextHolder

/**
 * Tells whether the device has a usable network connection.
 */
object InternetConnectionService {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context = Infra.instance.applicationContext ?: AppContextHolder.applicationContext ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
