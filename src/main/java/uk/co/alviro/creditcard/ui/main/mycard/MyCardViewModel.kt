/*
 * Holds the state for a card screen: the user's cards with a selected index, freeze and unfreeze
 * results, menu sections gated by feature flags, and the flags for the wallet add-card button.
 * loadCards fetches account details first and then the active cards. It publishes the cards only
 * if the account step succeeded. Freeze and unfreeze move freezeStateLiveData through Loading to
 * Success or Error and then re-check the wallet button. canAddToWallet combines the selected
 * card's flags with googlePayAvailable and googlePayButtonVisible, which init also refreshes
 * whenever the app state repository emits an error that differs from the previous one.
 */
package uk.co.alviro.creditcard.ui.main.mycard

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import account.PaymentCardHolder
import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import app.card2.FreezeCardUseCase
import app.card2.GetActiveCardsUseCase
import app.card2.UnfreezeCardUseCase
import app.support.logException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import uk.co.alviro.android.dataclasses.ActiveCardData
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetOPCUseCase

class MyCardViewModel(
    private val googlePayManager: WalletRepository,
    private val walletRepository: AppStateRepository,
    private val getOPCUseCase: GetOPCUseCase,
    private val getActiveCardsUseCase: GetActiveCardsUseCase,
    private val canShowAddToGooglePayButtonUseCase: CanShowAddToGooglePayButtonUseCase,
    private val freezeCardUseCase: FreezeCardUseCase,
    private val unfreezeCardUseCase: UnfreezeCardUseCase,
    private val getAccountDetailsUseCase: FetchAccountUseCase,
    private val userPermissions: FeatureFlagResolver,
    private val remoteConfig: BrandRemoteConfig,
) : BaseViewModel() {

    /**
     * Appends one section whose URL is looked up in remote config under the given label key.
     */
    private fun addSection(
        items: MutableList<SectionItem>,
        section: Section,
        label: String
    ) {
        items.add(SectionItem(section, remoteConfig.getUrl(label)))
    }

    sealed class FreezeState {
        object Loading : FreezeState()

        data class Success(val isFrozen: Boolean) : FreezeState()

        /**
         * The exception is private, so observers can tell only that this state is an error, not
         * what the error was.
         */
        data class Error(private val error: Exception) : FreezeState()
    }

    /**
     * The order of these checks sets the display order of the sections, and each flag is checked
     * on its own. If every flag is off, an empty list is still published.
     */
    fun buildSections() {
        val items = mutableListOf<SectionItem>()
        userPermissions.run {
            if (isCreditLimitIncreaseEnabled()) addSection(
                items,
                Section.CREDIT_LIMIT_INCREASE,
                "credit_limit_increase"
            )

            if (canUseMyRewards()) addSection(
                items,
                Section.MY_REWARDS,
                "my_rewards"
            )

            if (canCardActivation()) addSection(
                items,
                Section.CARD_ACTIVATION,
                "card_activation"
            )

            if (isLostOrStolenEnabled()) addSection(
                items,
                Section.LOST_OR_STOLEN,
                "lost_or_stolen"
            )

            if (canManageCardholders()) addSection(
                items,
                Section.ADDITIONAL_CARD_HOLDERS,
                "additional_card_holders"
            )

            if (isViewMyPin()) addSection(
                items,
                Section.VIEW_MY_PIN,
                "view_my_pin"
            )

            // The list is published once, after all checks, so observers never see a partial list.
            sectionsLiveData.value = items
        }
    }

    /**
     * Sets googlePayAvailable before the button check, so that flag keeps its new value even when
     * the use case throws and the button is hidden.
     */
    private suspend fun checkGPayButtonStatus(addCard: Boolean) {
        try {
            googlePayAvailable.value = walletRepository.isFirstRun()

            val canShow = canShowAddToGooglePayButtonUseCase.execute(addCard)
            googlePayButtonVisible.value = if (canShow) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any failure of the use case hides the button rather than leaving its previous state.
            googlePayButtonVisible.value = false
        }
    }

    val cardsLiveData = MutableLiveData<List<ActiveCardData>>()

    /**
     * Must be a valid index into cardsLiveData. getSelectedCard returns null when the index is
     * past the end.
     */
    var selectedCardIndex = 0

    val freezeStateLiveData = MutableLiveData<FreezeState>()

    val sectionsLiveData = MutableLiveData<List<SectionItem>>()

    val errorLiveData = MutableLiveData<Exception?>()

    /**
     * Holds isOrgLogoEligible from the last successful account fetch and stays false until one
     * succeeds.
     */
    var cardsFetched: Boolean = false

    /**
     * Filled from getOrgAndLogo on a successful account fetch. It stays as two empty strings
     * otherwise.
     */
    var cardNumberPair: Pair<String, String> = Pair("", "")

    val googlePayAvailable = MutableLiveData<Boolean>()

    val googlePayButtonVisible = MutableLiveData(false)

    val addToWalletInProgress = MutableLiveData(false)

    /**
     * True only when a card is selected and it is not pending activation. With no cards, this
     * returns false.
     */
    fun isCardActivated(): Boolean {
        return getSelectedCard()?.isPendingActivation == false
    }

    fun isCardFrozen(): Boolean {
        return getSelectedCard()?.isFrozen ?: false
    }

    private fun isSelectedCardPrimary(): Boolean {
        return getSelectedCard()?.isPrimary ?: false
    }

    /**
     * The size check is the same as index < size. For example, with 2 cards, index 1 returns the
     * second card and index 2 returns null.
     */
    private fun getSelectedCard(): ActiveCardData? {
        return when {
            cardsLiveData.value == null -> null
            cardsLiveData.value?.size!! >= selectedCardIndex + 1 -> {
                cardsLiveData.value!![selectedCardIndex]
            }

            else -> null
        }
    }

    private suspend fun addToWalletSuspend(activity: FragmentActivity, opc: PaymentCardHolder) {
        // The wallet add-card call takes an activity, so it is moved to the main dispatcher
        // whatever context the caller is in.
        withContext(Dispatchers.Main) {
            googlePayManager.addCard(activity, opc.paymentCard, productName)
        }
    }

    var addingToWallet = false
    /**
     * Does nothing for a null activity or when the wallet is not available. Otherwise it fetches
     * the card details and then starts the wallet add flow.
     */
    fun addToWallet(activity: FragmentActivity?) {
        activity?.let { ctx ->
            if (googlePayManager.isWalletAvailable()) {
                viewModelScope.launch {
                    try {
                        addToWalletInProgress.value = true
                        val opc: PaymentCardHolder = getOPCUseCase.invoke(false)
                        // Set only after the card details were fetched. It stays true until
                        // resetAddingToWallet is called, even if the add itself throws.
                        addingToWallet = true
                        addToWalletSuspend(ctx, opc)
                    } catch (e: Exception) {
                        e.logException()
                    } finally {
                        // Clears the progress flag on both success and failure. Errors are only
                        // logged.
                        addToWalletInProgress.value = false
                    }
                }
            }
        }
    }

    /**
     * Check if we can display the button for this card
     */
    fun canAddToWallet() =
        isSelectedCardPrimary() &&
                isCardActivated() &&
                googlePayAvailable.value == false &&
                googlePayButtonVisible.value == true

    /**
     * The only place that clears addingToWallet, so callers must invoke it once the add flow has
     * ended.
     */
    fun resetAddingToWallet() {
        addingToWallet = false
    }

    /**
     * Publishes Loading, then Success with the frozen flag returned by the use case, then rechecks
     * the button. Any exception becomes Error and skips the recheck.
     */
    fun freezeCard(fullCardNumber: String, isPrimary: Boolean) {
        viewModelScope.launch {
            try {
                freezeStateLiveData.value = FreezeState.Loading
                val isFrozen = freezeCardUseCase(
                    CardFreezeUnfreezeRequest(
                        fullCardNumber,
                        isPrimary
                    )
                )
                freezeStateLiveData.value = FreezeState.Success(isFrozen)
                // Frozen state can change whether the add-to-wallet button applies, so visibility
                // is recomputed after each change.
                checkGPayButtonStatus(true)
            } catch (e: Exception) {
                freezeStateLiveData.value = FreezeState.Error(e)
            }
        }
    }

    /**
     * Same sequence as freezeCard, using the unfreeze use case.
     */
    fun unfreezeCard(fullCardNumber: String, isPrimary: Boolean) {
        viewModelScope.launch {
            try {
                freezeStateLiveData.value = FreezeState.Loading
                val freeze = unfreezeCardUseCase(
                    CardFreezeUnfreezeRequest(
                        fullCardNumber,
                        isPrimary
                    )
                )
                freezeStateLiveData.value = FreezeState.Success(freeze)
                checkGPayButtonStatus(true)
            } catch (e: Exception) {
                freezeStateLiveData.value = FreezeState.Error(e)
            }
        }
    }

    /**
     * Clears the cards first, so the screen shows an empty list while loading. The account fetch
     * must succeed before the cards are published. If it fails, the error is reported, and the
     * cards are still fetched and the button status refreshed, but the list stays empty.
     */
    fun loadCards() {
        viewModelScope.launch {
            val emptyCards = listOf<ActiveCardData>()
            cardsLiveData.value = emptyCards

            // fetch the client card holder details
            var cardDetailsFinishedOk = false
            var cardsAlreadyReceived = false
            try {
                val cardHolder = getAccountDetailsUseCase.invoke(false)
                cardNumberPair = cardHolder.getOrgAndLogo()
                cardsFetched = cardHolder.isOrgLogoEligible()
                cardDetailsFinishedOk = true
                if (cardsAlreadyReceived) {
                    cardsLiveData.value = emptyCards
                }
            } catch (e: Exception) {
                errorLiveData.value = e
            }
            try {
                val data = getActiveCardsUseCase(true)
                // Runs before the publish check, so button flags are refreshed even when the cards
                // are withheld.
                checkGPayButtonStatus(false)
                // cards are only published once the card holder details loaded
                if (cardDetailsFinishedOk) {
                    cardsLiveData.value = data.cards
                }
            } catch (e: Exception) {
                errorLiveData.value = e
                // A failed card fetch hides the button, because no card can be shown for it.
                googlePayButtonVisible.value = false
            }


        }
    }

    /**
     * Reads the same value that is stored in googlePayAvailable.
     */
    fun isWalletAvailable() = walletRepository.isFirstRun()

    init {
        MutableLiveData(googlePayManager.isWalletAvailable())

        // Runs for the life of viewModelScope. distinctUntilChanged drops an error equal to the
        // one just before it, so repeated identical errors trigger a single refresh.
        viewModelScope.launch {
            walletRepository
                .observeError()
                .receiveAsFlow()
                .distinctUntilChanged()
                .collect {
                    googlePayAvailable.value = walletRepository.isFirstRun()
                }
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so the init block above must
     * not read this value. It is used only later, when a card is added to the wallet.
     */
    val productName = "Aqua Card"
}
