/*
 * Reply body saying whether a card was reissued after the report.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LostAndStolenReportReply (
    val cardReissued: Boolean) {
}
