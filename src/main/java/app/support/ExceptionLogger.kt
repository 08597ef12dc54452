/*
 * Forwards every ErrorCallback error to the shared logException extension.
 */
package app.support

import app.account.ErrorCallback

class ExceptionLogger : ErrorCallback {
    override fun onError(t: Throwable) {
        t.logException()
    }
}
