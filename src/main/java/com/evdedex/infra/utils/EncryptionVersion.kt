package com.evdedex.infra.utils

/**
 * How stored message content is encrypted: NONE keeps the plain text.
 */
enum class EncryptionVersion {
    NONE,
    VERSION_1,
}
