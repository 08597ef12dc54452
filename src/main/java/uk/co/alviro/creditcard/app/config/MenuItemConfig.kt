/*
 * A menu entry from remote config, deserialized by Moshi and made Parcelable by Parcelize so it
 * can travel in Bundles and Intents. Its position, entitlements and nested children move with it.
 */
package uk.co.alviro.creditcard.app.config

import android.annotation.SuppressLint
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.android.parcel.Parcelize
import uk.co.alviro.creditcard.splash.api.FirstLayerItemApiObject

/**
 * Suppresses the lint warning about a missing CREATOR, which Parcelize generates.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MenuItemConfig(
        @Json(name = "key")
        val key: String,
        @Json(name = "displayName")
        val displayName: String,
        @Json(name = "link")
        val link: String,
        @Json(name = "position")
        val position: Int,
        @Json(name = "entitlements")
        val entitlements: List<String>,
        @Json(name = "childElements")
        val childElements: List<FirstLayerItemApiObject>) : Parcelable {

    companion object {
        const val ACKNOWLEDGEMENTS_MENU_ITEM = "ACKNOWLEDGEMENTS_MENU_ITEM"
    }
}
