/*
 * Binds this device to the account, or re-checks an existing binding, and switches the user when
 * the binding cannot be confirmed. loadDeviceInfo uses the stored registered flag to choose
 * between validate and uploadDeviceInfo, and both paths run on the IO dispatcher. A failed check,
 * a null bind response and any thrown Exception all lead to switchUserBecauseDeviceNotBound.
 */
package uk.co.alviro.creditcard.utils.device_binding

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import app.account.DeviceInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.MultiLogger
import app.support.logException
import uk.co.alviro.android.dataclasses.DeviceInfoPair
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.utils.topLocale
import app.viewmodel.AppState2

class DeviceBinder(
    private val appRepository: PreferencesStore,
    private val authRepository: AuthRepository,
    private val appState: AppState2,
    private val configuration: Configuration
) : DeviceInfoProvider {

    private fun buildDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker: manufacturer "Maker" with model "Maker 5" gives "Maker 5",
        // while model "5" also gives "Maker 5"; the check is case-sensitive.
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    /**
     * Builds a fresh map on every call; screen size comes from the system display metrics, and
     * both locale fields come from topLocale of the injected configuration.
     */
    private fun buildDeviceDetails(): HashMap<String, String> = hashMapOf(
        Pair("description", buildDeviceName()),
        Pair("app_build_number", "2011050067"),
        Pair("app_version", "4.6.20"),
        Pair("carrier", "Unknown"),
        Pair("android_version", Build.VERSION.SDK_INT.toString()),
        Pair("model", Build.MODEL),
        Pair("manufacturer", Build.MANUFACTURER),
        Pair("screen_height", Resources.getSystem().displayMetrics.heightPixels.toString()),
        Pair("screen_width", Resources.getSystem().displayMetrics.widthPixels.toString()),
        Pair("device_locale", configuration.topLocale().country),
        Pair("lang_locale", configuration.topLocale().language)
    )

    private suspend fun switchUserBecauseDeviceNotBound() {
        // The switch is skipped only when both hold, acquisition stage and not logged in; a
        // logged-in user in the acquisition stage is still switched.
        if (appState.isAcquisitionStage()) {
            if (!authRepository.isLoggedIn()) {
                MultiLogger.e("Device was not bound but user was in Acquisition stage")
                return
            }
        }

        MultiLogger.e("Device was not bound. Switching user")
        // Both callers reach this inside an IO context, so switchUser is moved onto the Main
        // dispatcher here.
        withContext(Dispatchers.Main) {
            appState.switchUser()
        }
    }

    private suspend fun validate() {
        withContext(Dispatchers.IO) {
            try {
                if (!authRepository.deviceBindingValidate()) {
                    switchUserBecauseDeviceNotBound()
                }
            } catch (e: Exception) {
                // An exception during validation is logged and then handled like a failed check.
                e.logException()
                switchUserBecauseDeviceNotBound()
            }
        }
    }

    override suspend fun uploadDeviceInfo() {
        withContext(Dispatchers.IO) {
            try {
                val response =
                    authRepository.bindDevice(buildDeviceName(), buildDeviceDetails())
                if (response == null) {
                    switchUserBecauseDeviceNotBound()
                } else {
                    // Stored preferences are cleared only after a non-null bind response; the device now
                    // counts as registered, so later starts re-check the binding instead of binding again.
                    appRepository.clear()
                    appRepository.setDeviceRegistered(true)
                    MultiLogger.e("Device was successfully Bound")
                }
            } catch (e: Exception) {
                e.logException()
                switchUserBecauseDeviceNotBound()
            }
        }
    }

    /**
     * Wraps each entry from buildDeviceDetails in a DeviceInfoPair; since the source is a HashMap,
     * the list order is not fixed.
     */
    override fun getDeviceInfo(): List<DeviceInfoPair> = buildDeviceDetails().map {
        DeviceInfoPair(it.key, it.value)
    }

    override suspend fun loadDeviceInfo() {
        withContext(Dispatchers.IO) {
            // The flag is set after a successful bind, so a registered device is re-checked
            // instead of bound again.
            if (appRepository.isDeviceRegistered()) {
                validate()
            } else {
                uploadDeviceInfo()
            }
        }
    }
}
