/*
 * Returns a Single that fails every subscriber at once with a "Session is null" error.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single
import io.reactivex.SingleObserver

fun <T> nullSessionError(): Single<T> = object : Single<T>() {
    override fun subscribeActual(observer: SingleObserver<in T>) {
        observer.onError(Throwable("Session is null"))
    }
}
