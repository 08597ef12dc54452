package reporting

import app.logging.MultiLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records each reported error in Crashlytics as a non-fatal exception; where Crashlytics can't start (no Firebase app, no
 * sessions library on this host) the error is only logged, so reporting never replaces the error reported. */
class ErrorReporterImpl : ErrorReporting {
    override fun report(error: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(error)
        } catch (unavailable: Throwable) {
            MultiLogger.error("Not reported (${unavailable.javaClass.simpleName}): ${error.message}")
        }
    }
}
