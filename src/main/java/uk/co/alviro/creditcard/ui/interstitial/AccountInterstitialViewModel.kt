/*
 * Turns an InterstitialPage into display state for the bound layout and converts button presses
 * into one-shot events. showPage has to be called first, because it stores the page in a lateinit
 * property and fills viewState and analyticsName, which every click handler reads. Primary and
 * secondary clicks are ignored when their button is absent, and they emit NavigateTo only for a
 * non-empty action. A tertiary click either navigates or, when it has no action, dismisses the
 * notification by the page id and then emits Close.
 */
package uk.co.alviro.creditcard.ui.interstitial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.logException
import app.uimodels.AccountInterstitialUIModel
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import notifications.DismissNotificationUseCase
import analytics.Analytics

class AccountInterstitialViewModel(
    private val analytics: Analytics,
    private val dismissNotificationUseCase: DismissNotificationUseCase
) : ViewModel() {

    val viewState = AccountInterstitialUIModel()
    val events = SingleLiveEvent<UiEvent>()

    lateinit var interstitialPage: InterstitialPage
    lateinit var analyticsName: String

    private fun populateViewState() {
        // For example, a page id "abc" gives "Interstitial_abc". This name is used for the screen
        // event here and for every action tracked later.
        analyticsName = "Interstitial_${interstitialPage.id}"

        viewState.headerHtml = interstitialPage.headerHtml
        viewState.subHeaderHtml = interstitialPage.subHeaderHtml
        viewState.bodyHtml = interstitialPage.bodyHtml

        val primaryButton = interstitialPage.findButton(InterstitialPage.ButtonType.Primary)
        viewState.showPrimaryButton = primaryButton != null
        viewState.primaryButtonText = primaryButton?.text ?: ""

        val secondaryButton = interstitialPage.findButton(InterstitialPage.ButtonType.Secondary)
        viewState.showSecondaryButton = secondaryButton != null
        viewState.secondaryButtonText = secondaryButton?.text ?: ""

        // Unlike the other two buttons, this one gets no visibility flag, and onTertiaryClick has
        // no guard. With no tertiary button, its action is null and a click dismisses the page.
        val tertiaryButton = interstitialPage.findButton(InterstitialPage.ButtonType.Tertiary)
        viewState.tertiaryButtonText = tertiaryButton?.text ?: ""

        analytics.trackScreen(analyticsName)
    }

    private fun dismissInterstitial() {
        // Close is set in finally, so the screen leaves whether the dismissal succeeds or throws.
        // A failure is only logged.
        viewModelScope.launch {
            try {
                dismissNotificationUseCase.execute(interstitialPage.id)
            } catch (e: Exception) {
                logException(e)
            } finally {
                events.value = UiEvent.Close
            }
        }
    }

    private fun navigateTo(url: String) {
        // An empty action emits nothing, so the click is still tracked but the screen stays open.
        if (url.isEmpty()) return
        events.value = UiEvent.NavigateTo(url)
    }

    fun showPage(page: InterstitialPage) {
        interstitialPage = page
        populateViewState()
    }

    fun close() {
        events.value = UiEvent.Close
    }

    fun onPrimaryClick() {
        // This reads the flag set by populateViewState. Without a primary button, nothing is
        // tracked and no event is sent.
        if (!viewState.showPrimaryButton) return

        analytics.trackAction(analyticsName, "Action1")

        val action = interstitialPage.findButton(InterstitialPage.ButtonType.Primary)?.action
        navigateTo(action ?: "")
    }

    fun onSecondaryClick() {
        if (!viewState.showSecondaryButton) return

        analytics.trackAction(analyticsName, "Action2")

        val action = interstitialPage.findButton(InterstitialPage.ButtonType.Secondary)?.action
        navigateTo(action ?: "")
    }

    fun onTertiaryClick() {
        // A tertiary button without an action dismisses the interstitial
        val action = interstitialPage.findButton(InterstitialPage.ButtonType.Tertiary)?.action
        if (action == null || action.isEmpty()) {
            dismissInterstitial()
        } else {
            navigateTo(action)
        }

        // The action is tracked after the event is emitted, in both branches.
        analytics.trackAction(analyticsName, "Action3")
    }

    sealed class UiEvent {
        data class NavigateTo(val url: String) : UiEvent()
        object Close : UiEvent()
    }
}
