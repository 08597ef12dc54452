/*
 * Checks the active network through the Infra context, or AppContextHolder's context if Infra has
 * none. It answers false when neither context exists or no ConnectivityManager is returned.
 */
package com.evdedex.infra

import android.content.Context
import android.net.ConnectivityManager
import monitoring.AppContextHolder

/**
 * Tells whether the device has a usable network connection.
 */
object InternetConnectionService {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val context = Infra.instance.applicationContext ?: AppContextHolder.applicationContext ?: return false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
