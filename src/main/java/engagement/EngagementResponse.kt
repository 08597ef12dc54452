package engagement

import model.CsdsResult
import monitoring.engagement.EngagementDetails
import org.json.JSONObject

/**
 * The engagement monitoring offers for a visit: its activities (campaigns), name and context, and
 * the monitoring session the visit belongs to.
 */
class EngagementResponse(
    val engagementActivities: List<EngagementDetails>?,
    val engagementName: String?,
    val engagementContextId: String?,
    val sessionId: String?,
    val visitorId: String?,
) : CsdsResult() {

    /** The same list under the name the SDK's tasks read. */
    val engagementDetailsList: List<EngagementDetails>?
        get() = engagementActivities

    override fun toString(): String =
        "EngagementResponse(activities=${engagementActivities?.size ?: 0}, name=$engagementName, contextId=$engagementContextId)"

    companion object {
        /** Reads the body of an engagement response; a missing "engagementActivities" gives null. */
        @JvmStatic
        fun fromJson(json: JSONObject): EngagementResponse {
            val array = json.optJSONArray("engagementActivities")
            val activities = array?.let {
                (0 until it.length()).map { i ->
                    val activity = it.getJSONObject(i)
                    EngagementDetails(
                        activity.getString("campaignId"),
                        activity.getString("engagementActivityId"),
                        activity.optString("engagementAttribute").ifEmpty { null },
                        activity.optString("connectorId").ifEmpty { null },
                    )
                }
            }
            return EngagementResponse(
                activities,
                json.optString("engagementName").ifEmpty { null },
                json.optString("engagementContextId").ifEmpty { null },
                json.optString("sessionId").ifEmpty { null },
                json.optString("visitorId").ifEmpty { null },
            )
        }
    }
}
