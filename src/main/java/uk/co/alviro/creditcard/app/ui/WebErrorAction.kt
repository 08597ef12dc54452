/*
 * Parcelable error action carrying button text ids plus a key, title and url, which
 * commonLoginErrors fills from a MenuItemConfig.
 */
package uk.co.alviro.creditcard.app.ui

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WebErrorAction(
    override val positiveButtonTextId: Int,
    val negativeButtonTextId: Int = -1,
    val key: String,
    val title: String,
    val url: String
) : ErrorAction(), Parcelable
