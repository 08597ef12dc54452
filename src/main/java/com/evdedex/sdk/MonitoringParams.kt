package com.evdedex.sdk

import org.json.JSONArray

/**
 * What the host app tells monitoring about the visit: the page, its entry points and the
 * engagement attributes (SDEs); any of them may be null.
 */
class MonitoringParams(val pageId: String?, val entryPoints: JSONArray?, val engagementAttributes: JSONArray?) {
    override fun toString(): String = "MonitoringParams(pageId=$pageId, entryPoints=$entryPoints, engagementAttributes=$engagementAttributes)"
}
