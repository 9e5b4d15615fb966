package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gateway response data model: the values of the streaming audience tag (eStat) for a media.
 */
data class Estat(
    @field:SerializedName("serial")
    val serial: String?,
    @field:SerializedName("stream_name")
    val streamName: String?,
    @field:SerializedName("stream_genre")
    val streamGenre: String?,
    @field:SerializedName("dom")
    val dom: String?,
    @field:SerializedName("media_content_id")
    val mediaContentId: String?,
    @field:SerializedName("media_diff_mode")
    val mediaDiffMode: String?,
    @field:SerializedName("media_channel")
    val mediaChannel: String?,
    @field:SerializedName("level1")
    val level1: String?,
    @field:SerializedName("level2")
    val level2: String?,
    @field:SerializedName("level3")
    val level3: String?,
    @field:SerializedName("level4")
    val level4: String?,
    @field:SerializedName("level5")
    val level5: String?,
    @field:SerializedName("net_measurement")
    val netMeasurement: String?
) : Parcelable {

    /**
     * Same order as writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serial)
        parcel.writeString(streamName)
        parcel.writeString(streamGenre)
        parcel.writeString(dom)
        parcel.writeString(mediaContentId)
        parcel.writeString(mediaDiffMode)
        parcel.writeString(mediaChannel)
        parcel.writeString(level1)
        parcel.writeString(level2)
        parcel.writeString(level3)
        parcel.writeString(level4)
        parcel.writeString(level5)
        parcel.writeString(netMeasurement)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Estat> = object : Parcelable.Creator<Estat> {
            override fun createFromParcel(parcel: Parcel) = Estat(parcel)
            override fun newArray(size: Int): Array<Estat?> = arrayOfNulls(size)
        }
    }
}
