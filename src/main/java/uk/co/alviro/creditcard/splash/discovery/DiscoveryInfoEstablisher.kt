/*
 * Gathers device and app details into a DiscoveryInfo from injected providers, Android Build
 * fields and build configuration.
 */
package uk.co.alviro.creditcard.splash.discovery

import android.os.Build
import javax.inject.Inject
import uk.co.alviro.creditcard.BuildConfig
import uk.co.alviro.creditcard.app.AndroidIDProvider
import uk.co.alviro.creditcard.app.DisplayResolutionProvider
import uk.co.alviro.creditcard.app.brand.Brand

class DiscoveryInfoEstablisher @Inject constructor(private val displayResolutionProvider: DisplayResolutionProvider,
                                                   private val androidIDProvider: AndroidIDProvider,
                                                   private val brand: Brand) {

    /**
     * Builds a new object on each call, reading the providers at that moment; the numeric version
     * code becomes a string, so 42 gives "42".
     */
    fun getDiscoveryInfo(): DiscoveryInfo {
        // OS variant and release version are literals here, while the build version comes from
        // BuildConfig.
        return DiscoveryInfo(hardwareId = androidIDProvider.androidID,
            osVariant = "Android",
            osVersion = Build.VERSION.RELEASE,
            appBuildVersion = BuildConfig.VERSION_CODE.toString(),
            appReleaseVersion = "2.0.14",
            deviceModel = Build.MODEL,
            display = displayResolutionProvider.getDisplayResolution(),
            brand = brand.name
        )
    }

}
