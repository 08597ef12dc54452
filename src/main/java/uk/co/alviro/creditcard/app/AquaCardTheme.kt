/*
 * Supplies a brand name and card artwork to the branding layer, and can be passed in a Parcel. The
 * artwork is rebuilt on each read: one classic entry that covers five variant codes and pairs the
 * classic card background with black.
 */
package uk.co.alviro.creditcard.app

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import app.auth.model.BrandCardArtDetails
import branding.BrandConfig
import app.auth.model.CardArtDetails
import com.fd.accessplusecs.aqua.R

class AquaCardTheme : BrandConfig, Parcelable {

    override val name: String
        get() = "Aqua"

    override val config: BrandCardArtDetails
        get() {
            val classicVariants =
                listOf("500", "505", "510", "515", "520")

            val classic = CardArtDetails(
                classicVariants,
                R.drawable.bg_card_classic,
                Color.BLACK
            )

            return BrandCardArtDetails(listOf(classic))
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The theme holds no state, so it writes one placeholder int; createFromParcel reads exactly
     * that int back so the parcel stays aligned for any data after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<AquaCardTheme> {
        override fun createFromParcel(parcel: Parcel): AquaCardTheme {
            parcel.readInt()
            return AquaCardTheme()
        }

        override fun newArray(size: Int): Array<AquaCardTheme?> = arrayOfNulls(size)
    }
}
