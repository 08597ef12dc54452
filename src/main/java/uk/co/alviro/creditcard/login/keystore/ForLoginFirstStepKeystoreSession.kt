/*
 * Dagger qualifier that marks the singleton keystore-backed first-step session binding.
 */
package uk.co.alviro.creditcard.login.keystore

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ForLoginFirstStepKeystoreSession
