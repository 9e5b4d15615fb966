/*
 * Carries the NPAW analytics values of a media, which Gson fills from the gateway JSON, and moves
 * them between Android components as a Parcelable. All seventeen properties are nullable strings.
 * writeToParcel emits them in declaration order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Because a parcel keeps no field names, the two
 * sequences must change together, or every value after the mismatch lands in the wrong property.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gateway response data model: the values sent to the video analytics (NPAW) for a media.
 */
data class Npaw(
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("title_episode")
    val titleEpisode: String?,
    @field:SerializedName("program")
    val program: String?,
    @field:SerializedName("season")
    val season: String?,
    @field:SerializedName("drm_type")
    val drmType: String?,
    @field:SerializedName("channel")
    val channel: String?,
    @field:SerializedName("content_type")
    val contentType: String?,
    @field:SerializedName("content_genre")
    val contentGenre: String?,
    @field:SerializedName("app_version")
    val appVersion: String?,
    @field:SerializedName("custom_dimension_1")
    val customDimension1: String?,
    @field:SerializedName("custom_dimension_2")
    val customDimension2: String?,
    @field:SerializedName("custom_dimension_3")
    val customDimension3: String?,
    @field:SerializedName("custom_dimension_4")
    val customDimension4: String?,
    @field:SerializedName("custom_dimension_5")
    val customDimension5: String?,
    @field:SerializedName("custom_dimension_6")
    val customDimension6: String?,
    @field:SerializedName("custom_dimension_7")
    val customDimension7: String?,
    @field:SerializedName("custom_dimension_8")
    val customDimension8: String?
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
        parcel.readString()
    )

    /**
     * Each property is written with writeString, which carries null as null, so no presence flags
     * are needed and readString restores nulls as they were.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(titleEpisode)
        parcel.writeString(program)
        parcel.writeString(season)
        parcel.writeString(drmType)
        parcel.writeString(channel)
        parcel.writeString(contentType)
        parcel.writeString(contentGenre)
        parcel.writeString(appVersion)
        // The eight custom dimensions follow appVersion in numeric order, 1 to 8. Reordering them
        // here alone would silently swap dimensions rather than fail.
        parcel.writeString(customDimension1)
        parcel.writeString(customDimension2)
        parcel.writeString(customDimension3)
        parcel.writeString(customDimension4)
        parcel.writeString(customDimension5)
        parcel.writeString(customDimension6)
        parcel.writeString(customDimension7)
        // customDimension8 is the seventeenth and last string, matching the final readString of
        // the constructor.
        parcel.writeString(customDimension8)
    }

    /**
     * Nothing here is a file descriptor, so the flags are 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Npaw> = object : Parcelable.Creator<Npaw> {
            // Delegates to the Parcel constructor, which consumes exactly the seventeen strings
            // written above.
            override fun createFromParcel(parcel: Parcel) = Npaw(parcel)
            // Returns an array of the requested size filled with nulls, for the framework to fill.
            override fun newArray(size: Int): Array<Npaw?> = arrayOfNulls(size)
        }
    }
}
