/*
 * POST request with an optional JSON body; while body is unset, both the bytes and the content
 * type stay null.
 */
package com.evdedex.infra.network.http.request

import httpbody.JsonBody

/**
 * A POST request whose body is JSON.
 */
class HttpPostRequest(url: String) : HttpRequest(url) {
    var body: JsonBody? = null

    override fun getMethod(): String = "POST"

    /**
     * The bytes are the body's string form encoded as UTF-8.
     */
    override fun getBodyBytes(): ByteArray? = body?.toString()?.toByteArray(Charsets.UTF_8)

    override fun getContentType(): String? = body?.contentType
}
