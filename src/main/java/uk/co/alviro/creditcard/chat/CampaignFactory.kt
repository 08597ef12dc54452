/*
 * Turns an engagement response into a CampaignInfo built from its first engagement activity plus
 * the response's engagement name and context id. It returns null when there are no activities or
 * when CampaignInfo rejects its arguments. The numeric ids arrive as strings and are parsed here.
 */
package uk.co.alviro.creditcard.chat

import com.evdedex.infra.BadArgumentException
import com.evdedex.infra.CampaignInfo
import engagement.EngagementResponse
import app.logging.MultiLogger
import reporting.ErrorReporting

class CampaignFactory(
    private val engagementResponse: EngagementResponse,
    private val errorReporting: ErrorReporting
) {
    fun build(): CampaignInfo? {
        val engagementActivities = engagementResponse.engagementActivities

        // A null list and an empty list both give null. Only the first activity is read, and any
        // later ones are ignored.
        return if (!engagementActivities.isNullOrEmpty()) {
            val campaignIdString = engagementActivities.first().campaignId
            val engagementActivityIdString = engagementActivities.first().engagementActivityId
            val engagementAttribute = engagementActivities.first().engagementAttribute
            val engagementName = engagementResponse.engagementName
            val engagementContextId = engagementResponse.engagementContextId

            // A string that is not a Long, such as "12a", is reported and replaced by 0, so
            // building goes on with that id.
            val campaignId: Long = try {
                campaignIdString.toLong()
            } catch (error: Exception) {
                errorReporting.report(error)
                0L
            }
            val engagementActivityId: Long = try {
                engagementActivityIdString.toLong()
            } catch (error: Exception) {
                errorReporting.report(error)
                0L
            }

            try {
                CampaignInfo(
                    campaignId,
                    engagementActivityId,
                    engagementAttribute,
                    engagementName,
                    engagementContextId
                )
            } catch (error: BadArgumentException) {
                MultiLogger.error("Error Creating Evdedex Campaign : " + error.localizedMessage)
                null
            }
        } else {
            null
        }
    }
}
