/*
 * Decides whether to show the interstitial by passing three gates in order. First comes the
 * feature flag, plus, when params is true, no active session and a start count above maxCardCount.
 * Second is an activated primary card on an account with no block code. Third is missing consent.
 * A later gate runs only if the earlier ones pass, so its repository calls are skipped otherwise.
 */
package uk.co.alviro.creditcard.usecase.credit_coach

import app.garderio.FeatureFlagResolver
import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.repo.AlveRioRepository

class CanShowAlveRioInterstitialUseCase(
    private val accountRepository: AccountRepository,
    private val cardsRepository: CardRepository,
    private val walletRepository: AppStateRepository,
    private val alveRioRepository: AlveRioRepository,
    private val userPermissions: FeatureFlagResolver
) {
    /**
     * Compared with strict greater-than, so a start count of 10 fails and 11 passes.
     */
    private val maxCardCount = 10

    /**
     * Both fetches force a refresh, and an exception from either call yields false.
     */
    private suspend fun containsPrimaryCardAndHasNoBlockCodes(): Boolean {
        return try {
            val details = accountRepository.getAccountFullDetails(true)
            val activeCards = cardsRepository.fetchActiveCards(forceRefresh = true)
            !details.hasBlockCode() && activeCards.containsActivatedPrimaryCard()
        } catch (_: Exception) {
            false
        }
    }

    /**
     * A failed registration lookup gives false, which hides the interstitial rather than showing
     * it.
     */
    private suspend fun userDoesNotHaveAccount(): Boolean {
        return try {
            val status = alveRioRepository.getUserRegistration(forceUpdate = true)
            status.isConsentMissing
        } catch (_: Exception) {
            false
        }
    }

    suspend fun execute(params: Boolean): Boolean {
        // These three reads happen before any check, even when params is false and only the flag
        // is used.
        val cardCount = walletRepository.getStartCount()
        val hasSessionActive = alveRioRepository.hasSession()
        val featureFlagEnabled = userPermissions.isAlveRio()

        // With the extra checks, also require no active session and a count above maxCardCount
        val shouldDisplay = if (params) {
            featureFlagEnabled && !hasSessionActive && cardCount > maxCardCount
        } else {
            featureFlagEnabled
        }

        if (shouldDisplay.not()) {
            return false
        }

        if (containsPrimaryCardAndHasNoBlockCodes().not()) {
            return false
        }

        return userDoesNotHaveAccount()
    }
}
