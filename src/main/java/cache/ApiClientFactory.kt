package cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

/**
 * Event Manager events waiting to be sent, kept per brand across app starts.
 */
class ApiClientFactory {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("evdedex_event_manager", Context.MODE_PRIVATE)
    }

    @Synchronized
    fun store(event: String, brandId: String) {
        val events = read(brandId).put(event)
        prefs?.edit()?.putString(brandId, events.toString())?.apply()
    }

    /** The brand's waiting events, oldest first; null when there are none or before init. */
    @Synchronized
    fun getEvents(brandId: String): List<String>? {
        val events = read(brandId)
        return if (events.length() == 0) null else (0 until events.length()).map { events.getString(it) }
    }

    @Synchronized
    fun removeEvents(brandId: String) {
        prefs?.edit()?.remove(brandId)?.apply()
    }

    @Synchronized
    fun clear() {
        prefs?.edit()?.clear()?.apply()
    }

    private fun read(brandId: String): JSONArray = prefs?.getString(brandId, null)?.let { JSONArray(it) } ?: JSONArray()
}
