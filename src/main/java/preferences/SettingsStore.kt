/*
 * Each getter and setter looks up the SharedPreferences file afresh through prefs, so every read
 * and write uses the same brand-to-file mapping. Writes use apply: they are visible to later reads
 * at once and reach disk in the background. The one shared instance comes from getInstance.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import com.evdedex.infra.Infra
import monitoring.AppContextHolder

/**
 * The SDK's persisted settings: one SharedPreferences file per brand id ("appLevelPreferences" for
 * values that belong to no brand), read from the application context the SDK (messaging or
 * monitoring) was initialized with.
 */
class SettingsStore private constructor() {

    /**
     * The infra context is preferred and the monitoring context is the fallback; with neither,
     * every call throws IllegalStateException. The file name is the brand id prefixed with
     * evdedex_, so brand 123 uses evdedex_123.
     */
    private fun prefs(brandId: String): SharedPreferences {
        val context = Infra.instance.applicationContext ?: AppContextHolder.applicationContext
            ?: throw IllegalStateException("SettingsStore used before the SDK was initialized")
        return context.getSharedPreferences("evdedex_$brandId", Context.MODE_PRIVATE)
    }

    /** Non-null when the default is non-null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : String?> getStringValue(key: String, brandId: String, defaultValue: T): T =
        prefs(brandId).getString(key, defaultValue) as T

    /**
     * As with SharedPreferences in general, reading a key that was stored with another type throws
     * ClassCastException.
     */
    fun getLongValue(key: String, brandId: String, defaultValue: Long): Long =
        prefs(brandId).getLong(key, defaultValue)

    fun getBooleanValue(key: String, brandId: String, defaultValue: Boolean): Boolean =
        prefs(brandId).getBoolean(key, defaultValue)

    fun setStringValue(key: String, brandId: String, value: String?) {
        prefs(brandId).edit().putString(key, value).apply()
    }

    fun setLongValue(key: String, brandId: String, value: Long) {
        prefs(brandId).edit().putLong(key, value).apply()
    }

    fun setBooleanValue(key: String, brandId: String, value: Boolean) {
        prefs(brandId).edit().putBoolean(key, value).apply()
    }

    /**
     * These aliases write the same file in the same way as the set methods.
     */
    fun putString(key: String, brandId: String, value: String?) = setStringValue(key, brandId, value)

    fun putBoolean(key: String, brandId: String, value: Boolean) = setBooleanValue(key, brandId, value)

    /**
     * Removing a key that isn't stored leaves the file unchanged.
     */
    fun remove(key: String, brandId: String) {
        prefs(brandId).edit().remove(key).apply()
    }

    companion object {
        private val instance = SettingsStore()

        @JvmStatic
        fun getInstance(): SettingsStore = instance
    }
}
