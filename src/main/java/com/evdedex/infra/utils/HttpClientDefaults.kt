package com.evdedex.infra.utils

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object HttpClientDefaults {
    /** Applies the SDK's common client settings (connect and read timeouts) to an OkHttp builder. */
    @JvmStatic
    fun applyTimeouts(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
}
