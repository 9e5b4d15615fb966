/*
 * Holds an audio stream's URL and optional duration, filled in by Gson and passed as a Parcelable;
 * the parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gateway response data model: the stream of an audio media.
 */
data class Audio(
    @field:SerializedName("url")
    val url: String?,
    @field:SerializedName("duration")
    val duration: Int?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // A presence int comes before the duration so that null and 0 stay distinct: null writes
        // just 0, while 45 writes 1 then 45.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Audio> = object : Parcelable.Creator<Audio> {
            override fun createFromParcel(parcel: Parcel) = Audio(parcel)
            override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
        }
    }
}
