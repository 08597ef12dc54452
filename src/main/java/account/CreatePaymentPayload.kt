/*
 * Pairs a payment amount, held as text, with its currency.
 */
package account

data class CreatePaymentPayload(
        val amount: String,
        val currency: String
)
