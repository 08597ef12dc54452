/*
 * Request body with a cap amount, a cap type and an alert type.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetSpendCapRequest (
    var capAmount: Int,
    var typeOfCap: String,
    val typeofAlert: Int
    )
