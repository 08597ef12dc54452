/*
 * Asks BrandRepository for the brand state and maps any thrown Exception to a BrandState: a
 * BrandClosedError becomes BrandClosed, and anything else becomes APIError.
 */
package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.repo.BrandRepository
import uk.co.alviro.creditcard.ui.splash.BrandState

class CheckIfBrandIsClosedUseCase(private val featureRepository: BrandRepository){

    suspend fun execute(unit: Unit)
        = try {
        featureRepository.getBrandState()
    } catch (ex: Exception) {
        if (ex is BrandClosedError) BrandState.BrandClosed
        else BrandState.APIError
    }
}
