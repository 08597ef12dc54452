/*
 * Decides whether instalment plans can be shown. The result is false when the instalment flag is
 * off, when fetching account details throws, or when the promo-plan check throws. Otherwise it is
 * whether the account has a promo plan.
 */
package uk.co.alviro.creditcard.usecase.account_summary.pay_breakdown

import app.garderio.FeatureFlagResolver
import uk.co.alviro.creditcard.usecase.AccountDetailsUseCase

class CanShowInstalmentsUseCase(
    private val accountFullDetailsUseCase: AccountDetailsUseCase,
    private val userPermissions: FeatureFlagResolver,
) {
    suspend fun execute(params: Unit): Boolean {

        val accountWithPromoDetails = try {
            if (userPermissions.isInstalmentPlans().not()) {
                return false
            }

            // Reached only once the flag check passes, and always requests a forced refresh.
            accountFullDetailsUseCase.fetchAccountDetails(forceRefresh = true)
        } catch (_: Exception) {
            return false
        }

        return try {
            accountWithPromoDetails.hasPromoPlan()
        } catch (_: Exception) {
            false
        }
    }
}
