/*
 * Holds the pay screen's state in LiveData and turns each Action into a new PayState copy.
 * Construction seeds the visibility flags from the permission resolver. fetchDDStatus then loads
 * account details in the background and merges the direct debit status, due date and collections
 * flag into the state. Clicks and deep links both go through dispatchAction. With an active direct
 * debit, pay-by-card and pay-online first raise one of two dialogs whose OK action releases the
 * stored navigation; otherwise they set pendingNavigation at once, and it stays set until
 * NAVIGATION_DONE or another navigating action replaces it.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fd.accessplusecs.aqua.R
import app.entitlements.GardeRio
import java.util.Date
import kotlinx.coroutines.launch
import app.logging.MultiLogger
import app.garderio.FeatureFlagResolver
import analytics.Analytics
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.daysBetween
import uk.co.alviro.creditcard.core.utils.formatDateUpperCase
import uk.co.alviro.creditcard.core.utils.parseDate
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase

class PayViewModel2021(
    private val userPermissions: FeatureFlagResolver,
    private val remoteConfig: GardeRio,
    private val analytics: Analytics,
    private val getAccountFullDetailsUseCase: AccountDetailsUseCase
) : BaseViewModel() {
    /**
     * Declared before the init block, so it already holds a value when fetchDDStatus runs. Every
     * write below stores a copy of a non-null state, which keeps the !! in currentState valid.
     */
    private val mutableState = MutableLiveData<PayState>(createInitialState())
    val state: LiveData<PayState> = mutableState

    init {
        // Starts the account fetch on construction; the direct debit fields keep their initial
        // values until the fetch completes.
        fetchDDStatus()
    }

    /**
     * Has no backing field, so each use reads mutableState afresh.
     */
    private val currentState: PayState
        get() = mutableState.value!!

    /**
     * Setup DD and pay online start visible and manage DD hidden until fetchDDStatus reports the
     * direct debit status; the other three flags are read from the resolver only here.
     */
    private fun createInitialState(): PayState {
        return PayState(
            setupDDVisible = true,
            manageDDVisible = false,
            payOnlineVisible = true,
            payByCardVisible = userPermissions.canMakePayment(),
            moneyTransferVisible = userPermissions.canMoneyTransfer(),
            balanceTransferVisible = userPermissions.canBalanceTransfer()
        )
    }

    /**
     * The target is the make_a_payment URL when native payments are off or the account is in
     * collections; otherwise it is Back. With an active direct debit, the target is parked in
     * onDialogOkNavigateTo behind a dialog, and a null daysUntilNextDD counts as 0. For example, 2
     * days shows the under-3-days dialog, while 3 or 5 days shows the other one. With no direct
     * debit, or while hasDDSetup is still null before the fetch, the navigation is pending at
     * once.
     */
    private fun buildPayByCardState(state: PayState): PayState {
        val navigateTo: PayNavigation =
            if (!userPermissions.isNativePayments() || state.isInCollections) {
                PayNavigation.OpenUrl(
                    url = remoteConfig.getUrl("make_a_payment"),
                    labelResId = R.string.label_make_a_payment
                )
            } else {
                PayNavigation.Back
            }

        return when {
            state.hasDDSetup == true && (state.daysUntilNextDD ?: 0) < 3 -> {
                state.copy(
                    lessThan3DaysDialogShowing = true,
                    onDialogOkNavigateTo = navigateTo
                )
            }

            state.hasDDSetup == true -> {
                state.copy(
                    moreThan3DaysDialogShowing = true,
                    onDialogOkNavigateTo = navigateTo
                )
            }

            else -> {
                state.copy(pendingNavigation = navigateTo)
            }
        }
    }

    /**
     * Applies the same dialog rules as buildPayByCardState, but the target is always Dismiss.
     */
    private fun buildPayOnlineState(state: PayState): PayState {
        val navigateTo = PayNavigation.Dismiss
        return when {
            state.hasDDSetup == true && (state.daysUntilNextDD ?: 0) < 3 -> {
                state.copy(
                    lessThan3DaysDialogShowing = true,
                    onDialogOkNavigateTo = navigateTo
                )
            }

            state.hasDDSetup == true -> {
                state.copy(
                    moreThan3DaysDialogShowing = true,
                    onDialogOkNavigateTo = navigateTo
                )
            }

            else -> {
                state.copy(pendingNavigation = navigateTo)
            }
        }
    }

    /**
     * Maps deep link sections onto the same actions as clicks; any other section is only logged
     * and leaves the state unchanged.
     */
    fun handleDeepLink(sectionItem: SectionItem) {
        when (sectionItem.section) {
            SectionItem.Companion.Section.MAKE_A_PAYMENT -> dispatchAction(Action.PAY_BY_CARD)
            SectionItem.Companion.Section.SET_UP_DD -> dispatchAction(Action.SETUP_DD)
            SectionItem.Companion.Section.BALANCE_TRANSFER -> dispatchAction(Action.BALANCE_TRANSFER)
            SectionItem.Companion.Section.MONEY_TRANSFER -> dispatchAction(Action.MONEY_TRANSFER)
            SectionItem.Companion.Section.MANAGE_NATIVE_DD -> dispatchAction(Action.MANAGE_DD)
            else -> MultiLogger.log("Don't know how to handle deeplink ${sectionItem.section} in the pay screen")
        }
    }

    /**
     * Replaces the whole state synchronously with one copy per action. The when has no else
     * branch, so each Action constant needs its own branch here.
     */
    fun dispatchAction(action: Action) {
        mutableState.value = when (action) {
            // SETUP_DD and MANAGE_DD both open the direct_debit URL with the same label.
            Action.SETUP_DD -> currentState.copy(
                pendingNavigation = PayNavigation.OpenUrl(
                    url = remoteConfig.getUrl("direct_debit"),
                    labelResId = R.string.label_set_up_direct_debit
                ),
            )

            Action.MANAGE_DD -> currentState.copy(
                pendingNavigation = PayNavigation.OpenUrl(
                    url = remoteConfig.getUrl("direct_debit"),
                    labelResId = R.string.label_set_up_direct_debit
                ),
            )

            Action.NAVIGATION_DONE -> currentState.copy(pendingNavigation = null)
            Action.INFO -> currentState.copy(infoDialogShowing = true)
            Action.INFO_DIALOG_DISMISSED -> currentState.copy(infoDialogShowing = false)
            // Closes the info dialog and then applies the pay-online rules to that state, so
            // observers see both changes in one update.
            Action.INFO_DIALOG_CONTINUE -> buildPayOnlineState(
                currentState.copy(infoDialogShowing = false),
            )
            Action.PAY_BY_CARD -> buildPayByCardState(currentState)
            Action.PAY_ONLINE -> buildPayOnlineState(currentState)
            Action.BALANCE_TRANSFER -> currentState.copy(
                pendingNavigation = PayNavigation.OpenUrl(
                    url = remoteConfig.getUrl("balance_transfer"),
                    labelResId = R.string.label_balance_transfer
                ),
            )

            Action.MONEY_TRANSFER -> currentState.copy(
                pendingNavigation = PayNavigation.OpenUrl(
                    url = remoteConfig.getUrl("money_transfer"),
                    labelResId = R.string.label_money_transfer
                ),
            )
            Action.DIRECT_DEBIT_DIALOG_DISMISSED -> currentState.copy(
                lessThan3DaysDialogShowing = false,
                moreThan3DaysDialogShowing = false,
                onDialogOkNavigateTo = null
            )

            // pendingNavigation takes the stored onDialogOkNavigateTo before it is cleared,
            // because every argument of this copy reads the state from before the assignment.
            Action.DIRECT_DEBIT_DIALOG_OK -> currentState.copy(
                pendingNavigation = currentState.onDialogOkNavigateTo,
                lessThan3DaysDialogShowing = false,
                moreThan3DaysDialogShowing = false,
                onDialogOkNavigateTo = null
            )
        }
    }

    fun trackButtonClick(button: String) {
        analytics.trackButtonClick(AnalyticConstants.ScreenNames.PAY.name, button)
    }

    fun trackPayOnlineClick() {
        analytics.trackEvent(AnalyticConstants.ScreenNames.PAY, AnalyticConstants.ButtonNames.FP_PAY_ONLINE)
    }

    /**
     * Uses cached details (forceRefresh false) inside viewModelScope, so the work is cancelled
     * when the ViewModel is cleared. An empty due date string counts as no due date, which leaves
     * formattedDueDate and daysUntilNextDD null; the pay builders then read the days as 0.
     */
    fun fetchDDStatus() {
        viewModelScope.launch {
            val accountDetails = getAccountFullDetailsUseCase.fetchAccountDetails(
                forceRefresh = false
            )
            val paymentDueDate = accountDetails.getPaymentDueDate().takeIf { it.isNotEmpty() }
            val dueDate = paymentDueDate?.let {
                // The due date text is parsed with this pattern; only the day count reaches the
                // state.
                val dueDate = it.parseDate("yyyy-MM-dd'T'HH:mm:ss")
                daysBetween(Date(), dueDate)
            }
            // Copies currentState when the fetch finishes, not when it starts, so changes that
            // actions made during the fetch are kept.
            mutableState.value = currentState.copy(
                setupDDVisible = !accountDetails.isDirectDebitActive(),
                manageDDVisible = accountDetails.isDirectDebitActive(),
                formattedDueDate = paymentDueDate?.let {
                    it.formatDateUpperCase(
                        format = "dd/MM/yyyy"
                    )
                },
                daysUntilNextDD = dueDate,
                hasDDSetup = accountDetails.isDirectDebitActive(),
                isInCollections = accountDetails.isInCollections()
            )
        }
    }
}
