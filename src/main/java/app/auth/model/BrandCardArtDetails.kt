/*
 * Maps a logo string to a card image id and a text color, and falls back to
 * DrawableIds.ICON_DEFAULT and black when no entry lists that logo.
 */
package app.auth.model

import android.graphics.Color
import app.account.DrawableIds

data class BrandCardArtDetails(private val cardList: List<CardArtDetails>, val isBrandLessCard: Boolean = false) {

    private val defaultCardImage: Int = DrawableIds.ICON_DEFAULT
    private val defaultTextColor: Int = Color.BLACK

    /**
     * Scans every entry without stopping, so the last match wins. If one entry lists ["A"] and a
     * later one lists ["A","B"], logo "A" gets the later image.
     */
    fun findCardImage(logo: String): Int {
        var image = defaultCardImage
        cardList.forEach {
            if (it.logoList.contains(logo)) image = it.cardImage
        }
        return image
    }

    /**
     * Follows the same last-match rule as findCardImage.
     */
    fun findTextColor(logo: String): Int {
        var color = defaultTextColor
        cardList.forEach {
            if (it.logoList.contains(logo)) color = it.textColor
        }
        return color
    }
}
