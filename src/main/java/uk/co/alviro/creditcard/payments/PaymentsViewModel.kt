/*
 * Drives a card payment journey as a state machine over PaymentsScreenState, exposed through
 * state. initialise loads the balances and account details once. After that, each UI callback
 * (option chosen, amount typed, card field edited, next, back) derives a new state from the latest
 * one and posts it. Submitting posts the payment; when the response asks for 3DS authentication,
 * the session status is fetched through getSessionStatus. The journey then ends on the success or
 * error screen. Every change builds on ScreenStateLiveData.latest rather than on the delivered
 * value, so updates posted in a row stack up instead of overwriting one another.
 */
package uk.co.alviro.creditcard.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.AccountFullDetailsSummary
import account.PaymentsDataModel
import app.domain.usecase.CardOverviewUseCase
import app.domain.usecase.GetPaymentUseCase
import app.domain.usecase.PostPaymentUseCase
import app.entitlements.GardeRio
import com.fd.accessplusecs.aqua.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import uk.co.alviro.android.dataclasses.AccountStatus
import uk.co.alviro.android.dataclasses.Amount
import uk.co.alviro.android.dataclasses.PayingCardDetails
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.SourceType
import uk.co.alviro.creditcard.core.model.data.PaymentsType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDate
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ErrorState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.SelectAmountOptionSelected
import uk.co.alviro.creditcard.shared_usecases.GetCacheAccountFullDetailsUseCase

/**
 * Fetches the payment status for a session and finishes the journey from it. It is an extension,
 * so it reaches the view model's internal members paymentUseCase, currentState, isLoading and
 * errorLogger. Any failure ends on the error screen with TRY_AGAIN, including handlePaymentData
 * throwing because authentication is still required.
 */
private fun PaymentsViewModel.getSessionStatus(sessionId: String) {
    viewModelScope.launch {
        try {
            // Marks the result as loading until handlePaymentData or the catch below clears it.
            isLoading(true)
            val response = paymentUseCase.execute(sessionId)
            handlePaymentData(response)
        } catch (exception: Exception) {
            // update is private to the class, so the state is posted directly, built on
            // currentState in the same way.
            paymentsScreenLiveData.postValue(
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    isPaymentResultLoading = false
                )
            )
            // The error content is applied after the screen change, so it builds on that state.
            PaymentsScreenState.ErrorState.TRY_AGAIN.setError()
            errorLogger.log(exception)
        } finally {
            // Clears only the shared loading flag; isPaymentResultLoading is cleared by the
            // success or error state above.
            loadingState.postValue(false)
        }
    }
}

/**
 * The card payment journey of [PaymentsActivity]: choose an amount, enter the card, confirm, and
 * the result. Every screen action comes here and the next [PaymentsScreenState] goes out on [state].
 */
class PaymentsViewModel(
    private val cardOverviewUseCase: CardOverviewUseCase,
    private val gardeRio: GardeRio,
    private val postPaymentUseCase: PostPaymentUseCase,
    private val getCacheAccountFullDetailsUseCase: GetCacheAccountFullDetailsUseCase,
    internal val paymentUseCase: GetPaymentUseCase
) : BaseViewModel() {

    /**
     * Holds the screen state and remembers the last value given to it, which currentState reads.
     */
    internal val paymentsScreenLiveData = ScreenStateLiveData()

    /**
     * Read-only view of the screen state for observers.
     */
    val state: LiveData<PaymentsScreenState> get() = paymentsScreenLiveData

    /** The last state handed out, posted or not yet delivered. */
    internal val currentState: PaymentsScreenState get() = paymentsScreenLiveData.latest

    /**
     * Internal so the top-level getSessionStatus can log through it.
     */
    internal val errorLogger = ErrorLogger()

    /**
     * Filled by load from the cached account details, and sent as cardAccountId by submitPayment.
     */
    private var accountNumber = ""
    /**
     * Amount passed to initialise; when it is set, the journey skips choosing an amount and opens
     * on card details with it.
     */
    private var setAmount: Double? = null
    /**
     * Set by the first initialise call, so any later call does nothing.
     */
    private var started = false

    /** Hands failures to the injected error callback. */
    inner class ErrorLogger {
        fun log(exception: Throwable) = logger.onError(exception)
    }

    /**
     * Applies the change to the latest state, not the last delivered one. postValue delivers on
     * the main thread later, so two updates made in a row both take effect in the final value.
     */
    private fun update(change: PaymentsScreenState.() -> PaymentsScreenState) =
        paymentsScreenLiveData.postValue(currentState.change())

    fun initialise(setAmount: Double?, fasterPaymentsAvailable: Boolean) {
        // The view model outlives a rotation: a journey already under way is kept.
        if (started) return
        started = true
        this.setAmount = setAmount
        // The flag is set before load starts, so the loaded state keeps it.
        update { copy(fasterPaymentsAvailable = fasterPaymentsAvailable) }
        load()
    }

    private fun load() {
        // Loading shows while both loads run; the finally clears it whatever the outcome.
        loadingState.postValue(true)
        viewModelScope.launch {
            try {
                val amounts = cardOverviewUseCase.load(Unit)
                val account = getCacheAccountFullDetailsUseCase.execute(Unit)
                // Kept outside the state, only for the payment request.
                accountNumber = account.getAccountNumber()
                update { withAmounts(amounts, account) }
            } catch (exception: Exception) {
                // hasInitialisationFailed makes onTryAgain run load again instead of returning to
                // card details.
                update { copy(screenState = ScreenState.ERROR_SCREEN, hasInitialisationFailed = true) }
                ErrorState.TRY_AGAIN.setError()
                errorLogger.log(exception)
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Builds the amount screen from the loaded amounts, using the first entry of each type. A
     * missing type counts as 0.0, and its option is hidden, as is one that is zero or negative.
     * Example: with CURRENT_BALANCE 250.0 and no STATEMENT entry, currentBalanceShown is true,
     * while statementBalance is 0.0 and statementBalanceShown is false.
     */
    private fun PaymentsScreenState.withAmounts(
        model: PaymentsDataModel,
        account: AccountFullDetailsSummary
    ): PaymentsScreenState {
        fun amountOf(type: PaymentsType) = model.amounts.firstOrNull { it.type == type }?.amount
        val current = amountOf(PaymentsType.CURRENT_BALANCE)
        val statement = amountOf(PaymentsType.STATEMENT)
        val boosted = amountOf(PaymentsType.BOOSTED)
        // With no requested amount, the contractual amount is offered in its place.
        val requested = amountOf(PaymentsType.REQUESTED) ?: amountOf(PaymentsType.CONTRACTUAL)
        // This is the floor below which goNext warns about an other amount. With no contractual
        // entry it is 0.0, and since a typed amount must be above 0, no warning can show.
        val minimum = amountOf(PaymentsType.CONTRACTUAL) ?: 0.0
        // Copied into a local because setAmount is a var, which cannot be smart-cast in the null
        // checks below.
        val given = setAmount
        return copy(
            screenState = if (given != null) ScreenState.CARD_DETAILS else ScreenState.SELECT_AMOUNT_SCREEN,
            hasInitialisationFailed = false,
            errorState = ErrorState.NONE,
            dueDate = model.dueDate.formatDate("d MMMM yyyy"),
            currentBalance = current ?: 0.0,
            currentBalanceStr = (current ?: 0.0).formatCurrency(),
            currentBalanceShown = current != null && current > 0,
            currentBalanceBody = R.string.payments_current_balance_body,
            statementBalance = statement ?: 0.0,
            statementBalanceStr = (statement ?: 0.0).formatCurrency(),
            statementBalanceShown = statement != null && statement > 0,
            statementBalanceBody = R.string.payments_statement_balance_body,
            boostedPayment = boosted ?: 0.0,
            boostedPaymentStr = (boosted ?: 0.0).formatCurrency(),
            boostedPaymentShown = boosted != null && boosted > 0,
            delta = (amountOf(PaymentsType.DELTA) ?: 0.0).formatCurrency(),
            paymentRequested = requested ?: 0.0,
            paymentRequestedStr = (requested ?: 0.0).formatCurrency(),
            paymentRequestedShown = requested != null && requested > 0,
            paymentRequestedBody = R.string.payments_payment_requested_body,
            defaultMinAmount = minimum,
            defaultMinAmountStr = minimum.formatCurrency(),
            isInPD36 = account.getPd36Data().on,
            hasPromoPlan = account.hasPromoPlan(),
            hasBnpl = account.hasBnpl(),
            isAmountPrepopulated = given != null,
            paymentAmount = given ?: 0.0,
            paymentAmountStr = (given ?: 0.0).formatCurrency(),
        )
    }

    /**
     * Copies the chosen option's amount into paymentAmount. NOTHING and OTHER keep the current
     * paymentAmount; for OTHER, the amount is set later by acceptOtherAmount.
     */
    fun optionForSelectAmount(option: SelectAmountOptionSelected) {
        update {
            val amount = when (option) {
                SelectAmountOptionSelected.CURRENT_BALANCE -> currentBalance
                SelectAmountOptionSelected.STATEMENT_BALANCE -> statementBalance
                SelectAmountOptionSelected.BOOSTED_PAYMENT -> boostedPayment
                SelectAmountOptionSelected.PAYMENT_REQUESTED -> paymentRequested
                else -> paymentAmount
            }
            copy(optionSelected = option, paymentAmount = amount, paymentAmountStr = amount.formatCurrency())
        }
    }

    /**
     * Moves forward from the current screen. Each screen checks its own Continue condition and
     * does nothing while that condition is not met.
     */
    fun goNext() {
        val state = currentState
        when (state.screenState) {
            ScreenState.SELECT_AMOUNT_SCREEN -> when (state.optionSelected) {
                // With no option chosen yet, the screen stays as it is.
                SelectAmountOptionSelected.NOTHING -> Unit
                SelectAmountOptionSelected.OTHER -> update { copy(screenState = ScreenState.OTHER_AMOUNT_SCREEN) }
                else -> update { copy(screenState = ScreenState.CARD_DETAILS) }
            }
            ScreenState.OTHER_AMOUNT_SCREEN -> {
                // An empty amount, or one over the balance, is refused where it is typed.
                if (!state.otherAmountContinueButtonEnabled) return
                // Example: with defaultMinAmount 25.0, typing 10 shows the warning dialog.
                // onWarningDialogOK then accepts 10 anyway, while onDialogDismissed stays on this
                // screen.
                if (state.otherAmount < state.defaultMinAmount) {
                    update {
                        copy(
                            showMinimumAmountWarningDialog = true,
                            warningDialogBody = R.string.below_minimum_payment_explanation
                        )
                    }
                } else {
                    acceptOtherAmount()
                }
            }
            // Shows bullets followed by the last four digits; cardNo is read from the state inside
            // update.
            ScreenState.CARD_DETAILS -> if (state.cardDetailsContinueButtonEnabled) {
                update {
                    copy(
                        screenState = ScreenState.CONFIRM_PAYMENT,
                        cardNoObfuscated = "\u2022\u2022\u2022\u2022  " + cardNo.takeLast(4)
                    )
                }
            }
            // isLoading sets the flag on latest at once, so a second press before delivery does
            // not submit again.
            ScreenState.CONFIRM_PAYMENT -> if (!state.isPaymentResultLoading) submitPayment()
            ScreenState.SUCCESS_SCREEN -> update { copy(screenState = ScreenState.EXIT_TO_AS) }
            ScreenState.ERROR_SCREEN -> update { copy(screenState = ScreenState.EXIT) }
            else -> Unit
        }
    }

    /**
     * Back from card details leaves the journey when the amount was given in advance, since there
     * is no amount screen to return to. Back does nothing while the payment result loads, and any
     * screen not listed exits.
     */
    fun goBack() {
        val state = currentState
        val previous = when (state.screenState) {
            ScreenState.OTHER_AMOUNT_SCREEN -> ScreenState.SELECT_AMOUNT_SCREEN
            ScreenState.CARD_DETAILS -> when {
                state.isAmountPrepopulated -> ScreenState.EXIT
                state.optionSelected == SelectAmountOptionSelected.OTHER -> ScreenState.OTHER_AMOUNT_SCREEN
                else -> ScreenState.SELECT_AMOUNT_SCREEN
            }
            ScreenState.CONFIRM_PAYMENT ->
                if (state.isPaymentResultLoading) return else ScreenState.CARD_DETAILS
            ScreenState.SUCCESS_SCREEN -> ScreenState.EXIT_TO_AS
            else -> ScreenState.EXIT
        }
        // Also closes the learn-more dialog, whichever screen is left.
        update { copy(screenState = previous, learnMoreDialogShowing = false) }
    }

    fun onShowLearnMore() = update { copy(learnMoreDialogShowing = true) }

    fun onLearnMoreDialogDismiss() = update { copy(learnMoreDialogShowing = false) }

    /**
     * Keeps only digits and dots, then parses the result. Empty or still unparsable text, such as
     * "1.2.3", counts as 0.0 and disables Continue. Example: with currentBalance 100.0, "£150"
     * becomes "150", an amount of 150.0 that is over the balance, so the error message shows and
     * Continue is off.
     */
    fun onOtherAmountChanged(text: String) {
        val clean = text.filter { it.isDigit() || it == '.' }
        val amount = clean.toDoubleOrNull() ?: 0.0
        update {
            val overBalance = amount > currentBalance
            copy(
                otherAmountStr = clean,
                otherAmount = amount,
                showCurrentBalanceErrorMessage = overBalance,
                otherAmountContinueButtonEnabled = amount > 0 && !overBalance
            )
        }
    }

    fun onDialogDismissed() = update { copy(showMinimumAmountWarningDialog = false) }

    fun onWarningDialogOK() = acceptOtherAmount()

    /**
     * Used by goNext for an amount at or above the minimum, and by the warning dialog's OK, which
     * pays the lower amount.
     */
    private fun acceptOtherAmount() = update {
        copy(
            showMinimumAmountWarningDialog = false,
            paymentAmount = otherAmount,
            paymentAmountStr = otherAmount.formatCurrency(),
            screenState = ScreenState.CARD_DETAILS
        )
    }

    /**
     * Every field edit checks all three fields again, so the combined flags stay in step.
     */
    fun onCreditCardChanged(cardNo: String) = update { copy(cardNo = cardNo).validated() }

    fun onExpiryDateChanged(expiryDate: String) = update { copy(expiryDate = expiryDate).validated() }

    fun onCVVChanged(cvv: String) = update { copy(cvv = cvv).validated() }

    /** A field is judged once it is complete; Continue needs all three complete and valid. */
    private fun PaymentsScreenState.validated(): PaymentsScreenState {
        // A field counts as complete only at these exact lengths: a 16-digit card, an MMYY expiry
        // and a 3-digit CVV. Any other length is neither checked nor accepted.
        val cardComplete = cardNo.length == 16
        val expiryComplete = expiryDate.length == 4
        val cvvComplete = cvv.length == 3
        val cardBad = cardComplete && !luhnValid(cardNo)
        val expiryBad = expiryComplete && !expiryValid(expiryDate)
        val cvvBad = cvvComplete && !cvv.all(Char::isDigit)
        // More than one bad field sets the multiple-errors flag. Continue needs every field
        // complete and none bad.
        return copy(
            cardNoCheckVisible = cardComplete,
            cardNoInvalid = cardBad,
            expiryCheckVisible = expiryComplete,
            expiryInvalid = expiryBad,
            cvvCheckVisible = cvvComplete,
            cvvInvalid = cvvBad,
            hasCardDetailsMultipleErrors = listOf(cardBad, expiryBad, cvvBad).count { it } > 1,
            cardDetailsContinueButtonEnabled = cardComplete && expiryComplete && cvvComplete &&
                !cardBad && !expiryBad && !cvvBad
        )
    }

    /**
     * Luhn checksum: from the rightmost digit, every second digit is doubled, less 9 if over 9,
     * and the total must end in 0. Example: for 4111111111111111 reversed, the 4 doubles to 8 and
     * seven 1s double to 2 each, giving 14. The eight undoubled 1s add 8, for a total of 30, so
     * the number is valid.
     */
    private fun luhnValid(number: String): Boolean {
        // Non-digits are rejected first, since c - '0' gives meaningless values for them.
        if (!number.all(Char::isDigit)) return false
        val sum = number.reversed().mapIndexed { index, c ->
            val digit = c - '0'
            if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
        }.sum()
        return sum % 10 == 0
    }

    /** MMYY, valid up to the end of its month. */
    private fun expiryValid(expiry: String): Boolean {
        val month = expiry.take(2).toIntOrNull() ?: return false
        val year = expiry.takeLast(2).toIntOrNull() ?: return false
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        // Compares two-digit years, so the expiry is judged within the current century.
        val thisYear = now.get(Calendar.YEAR) % 100
        // Calendar.MONTH counts from zero, hence the + 1; an expiry in the current month still
        // passes.
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH) + 1)
    }

    private fun submitPayment() {
        // The state is read before the coroutine starts, so edits made meanwhile do not change the
        // request.
        val state = currentState
        isLoading(true)
        viewModelScope.launch {
            try {
                // The amount is sent in minor units and rounded. For example, 0.29 * 100 is
                // 28.999999999999996 as a Double, which rounds to 29 where truncating would give
                // 28.
                val response = postPaymentUseCase.execute(
                    PostPaymentRequestData(
                        cardAccountId = accountNumber,
                        amount = Amount((state.paymentAmount * 100).roundToInt()),
                        source = SourceType.MOBILE_APP,
                        accountStatus = if (state.isInPD36) AccountStatus.PD36 else AccountStatus.NORMAL,
                        payingCardDetails = PayingCardDetails(
                            token = null,
                            payingCard = state.cardNo,
                            saveCard = false,
                            expiryYear = state.expiryDate.takeLast(2),
                            expiryMonth = state.expiryDate.take(2),
                            defaultCard = false,
                            CVV = state.cvv
                        )
                    )
                )
                // The session details are kept in the state along with the scheme name.
                if (response.is3DSAuthenticationRequired) {
                    // The card issuer's check runs on the session; its outcome is read back.
                    update {
                        copy(
                            is3DSAuthenticationRequired = true,
                            sessionId = response.sessionId,
                            pspSessionId = response.pspSessionId,
                            pspSecret = response.pspSessionSecret,
                            paymentScheme = response.scheme.name
                        )
                    }
                    // getSessionStatus starts a separate coroutine and returns at once; it sets
                    // loading again itself.
                    getSessionStatus(response.sessionId)
                } else {
                    handlePaymentData(response)
                }
            } catch (exception: Exception) {
                // A failed post ends on the error screen with GENERIC_DECLINE, which hides Try
                // again and shows the transfer details.
                update { copy(screenState = ScreenState.ERROR_SCREEN, isPaymentResultLoading = false) }
                ErrorState.GENERIC_DECLINE.setError()
                errorLogger.log(exception)
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    /**
     * Sets both the base class loading flag and the state's isPaymentResultLoading; it is internal
     * so getSessionStatus can call it.
     */
    internal fun isLoading(loading: Boolean) {
        loadingState.postValue(loading)
        update { copy(isPaymentResultLoading = loading) }
    }

    /** An authorised payment ends on the success screen, with the balance it leaves. */
    internal fun handlePaymentData(response: PaymentResponseData) {
        // A response that still asks for authentication counts as a failure; each caller catches
        // it and shows its error screen.
        if (response.is3DSAuthenticationRequired) throw IllegalStateException("Payment not authorised")
        update {
            // Example: a balance of 300.0 with a payment of 120.0 leaves 180.0 shown on success.
            val newBalance = currentBalance - paymentAmount
            copy(
                screenState = ScreenState.SUCCESS_SCREEN,
                isPaymentResultLoading = false,
                is3DSAuthenticationRequired = false,
                sessionId = response.sessionId,
                paymentReference = response.paymentReference,
                isCardSaved = response.isCardSaved,
                paymentScheme = response.scheme.name,
                paymentDate = SimpleDateFormat("d MMMM yyyy", Locale.UK).format(Date()),
                currentBalance = newBalance,
                currentBalanceStr = newBalance.formatCurrency()
            )
        }
    }

    /** Sets what the error screen shows for this error. */
    internal fun ErrorState.setError() {
        // Named here because, inside update's lambda, this is the state.
        val error = this
        update {
            // Every case then also records the error, and shows Pay online only when faster
            // payments are available.
            when (error) {
                ErrorState.INVALID_CARD -> copy(errorIcon = R.drawable.error_icon,
                    errorTitle = R.string.invalidCardTitle, errorBody = R.string.invalidCardBody,
                    tryAgainButtonVisible = true, transferDetailsVisible = false)
                ErrorState.GENERIC_DECLINE -> copy(errorIcon = R.drawable.decline_icon,
                    errorTitle = R.string.defaultErrorTitle, errorBody = R.string.defaultErrorBody,
                    tryAgainButtonVisible = false, transferDetailsVisible = true)
                ErrorState.DAILY_OR_MONTHLY_LIMIT -> copy(errorIcon = R.drawable.decline_icon,
                    errorTitle = R.string.defaultErrorTitle, errorBody = R.string.limitReachedBody,
                    tryAgainButtonVisible = false, transferDetailsVisible = false)
                ErrorState.INVALID_ADDRESS -> copy(errorIcon = R.drawable.decline_icon,
                    errorTitle = R.string.invalidAddressTitle, errorBody = R.string.invalidAddressBody,
                    tryAgainButtonVisible = true, transferDetailsVisible = false)
                ErrorState.CARD_ISSUER_DECLINE -> copy(errorIcon = R.drawable.decline_icon,
                    errorTitle = R.string.cardIssuerDeclineTitle, errorBody = R.string.cardIssuerDeclineBody,
                    tryAgainButtonVisible = true, transferDetailsVisible = false)
                ErrorState.TRY_AGAIN -> copy(errorIcon = R.drawable.error_icon,
                    errorTitle = R.string.tryAgainTitle, errorBody = R.string.tryAgainBody,
                    tryAgainButtonVisible = true, transferDetailsVisible = false)
                // NONE clears the icon and texts but leaves the button flags as they were.
                ErrorState.NONE -> copy(errorIcon = null, errorTitle = null, errorBody = null)
            }.copy(errorState = error, payOnlineButtonVisible = fasterPaymentsAvailable)
        }
    }

    /**
     * After a failed load, load runs again from INITIALISATION. After any other error, the journey
     * returns to card details with the fields as entered.
     */
    fun onTryAgain() {
        if (currentState.hasInitialisationFailed) {
            update { copy(screenState = ScreenState.INITIALISATION, errorState = ErrorState.NONE) }
            load()
        } else {
            update { copy(screenState = ScreenState.CARD_DETAILS, errorState = ErrorState.NONE) }
        }
    }

    /** Paying online by bank transfer is offered from the Pay tab of the home screen. */
    fun onPayOnline() = update { copy(screenState = ScreenState.EXIT_TO_AS) }

    /** Keeps the last state handed to it, posted or set, so the next change builds on it. */
    internal class ScreenStateLiveData : MutableLiveData<PaymentsScreenState>(PaymentsScreenState()) {
        /**
         * Starts from a default state, alongside the initial value given to the LiveData.
         */
        var latest = PaymentsScreenState()
            private set

        override fun postValue(value: PaymentsScreenState) {
            // Recorded before posting, because postValue delivers later and value would still hold
            // the old state.
            latest = value
            super.postValue(value)
        }

        override fun setValue(value: PaymentsScreenState) {
            // A direct set on the main thread is recorded too, so later changes build on it.
            latest = value
            super.setValue(value)
        }
    }
}
