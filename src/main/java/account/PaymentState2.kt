/*
 * Holds a payment state name, an optional amount and whether it is enabled.
 */
package account

class PaymentState2(
        val state: String,
        label: String?,
        val amount: Float?,
        val isEnabled: Boolean
)
