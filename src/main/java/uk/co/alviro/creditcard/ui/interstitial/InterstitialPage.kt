/*
 * Describes one interstitial screen: an id, three HTML fragments, a button list and a dismissible
 * flag. It travels inside an Intent through a hand-written Parcelable. Writing and reading must
 * keep the same order: four strings, the button count, each button as its type name, text and
 * action, then the flag as an int. findButton returns the first button of a given type, so any
 * later duplicates of that type are never used.
 */
package uk.co.alviro.creditcard.ui.interstitial

import android.os.Parcel
import android.os.Parcelable

data class InterstitialPage(
    val id: String,
    val headerHtml: String,
    val subHeaderHtml: String,
    val bodyHtml: String,
    val buttons: List<Button>,
    val isDismissible: Boolean
) : Parcelable {

    enum class ButtonType {
        Primary, Secondary, Tertiary
    }

    data class Button(
        val type: ButtonType,
        val text: String,
        val action: String
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The type is written as its enum name and read back with valueOf. A name that matches
            // no constant makes valueOf throw IllegalArgumentException.
            dest.writeString(type.name)
            dest.writeString(text)
            dest.writeString(action)
        }

        override fun describeContents(): Int = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Button> {
                override fun createFromParcel(parcel: Parcel): Button {
                    return Button(
                        type = ButtonType.valueOf(parcel.readString()!!),
                        text = parcel.readString()!!,
                        action = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
            }
        }
    }

    fun findButton(type: ButtonType) = buttons.find { it.type == type }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(headerHtml)
        dest.writeString(subHeaderHtml)
        dest.writeString(bodyHtml)

        // The count goes first so the reader knows how many buttons follow. For example, two
        // buttons are written as the int 2 followed by six strings.
        dest.writeInt(buttons.size)
        buttons.forEach { it.writeToParcel(dest, flags) }

        // The Boolean is stored as 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if(isDismissible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InterstitialPage> {
            override fun createFromParcel(parcel: Parcel): InterstitialPage {
                val id = parcel.readString()!!
                val headerHtml = parcel.readString()!!
                val subHeaderHtml = parcel.readString()!!
                val bodyHtml = parcel.readString()!!

                val btnCount = parcel.readInt()
                // Buttons are read inline from the same parcel and share its read position, so
                // this step has to sit between the body string and the flag, just as on the
                // writing side.
                val buttons = List(btnCount) { Button.CREATOR.createFromParcel(parcel) }

                val isDismissible = parcel.readInt() != 0

                return InterstitialPage(
                    id,
                    headerHtml,
                    subHeaderHtml,
                    bodyHtml,
                    buttons,
                    isDismissible
                )
            }

            override fun newArray(size: Int): Array<InterstitialPage?> = arrayOfNulls(size)
        }
    }

}
