/*
 * Holds a payment session's details and derives two flags from its status and its save-card
 * result.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponseData(
    val sessionId: String,
    val pspSessionId: String,
    val pspSessionSecret: String,
    val status: AuthStatus,
    val paymentReference: String,
    val saveCardResult: SaveCardResult,
    val scheme: Scheme
) {
    /**
     * True only for ThreeDSAuthentication; every other AuthStatus gives false.
     */
    val is3DSAuthenticationRequired: Boolean
        get() = status == AuthStatus.ThreeDSAuthentication

    val isCardSaved: Boolean
        get() = saveCardResult == SaveCardResult.CARD_SAVED
}
