/*
 * refreshSummary drives the screen. It raises a loading flag, then in viewModelScope fetches the
 * summary, the spend cap, the recent transactions and any pending authorisation one after another,
 * builds an AccountSummaryViewState, and drops the flag in finally. Private state kept across
 * refreshes shapes each new view state, so a dismissal survives later loads: dismissed banners and
 * toaster, a declined biometric offer, the last freeze state and a pending reload. Tap handlers
 * only post AccountSummaryAction values to action, which clearAction resets to null.
 */
package uk.co.alviro.creditcard.ui.orion.account_summary

import account.AccountSummary2
import account.SpendCap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.FormatConfig
import app.account2.GetPendingAuthorisationTransactionsUseCase
import app.garderio.FeatureToggleStore
import app.resources2.ResourceProvider
import app.uimodels.PSD2TransactionPendingUIModel
import brand.BrandLogoResources
import com.fd.accessplusecs.aqua.R
import java.util.Date
import kotlinx.coroutines.launch
import storage.ApplicationKeyStorage
import uk.co.alviro.creditcard.bip.AccountSummaryMapper
import uk.co.alviro.creditcard.bip.FreezeReason
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.formatDayAndMonth
import uk.co.alviro.creditcard.core.utils.parseDate
import uk.co.alviro.creditcard.core.utils.penceToPounds
import uk.co.alviro.creditcard.core.utils.truncateToDay
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase
import uk.co.alviro.creditcard.shared_usecases.MarkOnboardingCompleteUseCase

/**
 * Loads the Orion account summary (amounts, freeze state, spend cap, recent transactions and a
 * pending card authorisation) and turns taps into one-shot actions for the fragment.
 */
class OrionAccountSummaryViewModel(
    private val privateStore: ApplicationKeyStorage,
    private val accountSummaryUseCase: GetAccountSummaryUseCase,
    private val mostRecentTransactionsUseCase: GetMostRecentTransactionsUseCase,
    private val featureToggles: FeatureToggleStore,
    private val responseMapper: AccountSummaryMapper,
    private val incrementBioCancelCountUseCase: ClearAppDataUseCase,
    private val canShowBiometricPromptUseCase: BiometricAvailabilityUseCase,
    private val spendCapUseCase: GetSpendCapUseCase,
    private val storeBoundTokenUseCase: MarkOnboardingCompleteUseCase,
    private val resourcesHelper: ResourceProvider,
    private val database: ApplicantLocalStore,
    private val appRepository: AppStateRepositoryImpl,
    private val pendingAuthorisationUseCase: GetPendingAuthorisationTransactionsUseCase,
    private val cacheAccountDetailsUseCase: GetAccountDetailsUseCase,
    brandLogoMapper: BrandLogoResources
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * isLoading covers a plain load and isRefreshing a swipe. Each call raises only one of them,
     * and both are cleared when it ends.
     */
    val isLoading = MutableLiveData<Boolean>()
    val isRefreshing = MutableLiveData<Boolean>()
    /**
     * Holds the latest tap result until clearAction; a second tap before then overwrites the
     * first.
     */
    val action = MutableLiveData<AccountSummaryAction?>()
    val viewState = MutableLiveData<AccountSummaryViewState?>()
    val transactions = MutableLiveData<List<StatementTransaction>?>()
    /**
     * Null after a fully successful refresh; otherwise the exception message, or the generic
     * refresh failure text when the message is null.
     */
    val error = MutableLiveData<String?>()
    /**
     * Set only when a pending authorisation comes back; a later refresh without one leaves the
     * earlier value in place.
     */
    val pendingAuthorisation = MutableLiveData<PSD2TransactionPendingUIModel>()
    /** True when no spend cap is set yet, so the set-spending-cap button is offered. */
    val isPayEnabled = MutableLiveData<Boolean>()

    private val cardArt = CardArtUIModel(brandLogoMapper = brandLogoMapper)
    /**
     * Banner types the user dismissed; buildViewState turns a chosen banner of such a type into no
     * banner.
     */
    private val dismissedBanners = mutableSetOf<BannerType>()
    /**
     * Only the last dismissed toaster is hidden. If a new toaster replaces it and is dismissed
     * too, the first can show again.
     */
    private var dismissedToaster: ToasterType? = null
    /**
     * Set by onBiometricCancelled and never reset, so the prompt stays off for this view model's
     * life.
     */
    private var biometricsOfferDeclined = false
    /**
     * Null until the first summary is built, then whether that summary had a freeze reason.
     * resolveToaster reads the value left by the previous build.
     */
    private var wasFrozen: Boolean? = null
    /**
     * Set by markReloadPending and consumed by onScreenResumed.
     */
    private var reloadPending = false

    /**
     * A swipe shows the pull-to-refresh indicator and asks for fresh data; any other call shows
     * the loading spinner.
     */
    fun refreshSummary(isSwipeAction: Boolean = false) {
        if (isSwipeAction) isRefreshing.value = true else isLoading.value = true
        // A swipe fetches the transactions afresh too, for this preview and the older transactions.
        if (isSwipeAction) database.clearTransactions()
        viewModelScope.launch {
            try {
                val summary = accountSummaryUseCase.execute(isSwipeAction)
                // The spend cap is always fetched with false, swipe or not, while the summary gets
                // the swipe flag.
                val spendCap = spendCapUseCase.execute(false)
                isPayEnabled.value = !spendCap.isEnabled()
                viewState.value = buildViewState(summary, spendCap)
                transactions.value = mostRecentTransactionsUseCase.execute(Unit).transactions
                // A null result skips this step.
                pendingAuthorisationUseCase(Unit)?.let { pending ->
                    pendingAuthorisation.value = PSD2TransactionPendingUIModel(
                        id = pending.transactionId,
                        cardLastDigits = pending.cardLastDigits,
                        merchantName = pending.merchantName,
                        transactionValue = pending.transactionValue,
                        transactionValueAsInteger = pending.transactionValueAsInteger,
                        transactionCurrency = pending.transactionCurrency,
                        transactionDate = pending.transactionDate,
                        cardArtUIModel = cardArt
                    )
                }
                // Reached only when every step succeeded. A failure part way, for example in the
                // spend cap fetch, leaves the earlier viewState and transactions in place.
                error.value = null
            } catch (e: Exception) {
                error.value = e.message ?: resourcesHelper.getString(R.string.error_failure_to_update_pull_to_refresh)
            } finally {
                isLoading.value = false
                isRefreshing.value = false
            }
        }
    }

    private fun buildViewState(summary: AccountSummary2, spendCap: SpendCap): AccountSummaryViewState {
        val freeze = responseMapper.resolveFreezeReason(summary)
        val status = responseMapper.mapAccountSummary(summary)
        // Read before wasFrozen is updated below. A load frozen for late payment gives
        // FROZEN_LATE_PAYMENT, the next load with no freeze gives UNFROZEN, and the load after
        // that falls through to the due-date check.
        val toaster = resolveToaster(summary, freeze)
        wasFrozen = freeze != null
        val currency = FormatConfig.currencyFormat
        // A disabled or hard cap gives no banner. An enabled cap that is reached gives
        // SPEND_CAP_WARNING, otherwise TIPS. A dismissed type gives null, and a kept one takes its
        // title from the enum.
        val banner = when {
            !spendCap.isEnabled() || spendCap.isHardCap() -> null
            summary.isSpendCapReached -> BannerType.SPEND_CAP_WARNING
            else -> BannerType.TIPS
        }?.takeUnless { it in dismissedBanners }?.let { type ->
            AccountSummaryBanner(type, type.title, null, R.drawable.bg_card_default)
        }
        // Only the payment due is converted with penceToPounds before formatting; the other three
        // amounts are formatted as they come.
        return AccountSummaryViewState(
            availableToSpendAmount = currency.format(summary.availableToSpend),
            creditLimitAmountText = currency.format(summary.creditLimit),
            balanceAmountText = currency.format(summary.balanceAmount),
            paymentText = resourcesHelper.getString(
                R.string.payment_payment_due_format,
                currency.format(penceToPounds(summary.currentPaymentDue))
            ),
            payButtonColor = null,
            payButtonTextColor = null,
            showBiometricsPrompt = !biometricsOfferDeclined && !appRepository.isTouchIdEnabled() &&
                canShowBiometricPromptUseCase(Unit),
            freeze = freeze,
            balanceAmount = status.balance.toPounds().toFloat(),
            creditLimitAmount = status.creditLimit.toPounds().toFloat(),
            banner = banner,
            currentToaster = toaster.takeUnless { it == dismissedToaster },
            paymentDueDate = summary.paymentDueDate
        )
    }

    /**
     * A freeze reason wins; a card that was frozen earlier in this session and no longer is shows
     * the unfrozen toaster; otherwise an unpaid bill due today or tomorrow is announced.
     */
    private fun resolveToaster(summary: AccountSummary2, freeze: FreezeReason?): ToasterType? {
        when (freeze) {
            FreezeReason.PAYMENT_OVERDUE -> return ToasterType.FROZEN_LATE_PAYMENT
            FreezeReason.CREDIT_LIMIT_EXCEEDED -> return ToasterType.FROZEN_OVERLIMIT
            FreezeReason.USER_FREEZE_CAP_EXCEEDED -> return ToasterType.FREEZE_CAP_TRIGGERED_REAL_TIME
            null -> if (wasFrozen == true) return ToasterType.UNFROZEN
        }
        // A bill already paid this cycle, or a due amount of zero or less, needs no reminder.
        if (summary.isCurrentCycleBillWasPaid || summary.currentPaymentDue <= 0) return null
        // A missing due date gives no toaster.
        val due = summary.paymentDueDate?.parseDate()?.truncateToDay() ?: return null
        val today = Date().truncateToDay()
        val tomorrow = getTomorrow().truncateToDay()
        // Whole days are compared, so a due date of tomorrow at any hour gives
        // PAYMENT_DUE_TOMORROW. A past date or any later date gives null.
        return when (due) {
            today -> ToasterType.PAYMENT_DUE_TODAY
            tomorrow -> ToasterType.PAYMENT_DUE_TOMORROW
            else -> null
        }
    }

    /**
     * Now plus one day of 86,400,000 milliseconds.
     */
    private fun getTomorrow(): Date = Date(Date().time + 24 * 60 * 60 * 1000L)

    /**
     * Refills [display] with one header per day (today, yesterday, or the date), the day's
     * transactions, and a footer leading to older transactions when there are any.
     */
    fun groupTransactions(
        statementTransactions: List<StatementTransaction>?,
        display: ArrayList<TransactionDisplay>
    ) {
        // Cleared first, so null or empty input leaves an empty list with no header or footer.
        display.clear()
        if (statementTransactions.isNullOrEmpty()) return
        val today = Date().truncateToDay()
        val yesterday = getYesterday().truncateToDay()
        // Holds the day of the last header. A header is added only when the day changes, so there
        // is one header per day only when same-day transactions are adjacent, as in a date-ordered
        // list.
        var currentDay: Date? = null
        statementTransactions.forEach { transaction ->
            val day = transaction.date.parseDate().truncateToDay()
            if (day != currentDay) {
                val title = when {
                    // Because of >=, a future-dated transaction is also titled today. One dated
                    // yesterday gets the yesterday title, and anything older gets its day and
                    // month.
                    day >= today -> resourcesHelper.getString(R.string.trans_list_title_today)
                    day >= yesterday -> resourcesHelper.getString(R.string.trans_list_title_yesterday)
                    else -> day.formatDayAndMonth()
                }
                display.add(TransactionDisplay(TransactionsRecyclerAdapter.ViewType.Header, title, null))
                currentDay = day
            }
            display.add(TransactionDisplay(TransactionsRecyclerAdapter.ViewType.Transaction, null, transaction))
        }
        display.add(TransactionDisplay(TransactionsRecyclerAdapter.ViewType.Footer, null, null))
    }

    fun clearAction() {
        action.value = null
    }

    fun clearError() {
        error.value = null
    }

    fun onFreezeBannerTapped() {
        action.value = AccountSummaryAction.ShowFreezeCapInfo
    }

    fun onFreezeActionTapped() {
        action.value = AccountSummaryAction.ShowFrozenInfo
    }

    fun onDismissAction() {
        action.value = AccountSummaryAction.DismissAction
    }

    fun onTransactionTapped(transaction: StatementTransaction) {
        action.value = AccountSummaryAction.TransactionDetailsAction(transaction)
    }

    fun onBannerAction(type: BannerType) {
        action.value = when (type) {
            BannerType.SPEND_CAP_WARNING -> AccountSummaryAction.ShowWarningInfo
            BannerType.TIPS -> AccountSummaryAction.ShowTipsInfo
        }
    }

    /** A dismissed banner stays away for the rest of this view model's life. */
    fun dismissBanner(type: BannerType) {
        // Recorded so later builds leave the banner out; the current state loses it at once.
        dismissedBanners.add(type)
        viewState.value = viewState.value?.copy(banner = null)
    }

    fun onToasterDismissed() {
        // Remembered before it is cleared, so the next refresh hides the same toaster.
        dismissedToaster = viewState.value?.currentToaster
        viewState.value = viewState.value?.copy(currentToaster = null)
    }

    /** Frozen and payment-due toasters lead to payment, the freeze cap one to the spending cap. */
    fun onToasterButtonTapped() {
        // ShowFrozenInfo is posted for every type not listed here, the frozen and payment-due ones
        // alike. UNFROZEN or no toaster posts nothing.
        when (viewState.value?.currentToaster) {
            ToasterType.FREEZE_CAP_TRIGGERED_REAL_TIME -> action.value = AccountSummaryAction.ShowFreezeCapInfo
            ToasterType.STATEMENT_AVAILABLE_WITH_DD,
            ToasterType.STATEMENT_AVAILABLE_WITHOUT_DD -> action.value = AccountSummaryAction.DismissAction
            ToasterType.UNFROZEN, null -> Unit
            else -> action.value = AccountSummaryAction.ShowFrozenInfo
        }
        // Runs whichever branch was taken, so a tapped toaster is always dismissed and remembered.
        onToasterDismissed()
    }

    fun storeBoundTokenWhenBioEnabled() {
        // Turns biometrics on and hides the prompt in the current state only.
        appRepository.setBiometricEnabled(true)
        viewState.value = viewState.value?.copy(showBiometricsPrompt = false)
    }

    fun onBiometricCancelled() {
        // Keeps the prompt out of every later view state this view model builds.
        biometricsOfferDeclined = true
        viewState.value = viewState.value?.copy(showBiometricsPrompt = false)
    }

    /** Marks that the summary must be reloaded when the screen comes back (after a wallet add). */
    fun markReloadPending() {
        reloadPending = true
    }

    fun onScreenResumed() {
        if (reloadPending) {
            // Cleared before refreshing, so one mark gives one reload. Calling refreshSummary with
            // no argument shows the spinner.
            reloadPending = false
            refreshSummary()
        }
    }

    /**
     * The values posted to action. The objects carry no data; TransactionDetailsAction carries the
     * tapped transaction.
     */
    sealed class AccountSummaryAction {
        object ShowFreezeCapInfo : AccountSummaryAction()
        object ShowWarningInfo : AccountSummaryAction()
        object ShowFrozenInfo : AccountSummaryAction()
        object DismissAction : AccountSummaryAction()
        object ShowTipsInfo : AccountSummaryAction()
        data class TransactionDetailsAction(val transaction: StatementTransaction) : AccountSummaryAction()
    }

    /**
     * resolveToaster chooses among these, and onToasterButtonTapped switches over them. Any value
     * not listed there posts ShowFrozenInfo.
     */
    enum class ToasterType {
        FROZEN_LATE_PAYMENT,
        FROZEN_OVERLIMIT,
        STATEMENT_AVAILABLE_WITH_DD,
        STATEMENT_AVAILABLE_WITHOUT_DD,
        PAYMENT_DUE_TOMORROW,
        PAYMENT_DUE_TODAY,
        UNFROZEN,
        FREEZE_CAP_TRIGGERED_REAL_TIME
    }

    /**
     * Each banner type carries its title string resource, which is copied into
     * AccountSummaryBanner.
     */
    enum class BannerType(val title: Int) {
        SPEND_CAP_WARNING(R.string.spend_cap_warning_cap_exists_title),
        TIPS(R.string.tips_title)
    }

    /**
     * Every banner built here has a null subtitle and the default card background.
     */
    data class AccountSummaryBanner(
        val type: BannerType,
        val title: Int,
        val subtitle: String?,
        val drawableRes: Int
    )

    /**
     * Replaced whole on each refresh and changed in between only through copy.
     */
    data class AccountSummaryViewState(
        val availableToSpendAmount: String,
        val creditLimitAmountText: String,
        val balanceAmountText: String,
        val paymentText: String,
        val payButtonColor: Int?,
        val payButtonTextColor: Int?,
        val showBiometricsPrompt: Boolean,
        val freeze: FreezeReason?,
        val balanceAmount: Float,
        val creditLimitAmount: Float,
        val banner: AccountSummaryBanner?,
        val currentToaster: ToasterType?,
        val paymentDueDate: String?
    )
}
