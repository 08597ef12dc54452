/*
 * Whether a phone number is a mobile or a landline.
 */
package uk.co.alviro.android.dataclasses

enum class PhoneType { mobile, landline }
