package uk.co.alviro.creditcard.ui.main

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.garderio.FeatureFlagResolver
import app.support.logException
import inbox.UnreadContent
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.chat.ChatManager
import uk.co.alviro.creditcard.usecase.AccountCheckFirstUseCase
import uk.co.alviro.creditcard.usecase.AccountCheckFourthUseCase
import uk.co.alviro.creditcard.usecase.AccountCheckSecondUseCase
import uk.co.alviro.creditcard.usecase.AccountCheckThirdUseCase
import uk.co.alviro.creditcard.usecase.account_summary.CanShowOnBoardingAccountSummaryUseCase

/**
 * Shared by the tabs activity and its home tab: the tab badges (unread statements on
 * Transactions, unread letters on More), the loading state while the onboarding tour may open,
 * and which home screen the brand uses (native account summary or its web page).
 */
class MainTabsViewModel(
    private val accountSummaryUseCase: AccountCheckThirdUseCase,
    private val cardUseCase: AccountCheckFourthUseCase,
    private val userPermissions: FeatureFlagResolver,
    private val transactionUseCase: AccountCheckFirstUseCase,
    private val notificationUseCase: AccountCheckSecondUseCase,
    private val analytics: Analytics,
    private val chatManager: ChatManager,
    private val canShowOnBoardingAccountSummaryUseCase: CanShowOnBoardingAccountSummaryUseCase
) : BaseViewModel() {

    data class TabsBadgesVisibility(val isTransactionsBadgeVisible: Boolean, val isMoreBadgeVisible: Boolean)

    private val tabsBadgesData = MutableLiveData(TabsBadgesVisibility(false, false))
    val tabsBadges: LiveData<TabsBadgesVisibility> = tabsBadgesData

    private val onBoardingShownData = MutableLiveData(false)
    val onBoardingShown: LiveData<Boolean> = onBoardingShownData

    private var onBoardingWhenLoggingIn = false

    init {
        // Local flags only, so on the main dispatcher this is settled before the first tab is built.
        viewModelScope.launch {
            try {
                onBoardingWhenLoggingIn = canShowOnBoardingAccountSummaryUseCase.execute(Unit)
            } catch (e: Exception) {
                e.logException()
            }
        }
    }

    /** The native account summary (with its tour) is used; otherwise the home tab is a web page. */
    fun canShowOnBoarding(): Boolean = userPermissions.isNativeAccountSummary()

    fun canShowOnBoardingWhenLoggingIn(): Boolean = onBoardingWhenLoggingIn

    fun setOnBoardingShown(shown: Boolean) {
        onBoardingShownData.value = shown
    }

    fun onUnreadContentUpdated(unreadContent: UnreadContent) {
        tabsBadgesData.value = TabsBadgesVisibility(unreadContent.hasStatements, unreadContent.hasLetters)
    }

    fun trackTabSelected(tab: String) = analytics.trackEvent("MainTabs", tab)

    fun trackBackNavigation() = analytics.trackEvent("MainTabs", "back")

    fun trackHomeView() = analytics.trackScreen("MainTabs")
}
