/*
 * Carries the eStat audience-tag values of a media, which Gson fills from the gateway JSON, and
 * lets them travel between Android components as a Parcelable. writeToParcel writes all
 * twenty-seven nullable strings in declaration order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The two sequences must stay aligned, because a
 * parcel stores no field names and each value is matched only by its position.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gateway response data model: the values of the streaming audience tag (eStat) for a media: its stream, its levels and its multi-levels (level 11, the ad flag, is set by the player).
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
    @field:SerializedName("new_level_1")
    val newLevel1: String?,
    @field:SerializedName("new_level_2")
    val newLevel2: String?,
    @field:SerializedName("new_level_3")
    val newLevel3: String?,
    @field:SerializedName("new_level_4")
    val newLevel4: String?,
    @field:SerializedName("new_level_5")
    val newLevel5: String?,
    @field:SerializedName("new_level_6")
    val newLevel6: String?,
    @field:SerializedName("new_level_7")
    val newLevel7: String?,
    @field:SerializedName("new_level_8")
    val newLevel8: String?,
    @field:SerializedName("new_level_9")
    val newLevel9: String?,
    @field:SerializedName("new_level_10")
    val newLevel10: String?,
    @field:SerializedName("new_level_12")
    val newLevel12: String?,
    @field:SerializedName("new_level_13")
    val newLevel13: String?,
    @field:SerializedName("new_level_14")
    val newLevel14: String?,
    @field:SerializedName("new_level_15")
    val newLevel15: String?,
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Every value goes in as a plain string, and Parcel carries a null string as null. The
    // constructor therefore reads each one back with readString and needs no presence flag.
    // Adding, removing or moving a field here without the same change in the constructor shifts
    // every later value into the wrong property.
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
        parcel.writeString(newLevel1)
        parcel.writeString(newLevel2)
        parcel.writeString(newLevel3)
        parcel.writeString(newLevel4)
        parcel.writeString(newLevel5)
        parcel.writeString(newLevel6)
        parcel.writeString(newLevel7)
        parcel.writeString(newLevel8)
        parcel.writeString(newLevel9)
        parcel.writeString(newLevel10)
        // newLevel12 comes straight after newLevel10 because there is no newLevel11 property, so
        // the parcel holds fourteen newLevel strings and the read side follows the same gap.
        parcel.writeString(newLevel12)
        parcel.writeString(newLevel13)
        parcel.writeString(newLevel14)
        parcel.writeString(newLevel15)
        // netMeasurement is the twenty-seventh and last string, matching the last readString of
        // the constructor.
        parcel.writeString(netMeasurement)
    }

    // Nothing written here is a file descriptor, so the content flags are 0.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Estat> = object : Parcelable.Creator<Estat> {
            // Delegates to the Parcel constructor, which consumes exactly the strings
            // writeToParcel produced.
            override fun createFromParcel(parcel: Parcel) = Estat(parcel)
            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<Estat?> = arrayOfNulls(size)
        }
    }
}
