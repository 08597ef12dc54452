package uk.co.alviro.creditcard.app.api

import javax.inject.Qualifier

/** Marks the session repository the refresh-token path writes to. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ForRefreshToken
