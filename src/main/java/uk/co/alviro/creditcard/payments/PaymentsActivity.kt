/*
 * Runs a multi-step card payment flow: the activity reads an optional preset amount and a
 * faster-payments flag from its launch intent, hands them to PaymentsViewModel, then shows
 * whichever screen the view model's state names. Each screen gets the current state plus callbacks
 * bound to view model methods, so user input goes into the view model and comes back as a new
 * state that recomposes the UI. Back presses are routed to the view model, and the activity
 * finishes only when the state reaches an exit value.
 */
package uk.co.alviro.creditcard.payments

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ScreenState
import uk.co.alviro.creditcard.payments.ui.screens.CardDetailsScreen
import uk.co.alviro.creditcard.payments.ui.screens.ConfirmPaymentScreen
import uk.co.alviro.creditcard.payments.ui.screens.ErrorScreen
import uk.co.alviro.creditcard.payments.ui.screens.LoadingScreen
import uk.co.alviro.creditcard.payments.ui.screens.OtherAmountScreen
import uk.co.alviro.creditcard.payments.ui.screens.SelectAmountScreen
import uk.co.alviro.creditcard.payments.ui.screens.SuccessScreen

class PaymentsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before setContent, because the back handler and every screen callback
     * read it.
     */
    private lateinit var viewModel: PaymentsViewModel

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so containsKey is checked first. An intent
     * with no "set_amount" gives null, not 0.0, which keeps "no preset amount" apart from a preset
     * of zero.
     */
    private fun Bundle.getOptionalDouble(key: String): Double? =
            if (containsKey(key)) {
                getDouble(key)
            } else null

    /**
     * super is not called, so back never closes the activity directly. The view model decides the
     * previous step, and the activity closes only when the state becomes EXIT or EXIT_TO_AS.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The provider returns the same view model across configuration changes, but this apply
        // block runs on every onCreate, so initialise is called again after each recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(PaymentsViewModel::class.java).apply {
            initialise(
                    intent.extras?.getOptionalDouble("set_amount"),
                    intent.getBooleanExtra("faster_payments_available", false))
        }

        setContent {

            // The default PaymentsScreenState is only shown until the LiveData emits its first
            // value.
            val state = viewModel.state.observeAsState(initial = PaymentsScreenState())

            // Every recomposition evaluates this when block again, so each branch runs whenever
            // the state is recomposed, not just once per transition.
            when (state.value.screenState) {
                ScreenState.SELECT_AMOUNT_SCREEN -> {
                    SelectAmountScreen(
                            state = state.value,
                            onOptionSelected = viewModel::optionForSelectAmount,
                            onContinueAction = viewModel::goNext,
                            onBackAction = viewModel::goBack,
                            onLearnMore = viewModel::onShowLearnMore,
                            onLearnMoreDialogDismiss = viewModel::onLearnMoreDialogDismiss
                    )
                }
                ScreenState.CARD_DETAILS -> {
                    CardDetailsScreen(
                            state = state.value,
                            onCardNumberChanged = viewModel::onCreditCardChanged,
                            onExpiryDateChanged = viewModel::onExpiryDateChanged,
                            onCVVChanged = viewModel::onCVVChanged,
                            onContinueAction = viewModel::goNext,
                            onBackAction = viewModel::goBack
                    )
                }
                ScreenState.CONFIRM_PAYMENT -> {
                    ConfirmPaymentScreen(
                            state = state.value,
                            onContinueAction = viewModel::goNext,
                            onBackAction = viewModel::goBack
                    )
                }
                ScreenState.OTHER_AMOUNT_SCREEN -> {
                    OtherAmountScreen(
                            state = state.value,
                            onAmountChanged = viewModel::onOtherAmountChanged,
                            onContinueAction = viewModel::goNext,
                            onBackAction = viewModel::goBack,
                            onWarningDialogDismissed = viewModel::onDialogDismissed,
                            onWarningDialogOK = viewModel::onWarningDialogOK,
                            onLearnMore = viewModel::onShowLearnMore,
                            onLearnMoreDialogDismiss = viewModel::onLearnMoreDialogDismiss
                    )
                }
                ScreenState.SUCCESS_SCREEN -> {
                    SuccessScreen(state.value, onContinueAction = viewModel::goNext)
                }
                ScreenState.ERROR_SCREEN -> {
                    ErrorScreen(
                            state = state.value,
                            onContinueAction = viewModel::goNext,
                            onTryAgain = viewModel::onTryAgain,
                            onPayOnline = viewModel::onPayOnline
                    )
                }
                ScreenState.INITIALISATION -> {
                    LoadingScreen()
                }
                ScreenState.EXIT -> {
                    finish()
                }
                // The activity finishes, opens the home activity through the navigator, then sets
                // the transition animation. overridePendingTransition applies to the activity
                // change just requested, so it must come after those calls.
                ScreenState.EXIT_TO_AS -> {
                    finish()
                    navigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY, null, null, null)
                    overridePendingTransition(PaymentsAttrs.attrA, PaymentsAttrs.attrB)
                }
                else -> {
                }
            }

            // This check runs during composition, so onPaymentResult is called on every
            // recomposition in which 3DS is required and the confirm screen is showing.
            if (state.value.is3DSAuthenticationRequired && state.value.screenState == ScreenState.CONFIRM_PAYMENT) {
                onPaymentResult(
                        state.value.pspSessionId,
                        state.value.pspSecret,
                        state.value.paymentScheme)
            }
        }
    }

    private fun onPaymentResult(pspSessionId: String, pspSecret: String, paymentScheme: String) {
    }

    companion object
}
