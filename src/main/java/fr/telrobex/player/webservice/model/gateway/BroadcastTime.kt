package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gateway response data model: a program of a timeshiftable live, with its start date, its
 * expected duration in seconds, its image and the markers that apply while it is on air.
 */
data class BroadcastTime(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("date")
    val date: Date?,
    @field:SerializedName("expected_duration")
    val expectedDuration: Int?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("additional_title")
    val additionalTitle: String?,
    @field:SerializedName("editorial_title")
    val editorialTitle: String?,
    @field:SerializedName("pretitle")
    val pretitle: String?,
    @field:SerializedName("image_url")
    val imageUrl: String?,
    @field:SerializedName("markers")
    val markers: Markers?
) : Parcelable {

    /**
     * Same order as writeToParcel; each nullable non-String field is preceded by a 0/1 presence
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else Date(parcel.readLong()),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Markers.CREATOR.createFromParcel(parcel)
    )

    /**
     * The same program: same id and same start, whatever its titles and markers.
     */
    fun isSimilar(other: BroadcastTime?): Boolean =
        other != null && id == other.id && date == other.date

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (date == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(date.time)
        }
        if (expectedDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expectedDuration)
        }
        parcel.writeString(title)
        parcel.writeString(additionalTitle)
        parcel.writeString(editorialTitle)
        parcel.writeString(pretitle)
        parcel.writeString(imageUrl)
        if (markers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            markers.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastTime> = object : Parcelable.Creator<BroadcastTime> {
            override fun createFromParcel(parcel: Parcel) = BroadcastTime(parcel)
            override fun newArray(size: Int): Array<BroadcastTime?> = arrayOfNulls(size)
        }
    }
}
