/*
 * Builds a single DeviceDetails snapshot at construction, holding device ID, OS release, app
 * version, model, brand and screen pixel size. The init block measures the screen first, because
 * the dimension fields and the "WxH" string must hold real values before details is assembled.
 */
package uk.co.alviro.android

import android.content.Context
import android.content.Context.WINDOW_SERVICE
import android.os.Build.MODEL
import android.os.Build.VERSION
import android.provider.Settings.Secure.ANDROID_ID
import android.provider.Settings.Secure.getString
import android.util.DisplayMetrics
import android.view.WindowManager
import uk.co.alviro.android.dataclasses.DeviceDetails

class DeviceDetailsBuilder(
    private val context: Context,
    private val brand: String,
    versionName: String,
    versionCode: Int) {

    private var screenWidth: Int = 0
    private var screenHeight: Int = 0
    private val androidId: String
    val details: DeviceDetails

    init {
        loadScreenMetrics()
        // An unreadable setting yields an empty ID, and the same value fills both leading fields.
        androidId = try {
            getString(context.contentResolver, ANDROID_ID)
        } catch (ex: Exception) {
            ""
        }

        details = DeviceDetails(
            androidId,
            androidId,
            "Android",
            VERSION.RELEASE,
            versionName,
            versionCode.toString(),
            MODEL,
            screenSize(),
            brand,
            screenWidth,
            screenHeight)
    }

    /**
     * A 1080 by 1920 display gives "1080x1920".
     */
    private fun screenSize() = "${screenWidth}x$screenHeight"

    private fun loadScreenMetrics() {
        val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()

        // Sizes come from the default display's metrics.
        defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
    }
}
