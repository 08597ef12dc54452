/*
 * A small string store in one private SharedPreferences file. Booleans are kept as the strings
 * true and false, and each method is synchronized on the PrefsSaver object, so saves, loads and
 * removals run one at a time.
 */
package uk.co.alviro.creditcard.app.persistence.prefs

import android.content.Context
import android.content.SharedPreferences
import uk.co.alviro.creditcard.app.NewDayApplication

object PrefsSaver {

    private const val LP_PREFS = "LP_MESSAGING_PREFS"

    @Synchronized
    fun saveToPrefs(keyName: String, token: String?) {
        val prefs: SharedPreferences = NewDayApplication.instance.getSharedPreferences(LP_PREFS, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        // A null token writes nothing, which leaves any earlier value for the key in place.
        token?.let { editor.putString(keyName, it) }
        editor.apply()
        editor.commit()
    }

    @Synchronized
    fun saveToPrefs(keyName: String, token: Boolean) = saveToPrefs(keyName, if (token) "true" else "false")

    @Synchronized
    fun loadFromPrefs(keyName: String): String? {
        val prefs: SharedPreferences = NewDayApplication.instance.getSharedPreferences(LP_PREFS, Context.MODE_PRIVATE)
        return prefs.getString(keyName, null)
    }

    @Synchronized
    fun loadBooleanFromPrefs(keyName: String): Boolean = loadFromPrefs(keyName)?.equals("true") ?: false

    @Synchronized
    fun clearEntryFromPrefs(keyName: String) {
        val prefs: SharedPreferences = NewDayApplication.instance.getSharedPreferences(LP_PREFS, Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = prefs.edit()
        // Removing a key that is absent leaves the file unchanged.
        editor.remove(keyName)
        editor.apply()
        editor.commit()
    }
}
