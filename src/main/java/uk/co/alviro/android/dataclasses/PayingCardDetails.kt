package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Details of the card used to make a payment.
 *
 */
@JsonClass(generateAdapter = true)
data class PayingCardDetails(

        /**
         * The token of the card.
         */
        val token: String?,

        /**
         * The card used to pay.
         */
        val payingCard: String?,

        /**
         * Whether the card details are saved against the account.
         */
        val saveCard: Boolean,

        /**
         * The expiry year of the users card.
         */
        val expiryYear: String,

        /**
         * The expiry month of the users card.
         */
        val expiryMonth: String,

        /**
         * Used to describe if the card need to be the default card for the account.
         */
        val defaultCard: Boolean,

        /**
         * The security number of the card.
         */
        val CVV: String
)
