/*
 * Holds the titles, images and broadcast date of a media as parsed from the gateway JSON, and
 * parcels them by hand. Images is not Parcelable, so its two strings are written inline, and the
 * date travels as epoch milliseconds.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gateway response data model: the titles and images of a media.
 */
data class Meta(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("additional_title")
    val additionalTitle: String?,
    @field:SerializedName("image_url")
    val imageUrl: String?,
    @field:SerializedName("images")
    val images: Images?,
    @field:SerializedName("broadcasted_at")
    val broadcasted_at: Date?
) : Parcelable {

    /**
     * Same order as writeToParcel; images and the date are preceded by a 0/1 presence int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Images(parcel.readString(), parcel.readString()),
        if (parcel.readInt() == 0) null else Date(parcel.readLong())
    )

    /**
     * The four strings go first, then two optional blocks, each led by a presence int that the
     * constructor checks before reading anything more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(additionalTitle)
        parcel.writeString(imageUrl)
        // Example: with images null only 0 is written, and the reader sees 0 and skips both image
        // strings. With images set, 1 is followed by carre and then vignette.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(images.carre)
            parcel.writeString(images.vignette)
        }
        if (broadcasted_at == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the millisecond instant is kept; Date(long) on the read side rebuilds the same
            // instant whatever the time zone.
            parcel.writeLong(broadcasted_at.time)
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    /**
     * Square and 16:9 images of the media.
     */
    data class Images(
        @field:SerializedName("carre")
        val carre: String?,
        @field:SerializedName("vignette_16x9")
        val vignette: String?
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = object : Parcelable.Creator<Meta> {
            override fun createFromParcel(parcel: Parcel) = Meta(parcel)
            override fun newArray(size: Int): Array<Meta?> = arrayOfNulls(size)
        }
    }
}
