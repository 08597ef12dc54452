/*
 * Qualifier that sets the application-level Context binding apart from other Contexts.
 */
package uk.co.alviro.creditcard.app.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ForApplication
