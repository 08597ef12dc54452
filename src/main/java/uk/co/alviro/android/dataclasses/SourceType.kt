package uk.co.alviro.android.dataclasses

/**
 * A field of [PostPaymentRequestData]; no code in the app names any of its values yet.
 */
enum class SourceType
