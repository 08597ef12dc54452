/*
 * A menu node that can hold nested child nodes and can be rebuilt both from JSON through Moshi and
 * from an Android Parcel. writeToParcel and the private Parcel constructor must agree field by
 * field: three strings, position, entitlements, then a presence flag, a count and each child in
 * turn. CREATOR is the hook Android calls to rebuild instances, and it is also reused for every
 * child while reading.
 */
package uk.co.alviro.android.dataclasses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DiscoveryMenuItem (
    val key : String,
    override val displayName : String,
    val link : String,
    val position : Int,
    override val entitlements : MutableList<String>,
    val childElements : MutableList<DiscoveryMenuItem>?
) : ConfigList, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(displayName)
        dest.writeString(link)
        dest.writeInt(position)
        dest.writeStringList(entitlements)
        // The 0 flag marks a null list, so a null list stays distinct from an empty one, which is
        // written as flag 1 with size 0.
        if (childElements == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(childElements.size)
            // Each child writes itself inline, so a tree's nested levels are laid out depth-first
            // in one stream.
            childElements.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DiscoveryMenuItem> {
            override fun createFromParcel(source: Parcel) = DiscoveryMenuItem(source)
            override fun newArray(size: Int) = arrayOfNulls<DiscoveryMenuItem>(size)
        }
    }

    /**
     * Reads must follow the exact order of writeToParcel. The !! throws if a string read back as
     * null.
     */
    private constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
        p.readString()!!,
        p.readInt(),
        p.createStringArrayList()!!,
        if (p.readInt() == 0) null
        else {
            val childElementsSize = p.readInt()
            val childElements: MutableList<DiscoveryMenuItem> = mutableListOf()
            // With a size of 0 the range 1..0 is empty, so the result is an empty list rather than
            // null. With a size of 2, two children are read back in turn.
            for (i in 1..childElementsSize) {
                childElements += CREATOR.createFromParcel(p)
            }
            childElements
        }
    )
}
