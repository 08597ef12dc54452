package com.evdedex.monitoring.sdk.responses

import model.CsdsResult

/**
 * Answer to a reported set of engagement attributes: the monitoring session and visitor they were
 * recorded for.
 */
class LPSdeResponse(val sessionId: String?, val visitorId: String?) : CsdsResult() {
    override fun toString(): String = "LPSdeResponse(sessionId=$sessionId, visitorId=$visitorId)"
}
