/*
 * Looks up a pair of optional resource ids for a logo string from the wrapped BrandConfig's
 * config, and writes that BrandConfig to a Parcel so the object can travel in a Bundle or Intent.
 */
package brand

import android.os.Parcel
import android.os.Parcelable
import branding.BrandConfig

class BrandLogoResources(private val gardeRio: BrandConfig) : Parcelable {
    fun getLogoResources(logo: String): Pair<Int?, Int?> {
        val cardArt = gardeRio.config
        // Brandless cards give (null, null); otherwise the first element comes from findTextColor
        // and the second from findCardImage.
        return if (cardArt.isBrandLessCard) {
            Pair(null, null)
        } else {
            val background = cardArt.findTextColor(logo = logo)
            val cardImage = cardArt.findCardImage(logo = logo)
            Pair(background, cardImage)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(gardeRio)
    }

    companion object CREATOR : Parcelable.Creator<BrandLogoResources> {
        override fun createFromParcel(parcel: Parcel): BrandLogoResources =
            BrandLogoResources(parcel.readValue(BrandLogoResources::class.java.classLoader) as BrandConfig)
        override fun newArray(size: Int): Array<BrandLogoResources?> = arrayOfNulls(size)
    }
}
