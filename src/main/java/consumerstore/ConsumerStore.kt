/*
 * Persists one consumer per brand as a JSON string in private shared preferences keyed by brand
 * id. loadConsumer rebuilds a Consumer from that JSON, updateConsumer writes or removes it, and
 * clear drops every brand at once. getInstance creates a single store lazily with double-checked
 * locking.
 */
package consumerstore

import android.content.Context
import authparams.AuthParams
import models.Consumer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps each brand's authenticated consumer across app starts.
 */
class ConsumerStore private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("evdedex_consumers", Context.MODE_PRIVATE)

    fun loadConsumer(brandId: String): Consumer? {
        val json = prefs.getString(brandId, null) ?: return null
        val obj = JSONObject(json)
        // Null when no array was stored; otherwise the names in their stored order.
        val eventNames = obj.optJSONArray("eventNames")?.let { array -> (0 until array.length()).map { array.getString(it) } }
        // updateConsumer writes eventNames only when the consumer had event names, so a consumer
        // saved without them loads back with null auth params.
        val authParams = if (obj.has("eventNames")) AuthParams(eventNames) else null
        // optString gives "" for a missing key, and ifEmpty turns that into null; JSONObject.put
        // with a null value stores nothing, so a null id or token round-trips as null.
        return Consumer(obj.optString("consumerId").ifEmpty { null }, brandId, obj.optString("token").ifEmpty { null }, authParams)
    }

    /** A null consumer removes the brand's entry. */
    fun updateConsumer(brandId: String, consumer: Consumer?) {
        if (consumer == null) {
            prefs.edit().remove(brandId).apply()
            return
        }
        val obj = JSONObject().put("consumerId", consumer.consumerId).put("token", consumer.token())
        consumer.authParams()?.eventNames()?.let { obj.put("eventNames", JSONArray(it)) }
        prefs.edit().putString(brandId, obj.toString()).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        @Volatile
        private var instance: ConsumerStore? = null

        @JvmStatic
        fun getInstance(context: Context): ConsumerStore =
            instance ?: synchronized(this) { instance ?: ConsumerStore(context.applicationContext ?: context).also { instance = it } }
    }
}
