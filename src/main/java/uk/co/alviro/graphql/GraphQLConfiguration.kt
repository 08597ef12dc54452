/*
 * Pairs a server URL with the OkHttp client used to reach it, and exposes both through read-only
 * getters.
 */
package uk.co.alviro.graphql

import okhttp3.OkHttpClient

class GraphQLConfiguration(
    private val serverUrl: String,
    private val okHttpClient: OkHttpClient
) {
    val getOkHttpClient: OkHttpClient
        get() = okHttpClient

    val getServerUrl: String
        get() = serverUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GraphQLConfiguration) return false

        if (serverUrl != other.serverUrl) return false
        // OkHttpClient compares by identity, so two configurations with the same URL but
        // separately built clients are unequal.
        if (okHttpClient != other.okHttpClient) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * serverUrl.hashCode() + okHttpClient.hashCode()
    }

    override fun toString(): String {
        return "GraphQLConfiguration(serverUrl=$serverUrl, okHttpClient=$okHttpClient)"
    }
}
