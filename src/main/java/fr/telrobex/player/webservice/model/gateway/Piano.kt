/*
 * Describes the tracking settings for one piece of content, decoded by Gson from JSON keys that
 * often differ from the property names, such as siteId for idSite and program for programName. In
 * a Parcel, isTrackingEnabled goes first as a plain 1 or 0, then idSite as a presence flag plus
 * its value, then eleven nullable strings in declaration order. writeToParcel and the Parcel
 * constructor must keep this exact order, or values end up in the wrong fields.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Piano(
    @SerializedName("isTrackingEnabled")
    val isTrackingEnabled: Boolean,
    @SerializedName("siteId")
    val idSite: Int?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("contentStatus")
    val contentStatus: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("program")
    val programName: String?,
    @SerializedName("server")
    val server: String?,
    @SerializedName("contentDiffusionDate")
    val diffusionDate: String?,
    @SerializedName("contentTitle")
    val videoTitle: String?,
    @SerializedName("videoFactoryId")
    val videoFactoryId: String?,
    @SerializedName("season")
    val season: String?,
    @SerializedName("category")
    val videoCategory: String?,
    @SerializedName("subCategory")
    val videoSubCategory: String?
) : Parcelable {

    /**
     * isTrackingEnabled is non-nullable, so it has no presence flag, and any non-zero int reads as
     * true. The strings need no flag either, because writeString and readString carry null
     * themselves.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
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
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(if (isTrackingEnabled) 1 else 0)
        idSite?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // The string writes must follow the same sequence as the readString calls in the Parcel
        // constructor.
        parcel.writeString(contentType)
        parcel.writeString(contentStatus)
        parcel.writeString(channel)
        parcel.writeString(programName)
        parcel.writeString(server)
        parcel.writeString(diffusionDate)
        parcel.writeString(videoTitle)
        parcel.writeString(videoFactoryId)
        parcel.writeString(season)
        parcel.writeString(videoCategory)
        parcel.writeString(videoSubCategory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Piano> {
        override fun createFromParcel(parcel: android.os.Parcel): Piano {
            return Piano(parcel)
        }

        override fun newArray(size: Int): Array<Piano?> {
            return arrayOfNulls(size)
        }
    }
}
