/*
 * The public entry point. Each call is passed unchanged to AppContextHolder, which runs it.
 */
package com.evdedex.monitoring.sdk.api

import android.content.Context
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback
import monitoring.AppContextHolder

/**
 * The monitoring module's public calls, run by the process-wide monitoring holder.
 */
object EvdedexMonitoring {
    @JvmStatic
    fun getEngagement(context: Context, identities: MutableList<LPMonitoringIdentity>?, params: MonitoringParams?, callback: EngagementCallback) =
        AppContextHolder.getEngagement(context, identities, params, callback)

    @JvmStatic
    fun sendSde(context: Context, identities: MutableList<LPMonitoringIdentity>?, params: MonitoringParams?, callback: SdeCallback) =
        AppContextHolder.sendSde(context, identities, params, callback)
}
