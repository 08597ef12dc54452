package com.evdedex.monitoring.sdk.callbacks

import app.monitoring.MonitoringCallback
import com.evdedex.monitoring.sdk.responses.LPSdeResponse

/**
 * Gets the outcome of reporting engagement attributes.
 */
interface SdeCallback : MonitoringCallback<LPSdeResponse, Exception>
