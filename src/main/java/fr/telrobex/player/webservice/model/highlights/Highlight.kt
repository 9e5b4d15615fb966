/*
 * Holds one highlight of a live as parsed from the highlights service, and parcels it by hand so
 * that HighlightList can write it as a typed list. The six strings travel as they are, and the
 * date travels as epoch milliseconds behind a presence int.
 */
package fr.telrobex.player.webservice.model.highlights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Highlights service data model: a moment of a live (a goal, a key scene) with when it happened.
 */
data class Highlight(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("event_name")
    val eventName: String?,
    @field:SerializedName("category")
    val category: String?,
    @field:SerializedName("sub_category")
    val subCategory: String?,
    @field:SerializedName("image_url")
    val imageUrl: String?,
    @field:SerializedName("highlighted_at")
    val highlightedAt: Date?
) : Parcelable {

    /**
     * Same order as writeToParcel; the date is preceded by a 0/1 presence int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Date(parcel.readLong())
    )

    /**
     * The order here is the read order of the constructor, and a change on one side only shifts
     * the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(eventName)
        parcel.writeString(category)
        parcel.writeString(subCategory)
        parcel.writeString(imageUrl)
        // A long cannot be null, so a missing date is written as 0 alone, while a present one is
        // written as 1 followed by its millisecond time. The reader checks the int before calling
        // readLong.
        if (highlightedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(highlightedAt.time)
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Highlight> = object : Parcelable.Creator<Highlight> {
            // Delegates to the Parcel constructor, which is also what HighlightList's
            // readTypedList calls for each item.
            override fun createFromParcel(parcel: Parcel) = Highlight(parcel)
            override fun newArray(size: Int): Array<Highlight?> = arrayOfNulls(size)
        }
    }
}
