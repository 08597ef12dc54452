package tracking

import android.content.Context
import android.util.Log
import app.entitlements.PermissionsProvider
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

/**
 * Plain stand-in for the onboarding attribution service, which can't be had here: each event is
 * written to the log with the device id it would be sent under, and kept in [events].
 */
class OnboardingEventTrackerImpl(
    private val context: Context,
    private val database: ApplicantLocalStore,
    private val permissionsProvider: PermissionsProvider
) : OnboardingEventTracker {

    private var deviceId: String? = null

    val events = mutableListOf<String>()

    override fun track() = record("APP_OPEN")

    override fun track(deviceId: String) {
        setDeviceId(deviceId)
        record("APPLICANT_SAVED")
    }

    override fun track(event: OnboardingEventTracker.Event) = record(event.name)

    override fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
    }

    private fun record(name: String) {
        // Where the data-use consent sheet is on, events go out only with the applicant's consent.
        if (permissionsProvider.hasRequiredPermissions() && !database.isSyncEnabled()) return
        events.add(name)
        Log.i("OnboardingEvents", "$name device=${deviceId ?: "unknown"} app=${context.packageName}")
    }
}
