/*
 * Turns objects into JSON strings and back through one shared Moshi instance.
 */
package uk.co.alviro.creditcard.app.persistence.prefs

import com.squareup.moshi.Moshi
import kotlin.reflect.KClass

class PrefsDataMarshaller(private val moshi: Moshi) {

    fun <T: Any> marshal(obj : T): String {
        // Uses the runtime class, so a subclass instance is written with its own fields.
        val adapter = moshi.adapter(obj.javaClass)
        return adapter.toJson(obj)
    }

    fun <T: Any> unmarshal(data: String?, c: KClass<T>): T? {
        if (data == null) {
            return null
        }

        val adapter = moshi.adapter(c.java)
        return adapter.fromJson(data)
    }
}
