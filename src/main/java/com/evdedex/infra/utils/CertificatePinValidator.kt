package com.evdedex.infra.utils

import android.util.Base64

object CertificatePinValidator {
    /** True when the pin is an OkHttp certificate pin: "sha256/" or "sha1/" and a base64 hash. */
    @JvmStatic
    fun isValidPin(pin: String?): Boolean {
        if (pin == null) return false
        val hash = when {
            pin.startsWith("sha256/") -> pin.removePrefix("sha256/")
            pin.startsWith("sha1/") -> pin.removePrefix("sha1/")
            else -> return false
        }
        return try {
            hash.isNotEmpty() && Base64.decode(hash, Base64.DEFAULT).isNotEmpty()
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
