package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * An amount that can be paid online.
 *
 */
@JsonClass(generateAdapter = true)
data class PayOnlineAmount(

        /**
         *  The amount the user will have to pay.
         */
        val amount: Double,

        /**
         *  The kind of amount being paid.
         */
        val amountType: String
)
