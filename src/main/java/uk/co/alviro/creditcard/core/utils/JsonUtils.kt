package uk.co.alviro.creditcard.core.utils

import com.squareup.moshi.Moshi

/** Reads JSON text into a class that has a Moshi adapter. */
object JsonUtils {
    val moshi: Moshi = Moshi.Builder().build()

    inline fun <reified T> fromJson(json: String): T? = moshi.adapter(T::class.java).fromJson(json)
}
