/*
 * The contract of the monitoring module. The identities and params may be null, while each call's
 * outcome goes to the given callback.
 */
package com.evdedex.monitoring

import android.content.Context
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback

/**
 * The monitoring module's calls: ask for an engagement, report engagement attributes, log out.
 */
interface IMonitoring {
    fun isInitialized(): Boolean

    /**
     * Returns a Boolean that callers read as the outcome of the logout.
     */
    fun logout(context: Context): Boolean

    fun getEngagement(context: Context, identities: MutableList<LPMonitoringIdentity>?, sessionDataEnricher: MonitoringParams?, callback: EngagementCallback)

    fun sendSde(context: Context, identities: MutableList<LPMonitoringIdentity>?, sessionDataEnricher: MonitoringParams?, callback: SdeCallback)
}
