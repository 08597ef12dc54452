/*
 * Stores one Config as a marshalled string under a single key in a private SharedPreferences file,
 * and reads it back. Writes use apply, so the disk write happens asynchronously while in-process
 * reads see the new value at once.
 */
package uk.co.alviro.creditcard.app.config

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import uk.co.alviro.creditcard.app.di.ForApplication
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller

class ConfigRepository @Inject constructor(
        @ForApplication private val context: Context,
        private val dataMarshaller: PrefsDataMarshaller
) {
    companion object {
        private const val PREFERENCES_NAME = "config"
        private const val KEY = "config"
    }

    fun putConfig(config: Config) {
        val editor = getPrefs().edit()
        editor.putString(KEY, dataMarshaller.marshal(config))
        editor.apply()
    }

    fun getConfig(): Config {
        val prefs = getPrefs()
        // A missing key fails fast with an exception rather than returning null.
        if (!prefs.contains(KEY)) {
            throw KeyNotFoundException("Key in config repository not found")
        }
        val unmarshal = dataMarshaller.unmarshal<Config>(prefs.getString(KEY, null), Config::class)
        // A null from the marshaller is reported the same way as a missing key.
        return unmarshal ?: throw KeyNotFoundException("Config was null")
    }

    /**
     * Fetched on each call; Android caches SharedPreferences instances by name.
     */
    private fun getPrefs(): SharedPreferences =
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
}
