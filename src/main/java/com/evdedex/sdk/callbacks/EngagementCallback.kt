package com.evdedex.sdk.callbacks

import app.monitoring.MonitoringResultCallback

/**
 * Gets the engagement monitoring found for the visit, or why it failed (the SDK's Java callers name
 * it MonitoringResultCallback).
 */
typealias EngagementCallback = MonitoringResultCallback
