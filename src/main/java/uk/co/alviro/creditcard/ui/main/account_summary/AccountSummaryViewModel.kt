/*
 * Drives the account summary screen by loading card art, promotional banners, balances, payment
 * details and a paged transaction list, then turning their combined progress into a single
 * pull-to-refresh state. getAccountSummary runs the main sequence in one coroutine: card art
 * first, then banners, then the account summary, unread content and any pending authorisation,
 * then it invalidates the transaction pages on refresh. Each step writes to one of three section
 * models (account details, carousel banner, transactions) and then calls updateRefreshState, which
 * reads all three to decide the refresh outcome and whether content is ready. Failures in one step
 * are caught so later steps still run. Results reach the UI through LiveData and the plain UI
 * model objects.
 */
package uk.co.alviro.creditcard.ui.main.account_summary

import account.AccountSummary
import account.CacheAccountDetails
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.account2.GetPendingAuthorisationTransactionsUseCase
import domain.banner.BannerNotification
import brand.BrandLogoResources
import app.garderio.FeatureToggleStore
import app.calculator.PayBannerModel
import app.card2.GetActiveCardsUseCase
import inbox.UnreadContent
import kotlinx.coroutines.launch
import notifications.DismissNotificationUseCase
import notifications.GetBannersNotificationUseCase
import app.resources2.ResourceProvider
import app.support.logException
import analytics.Analytics
import transactions.GetTransactionsDatesUseCase
import transactions.GetTransactionsForOccurrenceUseCase
import transactions.GetUnStatementedTransactionsUseCase
import app.uimodels.PSD2TransactionPendingUIModel
import uk.co.alviro.android.dataclasses.ActiveCardListData
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.core.utils.formatDate
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase
import uk.co.alviro.creditcard.ui.main.account_summary.interactors.IsDirectDebitSetupUseCase
import uk.co.alviro.creditcard.ui.main.account_summary.model.AccountDetailsUIModel
import uk.co.alviro.creditcard.ui.main.account_summary.model.CarouselBannerUIModel
import uk.co.alviro.creditcard.ui.main.account_summary.model.PullRefreshUIModel
import uk.co.alviro.creditcard.ui.main.account_summary.model.TransactionsUIModel
import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsItems
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListDataSourceFactory
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsState
import uk.co.alviro.creditcard.usecase.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.usecase.account_summary.AppStateAccessor
import uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown.CanShowInstalmentsUseCase

class AccountSummaryViewModel(
    resourcesHelper: ResourceProvider,
    getUnStatementedTransactionsUseCase: GetUnStatementedTransactionsUseCase,
    getTransactionsDatesUseCase: GetTransactionsDatesUseCase,
    getTransactionsForOccurrenceUseCase: GetTransactionsForOccurrenceUseCase,
    getStatementDetailsUseCase: GetStatementDetailsUseCase,
    getAccountDetailsUseCase: FetchAccountUseCase,
    getActiveCardsUseCase: GetActiveCardsUseCase,
    accountSummaryBannerAnimationUseCase: AppStateAccessor,
    getBannersNotificationUseCase: GetBannersNotificationUseCase,
    private val dismissNotificationUseCase: DismissNotificationUseCase,
    private val isDirectDebitSetupUseCase: IsDirectDebitSetupUseCase,
    private val pendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
    private val featureToggles: FeatureToggleStore,
    private val analytics: Analytics,
    private val getCacheAccountDetailsUseCase: GetAccountDetailsUseCase,
    brandLogoMapper: BrandLogoResources,
    private val canShowInstalmentsUseCase: CanShowInstalmentsUseCase
) : BaseViewModel() {
    /**
     * Set to true only when the summary asks for a recommended extra payment above zero; stays
     * false until a summary has loaded.
     */
    var hasArrears = false
        private set
    /**
     * Written by checkUserHasPromoPlans once the instalments check completes; keeps its last value
     * if that check throws.
     */
    var hasPromoPlans = false
    /**
     * Cached by applyAccountSummary and copied into accountDetails only when updateUsagePercent is
     * called, so it reads 0 before any summary arrives.
     */
    private var usagePercent = 0

    private val unStatementedTransactionsUseCase = getUnStatementedTransactionsUseCase
    private val accountDetailsUseCase = getAccountDetailsUseCase
    private val activeCardsUseCase = getActiveCardsUseCase
    private val bannerAnimationUseCase = accountSummaryBannerAnimationUseCase
    private val bannersNotificationUseCase = getBannersNotificationUseCase

    /**
     * This is the same object the transactions data source factory receives, so banner content
     * written here and by the factory share one stream.
     */
    private val bannerItemsData = MutableLiveData<TransactionsState>()
    val bannerItemsLive: LiveData<TransactionsState> = bannerItemsData

    /**
     * Starts false so the screen waits until every section has either finished or failed.
     */
    private val isContentReadyData = MutableLiveData(false)
    val contentReadyLive: LiveData<Boolean> = isContentReadyData

    private val bannersVisibleData = MutableLiveData<Boolean>()
    val bannersVisibleLive: LiveData<Boolean> = bannersVisibleData

    private val accountHeaderData = MutableLiveData<PSD2TransactionPendingUIModel>()
    val accountHeaderLive: LiveData<PSD2TransactionPendingUIModel> = accountHeaderData

    private val paymentSummaryData = MutableLiveData<UnreadContent>()
    val paymentSummaryLive: LiveData<UnreadContent> = paymentSummaryData

    /**
     * Must stay declared after bannerItemsLive, because property initialisers run in order and the
     * cast would see null if it were not yet assigned. Invalidating this factory makes the paged
     * list reload from a new data source.
     */
    private val transactionsDataSourceFactory: TransactionsListDataSourceFactory =
        TransactionsListDataSourceFactory(
            bannerItemsLive as MutableLiveData<TransactionsState>,
            viewModelScope,
            true,
            resourcesHelper,
            getUnStatementedTransactionsUseCase,
            getTransactionsDatesUseCase,
            getTransactionsForOccurrenceUseCase,
            getStatementDetailsUseCase
        )

    /**
     * The page size of 1 means the source is asked for a single item per page.
     */
    val transactionsPagedList: LiveData<PagedList<ListItemTransactions<TransactionsItems>>> =
        LivePagedListBuilder(transactionsDataSourceFactory, 1).build()

    val paymentDetails: PayBannerModel = PayBannerModel()

    val cardArt = CardArtUIModel(brandLogoMapper = brandLogoMapper)
    val accountDetails = AccountDetailsUIModel()
    val transactions = TransactionsUIModel()
    val carouselBanner = CarouselBannerUIModel()
    val pullRefresh = PullRefreshUIModel()

    /**
     * Delegates to the app state accessor, so the answer persists beyond this view model.
     */
    fun isBannerAnimated(): Boolean {
        return bannerAnimationUseCase.isEnabled()
    }

    /**
     * Combines the three section states into the pull-to-refresh state; every loading, success or
     * failure path calls this after changing a section. During a pull refresh, a Connection error
     * always gives NO_CONNECTION, and success gives REFRESHED only once no section is still
     * refreshing. Outside a refresh, nothing changes until all three sections stop loading.
     */
    private fun updateRefreshState(throwable: Throwable? = null) {
        if (pullRefresh.refreshing) {
            if (throwable != null) {
                if (throwable is Connection) {
                    pullRefresh.state = PullRefreshUIModel.State.NO_CONNECTION
                } else if (carouselBanner.isError && transactions.isRefreshing && accountDetails.isRefreshing) {
                    pullRefresh.state = PullRefreshUIModel.State.REFRESHING
                } else {
                    pullRefresh.state = PullRefreshUIModel.State.ERROR
                }
            } else if (
                !accountDetails.isRefreshing &&
                !carouselBanner.isRefreshing &&
                !transactions.isRefreshing
            ) {
                pullRefresh.state = PullRefreshUIModel.State.REFRESHED
            }
        } else if (
            !accountDetails.isLoading &&
            !carouselBanner.isLoading &&
            !transactions.isLoading
        ) {
            // Example: if account details and transactions fail but banners load, the next branch
            // sets API_ERROR and marks transactions as ERROR; a banner failure on its own changes
            // no state here.
            if (accountDetails.isError && carouselBanner.isError && transactions.isError) {
                pullRefresh.state = PullRefreshUIModel.State.API_ERROR
                transactions.state = TransactionsUIModel.State.ERROR
            } else if (accountDetails.isError || transactions.isError) {
                if (accountDetails.isError) {
                    pullRefresh.state = PullRefreshUIModel.State.API_ERROR
                }
                if (transactions.isError) {
                    transactions.state = TransactionsUIModel.State.ERROR
                }
            }
        }

        // Republished on every call, so observers see the carousel error flag after each section
        // update.
        bannersVisibleData.setValue(carouselBanner.isError)

        // Example: account details LOADED, carousel ERROR and transactions in the empty state
        // together make content ready.
        isContentReadyData.setValue(
            (accountDetails.isLoaded || accountDetails.isError) &&
            (carouselBanner.isLoaded || carouselBanner.isError) &&
            (transactions.isLoaded || transactions.isError || transactions.isEmptyState)
        )
    }

    /**
     * Fills card art, payment and balance models from one summary, marks account details LOADED
     * and then recomputes the refresh state.
     */
    private fun applyAccountSummary(
        accountSummary: AccountSummary,
        transactions: List<StatementTransaction>,
        isDirectDebitSetup: Boolean
    ) {
        accountDetails.state = AccountDetailsUIModel.State.LOADED
        cardArt.cardLastFourNumber = accountSummary.getCardNumberLast4()
        // Only the over-limit case changes the card art here; otherwise the state set by
        // updateCardArt is kept.
        if (accountSummary.getOverLimit() == true)
            cardArt.setState(CardArtUIModel.State.ARREARS_OVERLIMIT)
        hasArrears = accountSummary.getRecommendedExtraPayment() > 0
        paymentDetails.isDirectDebitEnabled = isDirectDebitSetup
        // The pay button and the direct debit flag are always opposites.
        paymentDetails.showPayButton = !isDirectDebitSetup
        paymentDetails.payAmount = accountSummary.getPaymentRequested().formatCurrency()
        paymentDetails.payDate = accountSummary.getPaymentDueDate()?.formatDate("dd MMM yyyy")
        accountDetails.availableToSpend = accountSummary.getAvailableToSpend().formatCurrency()
        accountDetails.currentBalance = accountSummary.getCurrentBalanceRealTime().formatCurrency()
        accountDetails.creditLimit = accountSummary.getCreditLimit().formatCurrency()
        // A balance of 250.0 against a limit of 1000.0 gives 0.25 × 100, stored as 25.
        usagePercent =
            (((accountSummary.getCurrentBalanceRealTime() / accountSummary.getCreditLimit())) * 100).toInt()
        updateRefreshState()
    }

    /**
     * Marks the carousel LOADED even when the list is empty.
     */
    private fun applyBanners(banners: List<BannerNotification>) {
        bannerItemsData.setValue(TransactionsState.Content(banners))
        carouselBanner.state = CarouselBannerUIModel.State.LOADED
        updateRefreshState()
    }

    /**
     * Fire-and-forget; callers that read hasPromoPlans straight after this may still see the old
     * value.
     */
    fun checkUserHasPromoPlans() {
        viewModelScope.launch {
            try {
                val canShow = canShowInstalmentsUseCase.execute(Unit)
                hasPromoPlans = canShow
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    /**
     * Errors are only logged, and the banner list is not reloaded here.
     */
    fun dismissBanner(bannerId: String) {
        viewModelScope.launch {
            try {
                dismissNotificationUseCase.invoke(bannerId)
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    /**
     * With refresh true, the card list and account data are requested with refresh, all four
     * section models are set to REFRESHING, and the transaction pages are reloaded at the end.
     */
    fun getAccountSummary(refresh: Boolean = false) {
        viewModelScope.launch {
            try {
                // This local accountDetails hides the property only inside this try block, which
                // is why the refresh branch below reaches the UI model directly.
                val accountDetails = getCacheAccountDetailsUseCase.invoke(Unit)
                val activeCards = activeCardsUseCase(refresh)
                updateCardArt(accountDetails, activeCards)
            } catch (e: Exception) {
                cardArt.setState(CardArtUIModel.State.ERROR)
            }

            // The section states change only after card art is loaded, so the card art step never
            // sees them as REFRESHING.
            if (refresh) {
                pullRefresh.state = PullRefreshUIModel.State.REFRESHING
                carouselBanner.state = CarouselBannerUIModel.State.REFRESHING
                transactions.state = TransactionsUIModel.State.REFRESHING
                accountDetails.state = AccountDetailsUIModel.State.REFRESHING
            }

            // Throwable is caught so a banner failure does not stop the account summary from
            // loading.
            try {
                val banners = bannersNotificationUseCase.invoke(Unit)
                applyBanners(banners)
            } catch (e: Throwable) {
                carouselBanner.state = CarouselBannerUIModel.State.ERROR
                updateRefreshState(e)
            }

            try {
                // These three calls run in order, and any failure skips the rest of the block,
                // including the unread content and pending authorisation updates.
                val accountSummary = accountDetailsUseCase.invoke(refresh)
                val unstatementedTransactions = unStatementedTransactionsUseCase.invoke(Unit)
                val isDirectDebitSetup = isDirectDebitSetupUseCase.execute(Unit)

                applyAccountSummary(
                    accountSummary = accountSummary,
                    transactions = unstatementedTransactions,
                    isDirectDebitSetup = isDirectDebitSetup
                )

                // postValue delivers asynchronously, unlike the setValue calls elsewhere in this
                // coroutine.
                paymentSummaryData.postValue(
                    UnreadContent(
                        hasStatements = accountSummary.hasUnreadStatements(),
                        hasLetters = accountSummary.hasUnreadLetters()
                    )
                )

                // When the toggle is on, a null result from the use case leaves the account
                // header's previous value in place.
                if (featureToggles.isPsd2AuthSpend) {
                    pendingAuthorisationTransactionsUseCase(Unit)?.let { result ->
                        accountHeaderData.setValue(
                            PSD2TransactionPendingUIModel(
                                id = result.transactionId,
                                cardLastDigits = result.cardLastDigits,
                                merchantName = result.merchantName,
                                transactionValue = result.transactionValue,
                                transactionValueAsInteger = result.transactionValueAsInteger,
                                transactionCurrency = result.transactionCurrency,
                                transactionDate = result.transactionDate,
                                cardArtUIModel = cardArt
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Qualified with this@ because the summary may have thrown after the local
                // accountDetails above was assigned in the other block.
                this@AccountSummaryViewModel.accountDetails.state =
                    AccountDetailsUIModel.State.ERROR
                updateRefreshState(e)
            }

            // Pages are not reloaded when the refresh failed for lack of connection.
            if (refresh && !pullRefresh.isNoConnection()) {
                transactionsDataSourceFactory.invalidate()
            }
        }
    }

    /**
     * Reloads only the carousel, marking it REFRESHING first so updateRefreshState sees it as
     * busy.
     */
    fun getBannersList() {
        viewModelScope.launch {
            carouselBanner.state = CarouselBannerUIModel.State.REFRESHING
            try {
                val banners = bannersNotificationUseCase.invoke(Unit)
                applyBanners(banners)
            } catch (e: Throwable) {
                carouselBanner.state = CarouselBannerUIModel.State.ERROR
                updateRefreshState(e)
            }
        }
    }

    /**
     * Uses the account's logo, or an empty string when the account is null. The card counts as
     * ACTIVE only if the list contains an activated primary card.
     */
    fun updateCardArt(account: CacheAccountDetails?, cardList: ActiveCardListData) {
        cardArt.logo = account?.let {
            account.org to account.logo
        }?.second ?: ""
        cardArt.setState(if (cardList.containsActivatedPrimaryCard())
            CardArtUIModel.State.ACTIVE
        else
            CardArtUIModel.State.INACTIVE)
    }

    /**
     * Chooses which empty message the transaction list shows; the card list is requested without
     * refresh. On failure it still shows NO_TRANSACTIONS but passes the error on to
     * updateRefreshState.
     */
    fun handleNoTransactions() {
        viewModelScope.launch {
            try {
                val activeCards = activeCardsUseCase(false)
                if (activeCards.containsActivatedPrimaryCard()) {
                    setTransactionsState(TransactionsUIModel.State.NO_TRANSACTIONS)
                } else {
                    setTransactionsState(TransactionsUIModel.State.NO_ACTIVE_CARD)
                }
            } catch (e: Exception) {
                setTransactionsState(TransactionsUIModel.State.NO_TRANSACTIONS, e)
            }
        }
    }

    /**
     * Reports the carousel error flag, the same value published to bannersVisibleLive.
     */
    fun hasBanners(): Boolean {
        return carouselBanner.isError
    }

    /**
     * Both banner flags are saved in a coroutine, so the write completes after this method
     * returns.
     */
    fun setAccountSummaryBannerAnimatedInSession(animated: Boolean) {
        viewModelScope.launch {
            bannerAnimationUseCase.saveFirstFlag(animated)
        }
    }

    fun setAccountSummaryBannerScrolled(scrolled: Boolean) {
        viewModelScope.launch {
            bannerAnimationUseCase.saveSecondFlag(scrolled)
        }
    }

    /**
     * The page name is matched case-insensitively, and unknown pages send no event; for example,
     * page "ITEM_DISMISSED" with name "offer" sends "offer_closed" under "AS".
     */
    fun trackEvent(page: String, name: String?) {
        val label = when (page.lowercase()) {
            "pay" -> "Pay"
            "item_clicked" -> "${name}_clicked"
            "item_dismissed" -> "${name}_closed"
            "show_more" -> "ShowMore"
            "balance" -> "BalanceBreakdown"
            else -> null
        }
        label?.let { analytics.trackEvent("AS", it) }
    }

    /**
     * Call this only after a summary has loaded, or the percentage shown will be 0.
     */
    fun updateUsagePercent() {
        accountDetails.balancePercentage = usagePercent
    }

    /**
     * Public so the transaction list can report its state, which then feeds into the refresh and
     * content-ready calculation.
     */
    fun setTransactionsState(state: TransactionsUIModel.State, throwable: Throwable? = null) {
        transactions.state = state
        updateRefreshState(throwable)
    }

    /**
     * Runs after every property initialiser above, so analytics is already set when the screen
     * view is tracked.
     */
    init {
        analytics.trackScreen("AccountSummary")
    }
}
