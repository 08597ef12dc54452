package account

import uk.co.alviro.android.dataclasses.OpaquePaymentCard

/** The card's opaque payment data, as a wallet needs it to add the card. */
class PaymentCardHolder(val paymentCard: OpaquePaymentCard)
