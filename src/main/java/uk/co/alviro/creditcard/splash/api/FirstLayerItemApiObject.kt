/*
 * Describes a menu entry one level below a top-level item; Parcelize lets it and its Parcelable
 * second-layer children be written to a Parcel.
 */
package uk.co.alviro.creditcard.splash.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FirstLayerItemApiObject (
    val displayName: String,
    val link: String,
    val position: Int,
    val key: String,
    val entitlements: List<String>,
    val childElements: List<SecondLayerItemApiObject>
) : Parcelable
