/*
 * Reports a payment failure under code -1154, with the reason passed in as msg. The companion
 * holds named four-digit string codes.
 */
package uk.co.alviro.creditcard.core

class MakePaymentException(msg: String?) : NewDayException(code = -1154, msg = msg) {
    companion object {
        const val INVALID_CARD: String = "0002"
        const val INVALID_AMOUNT: String = "0003"
        const val DECLINED_DAILY_LIMIT: String = "0004"
        const val DECLINED_MONTHLY_LIMIT: String = "0005"
        const val DECLINED_ADDRESS: String = "0006"
        const val PAYMENT_SUCCESS_CARD_FAILED: String = "0009"
        const val DECLINED_3DS_STATUS: String = "0010"
        const val DECLINED_3DS_CANCELLED: String = "0011"
        const val DECLINED_3DS_PROCESS: String = "0012"
        const val DECLINED_PAYMENT = "0013"
        /**
         * The constants are not in numeric order: 0001 and 9999 are declared last, and 0007 and
         * 0008 have no constant.
         */
        const val ACCOUNT_REQUIRED = "0001"
        const val GENERIC = "9999"
    }
}
