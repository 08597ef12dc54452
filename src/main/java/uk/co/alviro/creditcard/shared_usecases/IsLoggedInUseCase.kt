/*
 * Suspends to ask the auth repository whether a user is logged in and returns its Boolean
 * unchanged.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.AuthRepository

class IsLoggedInUseCase(
    private val authRepository: AuthRepository,
) {

    suspend operator fun invoke(param: Unit): Boolean =
        authRepository.isLoggedIn()
}
