/*
 * Backs the more screen by building the menu sections for the current auth state and filling an
 * account card model from cached account details. It also turns the chat engine's state stream
 * into chat-visibility and unread flags. Until loadMenu runs, the account card and the
 * authenticated and loading flags stay at the signed-out defaults set in init. Analytics events,
 * the interstitial check, logout and user switching go to the injected analytics, use case and app
 * state, with async work running in viewModelScope.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.garderio.FeatureFlagResolver
import app.garderio.FeatureToggleStore
import app.calculator.AccountNumberCardModel
import app.resources2.Dispatchers
import app.resources2.ResourceProvider
import app.support.logException
import brand.BrandLogoResources
import com.fd.accessplusecs.aqua.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.ui.main.transactions.ListItemTransactions as ListItem
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine
import uk.co.alviro.creditcard.core.utils.chat.ChatManager
import uk.co.alviro.creditcard.feature_acquisition.utils.capitalizeWords
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase
import analytics.Analytics

class MoreViewModel(
    private val moreMenuItemFactory: MoreMenuBuilder,
    private val appState: AppState,
    private val canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
    private val getCacheAccountDetailsUseCase: GetAccountDetailsUseCase,
    private val analytics: Analytics,
    private val chatManager: ChatManager,
    private val resourcesHelper: ResourceProvider,
    private val userPermissions: FeatureFlagResolver,
    brandLogoMapper: BrandLogoResources,
    private val featureToggles: FeatureToggleStore,
    private val dispatchers: Dispatchers,
) : BaseViewModel() {

    /**
     * Replaced in full on each loadMenu call with sections built for the auth state read at that
     * moment.
     */
    val menuItems = MutableLiveData<List<ListItem<SectionItem>>>()
    val authenticated = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    /**
     * True only when the user is not signed in, the engine reports an available engagement or an
     * active session, and the resolver allows unauthenticated chat. Auth state is read only when
     * the engine emits, so a login alone does not change this value.
     */
    val chatEnabled: LiveData<Boolean> = chatManager.chatEngine.getState().map { chatState ->
        appState.getAuthState() != AppNavigator.AuthState.AUTHENTICATED &&
                (
                        chatState is ChatEngine.ChatState.EngagementAvailableState ||
                                chatState is ChatEngine.ChatState.ChatSessionActiveState
                        ) &&
                userPermissions.isUnauthenticatedChat()
    }
    /**
     * True only for a signed-in user whose active chat session has unread messages. Any other
     * state, including an available engagement with no session, maps to false.
     */
    private val authUnreadChat: LiveData<Boolean> = chatManager.chatEngine.getState().map { chatState ->
        appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED &&
                (
                        chatState is ChatEngine.ChatState.EngagementAvailableState ||
                                chatState is ChatEngine.ChatState.ChatSessionActiveState
                        ) &&
                (chatState as? ChatEngine.ChatState.ChatSessionActiveState)?.hasUnreadMessages == true
    }

    val authUnreadChatState: LiveData<Boolean> = authUnreadChat

    /**
     * Unlike authUnreadChat, this ignores auth state: any active session with unread messages
     * gives true.
     */
    val unreadChat: LiveData<Boolean> = chatManager.chatEngine.getState().map { chatState ->
        (chatState as? ChatEngine.ChatState.ChatSessionActiveState)?.hasUnreadMessages == true
    }

    /**
     * Created once in init with the brand logo mapper, then changed field by field in loadMenu, so
     * the same instance stays bound to the view.
     */
    lateinit var accountDetails: AccountNumberCardModel
        private set

    val screenName = "More"

    // null means nothing has been done yet
    private val alveRioInterstitialShown = MutableLiveData<Boolean?>(null)

    /**
     * Read-only view of the interstitial flag. It is null until a check completes and stays null
     * if the use case throws.
     */
    val alveRioInterstitial: LiveData<Boolean?> = alveRioInterstitialShown

    init {
        accountDetails = AccountNumberCardModel(brandLogoMapper = brandLogoMapper)
        // These defaults hold the screen in a signed-out, idle state until loadMenu reads the real
        // auth state.
        authenticated.value = false
        loading.value = false
        analytics.trackScreen(screenName)
    }

    fun checkAlveRioInterstitial() {
        viewModelScope.launch {
            try {
                // A null result from the use case counts as false because of the == true
                // comparison.
                val showInterstitial = canShowAlveRioInterstitialUseCase.execute(false) == true
                // LiveData setValue must run on the main thread, so the result is switched there
                // before it is published.
                withContext(dispatchers.main) {
                    alveRioInterstitialShown.value = showInterstitial
                }
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    fun loadMenu(resources: Resources) {
        // Loading is turned on only for a signed-in user, because only that path fetches account
        // details below.
        val isAuthenticated = appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED
        authenticated.value = isAuthenticated
        loading.value = isAuthenticated

        // The menu is published at once, before any fetch, so it shows while account details are
        // still loading.
        menuItems.value = moreMenuItemFactory.buildSections(isAuthenticated, resources, featureToggles)
        if (isAuthenticated) {
            viewModelScope.launch {
                try {
                    val accountDetails =
                        getCacheAccountDetailsUseCase.invoke(Unit) ?: return@launch

                    this@MoreViewModel.accountDetails.customerName =
                        accountDetails.accountName.capitalizeWords()
                    this@MoreViewModel.accountDetails.accountNumber =
                        accountDetails.accountNumber
                    this@MoreViewModel.accountDetails.previousBrand =
                        accountDetails.previousBrand
                    val previousBrandTitle =
                        resourcesHelper.getString(
                            R.string.more_previous_brand_title,
                            this@MoreViewModel.accountDetails.previousBrand.orEmpty()
                        )
                    // If previousBrand is null or empty, the header is the plain account label. If
                    // it has a value, the header is the formatted previous-brand title, which is
                    // built above in either case.
                    val accountHeader =
                        (
                                if (this@MoreViewModel.accountDetails.previousBrand.isNullOrEmpty()) {
                                    resourcesHelper.getString(R.string.label_account)
                                } else {
                                    previousBrandTitle
                                }
                                )

                    // Joins that header with the account number, using an empty string when the
                    // number is null.
                    this@MoreViewModel.accountDetails.accountInfo =
                        resourcesHelper.getString(
                            R.string.more_account_title_or_previous_brand_plus_account_number,
                            accountHeader,
                            this@MoreViewModel.accountDetails.accountNumber.orEmpty()
                        )
                    this@MoreViewModel.accountDetails.org =
                        accountDetails.org
                    this@MoreViewModel.accountDetails.logo = accountDetails.logo
                    this@MoreViewModel.accountDetails.updateBrandLogo()
                    // Signals the change once, after every field of the card model has been
                    // written.
                    this@MoreViewModel.accountDetails.notifyChange()
                } catch (e: Exception) {
                    // Any failure in the fetch or in string formatting clears the loading flag and
                    // is otherwise dropped.
                    loading.value = false
                }
            }
        }
    }

    /** Clears the chat session state, so an unauthenticated chat starts afresh. */
    fun clearChatState() {
        chatManager.reset()
    }

    fun trackFilteredTitle(filteredTitle: String) {
        analytics.trackEvent(screenName, filteredTitle)
    }

    fun trackUnauthenticatedChat() {
        analytics.trackEvent(screenName, "UnauthenticatedChat")
    }

    fun logout() {
        // Runs on the IO dispatcher. The logout event is tracked before the chat session and
        // passcode state change.
        viewModelScope.launch(dispatchers.io) {
            analytics.trackEvent(screenName, "Logout")
            appState.clearChatSessionWhenUserLogsOut()
            appState.setPasscodeRequired()
        }
    }

    fun switchUser() {
        analytics.trackEvent(screenName, "SwitchUser")
        // The event is tracked straight away; the chat manager is then cleared before the user
        // switch, both on the main dispatcher.
        viewModelScope.launch(dispatchers.main()) {
            appState.clearChatManagerWhenSwitchUser()
            appState.switchUser()
        }
    }
}
