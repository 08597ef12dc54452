/*
 * Card state that Moshi can parse and that can be passed between Android components as a
 * Parcelable.
 */
package uk.co.alviro.android.dataclasses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardData(
    val cardNumber : String,

    val isPrimary : Boolean,

    val isPendingActivation : Boolean,

    val isFrozen : Boolean

) : Parcelable {

    /**
     * Fields are written in constructor order, with each boolean stored as 1 or 0.
     * createFromParcel reads them back in the same order, so both methods must change together.
     */
    override fun writeToParcel(out : Parcel, flags : Int) {
        out.writeString(cardNumber)
        out.writeInt(if (isPrimary) 1 else 0)
        out.writeInt(if (isPendingActivation) 1 else 0)
        out.writeInt(if (isFrozen) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {

        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to recreate
         * instances.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<ActiveCardData> = object : Parcelable.Creator<ActiveCardData> {

            override fun createFromParcel(parcel : Parcel) : ActiveCardData {
                return ActiveCardData(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
            }

            override fun newArray(size : Int) : Array<ActiveCardData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
