package com.evdedex.infra.utils

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object g0_2 {
    /** Applies the SDK's common client settings (connect and read timeouts) to an OkHttp builder. */
    @JvmStatic
    fun a(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
}
