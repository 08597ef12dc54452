/*
 * Decides which single screen follows passcode entry and starts it, falling back to the main tabs.
 * startNextScreenAfterPasscode first fetches a pending PSD2 authorisation, but only while that
 * toggle is on, and an interstitial notification, logging each failure and treating it as null. It
 * then records a login and walks a fixed priority chain: pending authorisation, welcome portal,
 * interstitial, wallet prompt, credit coach interstitial, then main tabs. The private helpers turn
 * the fetched data into page models, bundles and intents for whichever activity is chosen.
 */
package uk.co.alviro.creditcard.utils.interstitials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import account.CacheAccountDetails
import account.PendingAuthorisationTransaction
import app.account2.GetPendingAuthorisationTransactionsUseCase
import app.garderio.FeatureToggleStore
import app.support.logException
import brand.BrandLogoResources
import domain.banner.ActionNotification
import domain.banner.InterstitialNotification
import interstitial.GetInterstitialNotificationUseCase
import login.IncrementLoginCountUseCase
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountDetailsUseCase
import uk.co.alviro.creditcard.ui.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.interstitial.InterstitialPage
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import uk.co.alviro.creditcard.ui.psd2_spend_auth.JaltaRixActivity
import uk.co.alviro.creditcard.ui.wallet_load.WalletLoadInterstitialActivity
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity
import uk.co.alviro.creditcard.usecase.credit_coach.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.usecase.welcome_portal.CheckWelcomePermissionUseCase

/**
 * Keeps only injected use cases, toggles and the logo mapper, and has no mutable state of its own.
 */
class LauncherManager(
    private val shouldShowWelcomePortalUseCase: CheckWelcomePermissionUseCase,
    private val canShowGoogleWalletPromptUseCase: CanShowGoogleWalletPromptUseCase,
    private val canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
    private val getInterstitialNotificationUseCase: GetInterstitialNotificationUseCase,
    private val getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
    private val cacheAccountDetailsUseCase: GetAccountDetailsUseCase,
    private val featureToggles: FeatureToggleStore,
    private val incrementLoginCountUseCase: IncrementLoginCountUseCase,
    private val brandLogoMapper: BrandLogoResources
) {

    /**
     * Arguments are passed by position, so their order must match the InterstitialPage
     * constructor.
     */
    private fun buildInterstitialPage(interstitial: InterstitialNotification): InterstitialPage {

        return InterstitialPage(
            interstitial.interstitialId,
            interstitial.heading,
            interstitial.subHeading,
            interstitial.content,
            toButtonModels(interstitial.actionLinks),
            interstitial.isDismissible
        )
    }

    /**
     * Buttons stay in list order and are not sorted; order 0 gives Primary, 1 Secondary, anything
     * else Tertiary, so orders [1, 0, 5] give Secondary, Primary, Tertiary.
     */
    private fun toButtonModels(actionLinks: List<ActionNotification>) =
        actionLinks.map { action ->
            InterstitialPage.Button(
                when (action.order) {
                    0 -> InterstitialPage.ButtonType.Primary
                    1 -> InterstitialPage.ButtonType.Secondary
                    else -> InterstitialPage.ButtonType.Tertiary
                },
                action.name,
                action.deepLink
            )
        }

    private fun showAccountInterstitial(
        context: Context,
        interstitialNotification: InterstitialNotification
    ) {
        context.startActivity(
            AccountInterstitialActivity.createIntent(
                context,
                buildInterstitialPage(interstitialNotification)
            )
        )
    }

    private fun startJaltaRix(
        context: Context,
        pendingAuthorisationTransaction: PendingAuthorisationTransaction,
        accountDetails: CacheAccountDetails?
    ) {
        // With null account details or a null logo, the card art is built with an empty logo
        // string.
        val cardArtUIModel = CardArtUIModel(
            accountDetails?.logo ?: "",
            brandLogoMapper = brandLogoMapper
        ).apply {
            // The card art takes its last digits from the transaction and is forced into the
            // active state before it is bundled.
            cardLastFourNumber = pendingAuthorisationTransaction.cardLastDigits
            setState(CardArtUIModel.State.ACTIVE)
        }

        // These keys must match what JaltaRixActivity reads; the amount is sent both as
        // transactionValue and as its integer form.
        val extras = bundleOf(
            "EXTRA_TRANSACTION_ID" to pendingAuthorisationTransaction.transactionId,
            "EXTRA_MERCHANT_NAME" to pendingAuthorisationTransaction.merchantName,
            "EXTRA_CARD_LAST_DIGITS" to pendingAuthorisationTransaction.cardLastDigits,
            "EXTRA_TRANSACTION_VALUE" to pendingAuthorisationTransaction.transactionValue,
            "EXTRA_TRANSACTION_INT_VALUE" to pendingAuthorisationTransaction.transactionValueAsInteger,
            "EXTRA_TRANSACTION_CURRENCY" to pendingAuthorisationTransaction.transactionCurrency,
            "EXTRA_TRANSACTION_DATE" to pendingAuthorisationTransaction.transactionDate,
            "EXTRA_CARD_ART_UI_MODEL" to cardArtUIModel,
        )

        startActivityWithExtras(context, JaltaRixActivity(), extras)
    }

    private fun startActivityWithExtras(
        context: Context,
        activity: BaseActivity,
        extras: Bundle?
    ) {
        // Only the class of the passed instance is used to build the intent; the instance itself
        // is never started. Extras are added only when the bundle is non-null.
        val intent = Intent(context, activity::class.java).apply {
            extras?.let { putExtras(it) }
        }
        context.startActivity(intent)
    }

    /**
     * Must run in a coroutine; no exception escapes, because any failure ends with the main tabs
     * being opened.
     */
    suspend fun startNextScreenAfterPasscode(context: Context) {
        try {

            // 1. Check PSD2
            val pendingAuthorisationTransaction =
                if (featureToggles.isPsd2AuthSpend) {
                    // A failed lookup is logged and treated as nothing pending, so the flow goes
                    // on instead of jumping to the main tabs.
                    try {
                        getPendingAuthorisationTransactionsUseCase(Unit)
                    } catch (e: Exception) {
                        e.logException()
                        null
                    }
                } else null

            // 2. Get Interstitial
            val interstitialNotification: InterstitialNotification? = try {
                getInterstitialNotificationUseCase(Unit)
            } catch (e: Exception) {
                e.logException()
                null
            }

            // 3. Increment login count unless there is a pending PSD2 authorisation
            if (pendingAuthorisationTransaction == null) incrementLoginCountUseCase(Unit)

            // 4. STARTING NEXT SCREENS: PSD2 > Welcome Portal > Interstitial > Wallet Load > Credit Coach > Main Tabs
            // Start PSD2 screen if necessary...
            if(pendingAuthorisationTransaction != null) {
                // Account details are fetched only on this branch; a failure here also falls to
                // the outer catch.
                startJaltaRix(context, pendingAuthorisationTransaction, cacheAccountDetailsUseCase(Unit))
            } else if (shouldShowWelcomePortalUseCase.execute(Unit)) {
                startActivityWithExtras(context, WelcomeActivity(), null)
            } else if (interstitialNotification != null) {
                showAccountInterstitial(context, interstitialNotification)
            } else if (!featureToggles.isInstalmentPlansEnabled && canShowGoogleWalletPromptUseCase.execute(Unit)) {
                startActivityWithExtras(context, WalletLoadInterstitialActivity(), null)
            } else if (canShowAlveRioInterstitialUseCase.execute(true)) {
                context.startActivity(
                    AlveRioInterstitialActivity.createIntent(
                        context,
                        AlveRioInterstitialActivity.Companion.InterstitialType.FIRST
                    )
                )
            } else {
                MainTabsActivity.openAfterLogIn(context)
            }

        } catch (ignored: Exception) {
            // Reached when a use case or a start call throws, so a failure anywhere in the chain
            // still leaves the user on the main tabs.
            MainTabsActivity.openAfterLogIn(context)
        }
    }

}
