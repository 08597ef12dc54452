package account

import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum

/** Where a payment the customer made has got to. */
data class PaymentStatus(
    val paymentId: String,
    val status: PaymentStatusEnum,
    val paymentReference: String,
    val paymentDate: String,
    val amount: Double,
)
