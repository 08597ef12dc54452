/*
 * Holds everything the card payment flow needs to draw its screens in one immutable value: the
 * current step, the kind of error, each balance option as a number, a display string and a shown
 * flag, the typed card fields with their check and invalid flags, the payment result details, and
 * the error screen's icon, texts and button visibility. Every property has a default, so the
 * no-argument constructor gives a fresh state in INITIALISATION, with no error and no amount
 * chosen.
 */
package uk.co.alviro.creditcard.payments.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * As a data class it compares equal by all of its properties and offers copy(), so a new state can
 * be made by changing only a few properties of the old one. The resource properties typed Int hold
 * string or drawable ids. They default to 0, or to null for the error screen's icon, title and
 * body.
 */
data class PaymentsScreenState(
    val screenState: ScreenState = ScreenState.INITIALISATION,
    val errorState: ErrorState = ErrorState.NONE,
    val brandName: String = "",
    val fasterPaymentsAvailable: Boolean = false,
    val isAmountPrepopulated: Boolean = false,
    val dueDate: String = "",
    val currentBalance: Double = 0.0,
    val currentBalanceStr: String = "",
    val currentBalanceShown: Boolean = false,
    val statementBalance: Double = 0.0,
    val statementBalanceStr: String = "",
    val statementBalanceShown: Boolean = false,
    val boostedPayment: Double = 0.0,
    val boostedPaymentStr: String = "",
    val boostedPaymentShown: Boolean = false,
    val paymentRequested: Double = 0.0,
    val paymentRequestedStr: String = "",
    val paymentRequestedShown: Boolean = false,
    val delta: String = "",
    val optionSelected: SelectAmountOptionSelected = SelectAmountOptionSelected.NOTHING,
    val isInPD36: Boolean = false,
    val hasPromoPlan: Boolean = false,
    val hasBnpl: Boolean = false,
    @StringRes val statementBalanceBody: Int = 0,
    @StringRes val currentBalanceBody: Int = 0,
    @StringRes val paymentRequestedBody: Int = 0,
    val learnMoreDialogShowing: Boolean = false,
    val cardNo: String = "",
    val expiryDate: String = "",
    val cvv: String = "",
    val cardNoCheckVisible: Boolean = false,
    val cardNoInvalid: Boolean = false,
    val expiryCheckVisible: Boolean = false,
    val expiryInvalid: Boolean = false,
    val cvvCheckVisible: Boolean = false,
    val cvvInvalid: Boolean = false,
    val hasCardDetailsMultipleErrors: Boolean = false,
    val cardDetailsContinueButtonEnabled: Boolean = false,
    val cardNoObfuscated: String = "",
    val paymentAmount: Double = 0.0,
    val paymentAmountStr: String = "",
    val paymentDate: String = "",
    val paymentReference: String = "",
    val isCardSaved: Boolean = false,
    val paymentScheme: String = "",
    val is3DSAuthenticationRequired: Boolean = false,
    val sessionId: String = "",
    val pspSessionId: String = "",
    val pspSecret: String = "",
    val isPaymentResultLoading: Boolean = false,
    val otherAmount: Double = 0.0,
    val otherAmountStr: String = "",
    val defaultMinAmount: Double = 0.0,
    val defaultMinAmountStr: String = "",
    @StringRes val warningDialogBody: Int = 0,
    val showMinimumAmountWarningDialog: Boolean = false,
    val showCurrentBalanceErrorMessage: Boolean = false,
    val otherAmountContinueButtonEnabled: Boolean = false,
    val hasInitialisationFailed: Boolean = false,
    @DrawableRes val errorIcon: Int? = null,
    @StringRes val errorTitle: Int? = null,
    @StringRes val errorBody: Int? = null,
    val tryAgainButtonVisible: Boolean = true,
    val payOnlineButtonVisible: Boolean = true,
    val skipForNowButtonVisible: Boolean = true,
    val okButtonVisible: Boolean = false,
    val transferDetailsVisible: Boolean = false,
) {
    // Names the step the flow is on, held in screenState, whose default is INITIALISATION.
    enum class ScreenState {
        INITIALISATION,
        SELECT_AMOUNT_SCREEN,
        CARD_DETAILS,
        CONFIRM_PAYMENT,
        SUCCESS_SCREEN,
        ERROR_SCREEN,
        OTHER_AMOUNT_SCREEN,
        EXIT,
        EXIT_TO_AS
    }

    // Names the kind of failure held in errorState. NONE is the default.
    enum class ErrorState {
        NONE,
        TRY_AGAIN,
        INVALID_CARD,
        GENERIC_DECLINE,
        DAILY_OR_MONTHLY_LIMIT,
        INVALID_ADDRESS,
        CARD_ISSUER_DECLINE
    }

    // Names the amount choice held in optionSelected. NOTHING is the default until a choice is
    // set, and CURRENT_BALANCE through PAYMENT_REQUESTED share their names with the matching
    // property groups above.
    enum class SelectAmountOptionSelected {
        NOTHING,
        CURRENT_BALANCE,
        STATEMENT_BALANCE,
        BOOSTED_PAYMENT,
        PAYMENT_REQUESTED,
        OTHER
    }
}
