package account

import uk.co.alviro.creditcard.core.model.data.PaymentsType

/** One amount the customer may pay, and which kind it is. */
data class PaymentsAmount(val amount: Double, val type: PaymentsType)

/** The amounts the customer may pay and the date the next payment is due. */
data class PaymentsDataModel(val dueDate: String, val amounts: List<PaymentsAmount>)
