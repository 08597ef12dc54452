/*
 * Dagger qualifier that selects the first login step's SessionRepository.
 */
package uk.co.alviro.creditcard.login

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ForLoginFirstStepSession
