/*
 * Describes menu entries below the first layer; childElements reuses this type, so the type itself
 * puts no limit on nesting depth.
 */
package uk.co.alviro.creditcard.splash.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SecondLayerItemApiObject (
    val displayName: String,
    val link: String,
    val position: Int,
    val key: String,
    val entitlements: List<String>,
    val childElements: List<SecondLayerItemApiObject>
) : Parcelable
