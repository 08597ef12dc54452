package uk.co.alviro.android.dataclasses

import okhttp3.Headers
import okhttp3.HttpUrl

/**
 * One answer of a backend call: HTTP code, raw body or error text, and the parsed payload in data.
 */
data class APIResponse(
    var code: Int = 0,
    var body: String? = null,
    var isSuccessful: Boolean = false,
    var error: String? = null,
    var requestUrl: HttpUrl? = null,
    var data: Any? = null,
    var headers: Headers? = null
) {
    /** The value of the named response header, or null when there is none. */
    fun headerForName(name: String): String? = headers?.get(name)
}
