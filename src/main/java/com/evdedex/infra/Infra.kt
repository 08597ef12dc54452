package com.evdedex.infra

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evdedex.infra.loggos.Loggos

/**
 * The SDK's process-wide infrastructure: the application context, the main-thread handler and the
 * log upload, shared by the messaging modules.
 */
class Infra private constructor() {
    var applicationContext: Context? = null
        private set

    val applicationHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    var isInitialized: Boolean = false
        private set

    val loggos: Loggos = Loggos()

    companion object {
        @JvmField
        val instance: Infra = Infra()
    }
}
