package com.evdedex.sdk.callbacks

import app.monitoring.MonitoringCallback
import engagement.EngagementResponse

/**
 * Gets the engagement monitoring found for the visit, or why it failed.
 */
interface EngagementCallback : MonitoringCallback<EngagementResponse, Exception>
