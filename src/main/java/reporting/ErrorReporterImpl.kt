package reporting

import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records each reported error in Crashlytics as a non-fatal exception. Crashlytics needs the
 * process's default Firebase app; where none was set up the error goes to the log instead.
 */
class ErrorReporterImpl : ErrorReporting {
    override fun report(error: Throwable) {
        if (hasFirebaseApp()) FirebaseCrashlytics.getInstance().recordException(error)
        else Log.w("ErrorReporting", error)
    }

    private fun hasFirebaseApp() = try {
        FirebaseApp.getInstance()
        true
    } catch (e: IllegalStateException) {
        false
    }
}
