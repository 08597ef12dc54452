package reporting

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Records each reported error in Crashlytics as a non-fatal exception. */
class ErrorReporterImpl : ErrorReporting {
    override fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
