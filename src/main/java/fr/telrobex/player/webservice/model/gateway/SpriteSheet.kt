/*
 * Describes a sprite sheet of preview images: the image size, a grid of lineCount rows by
 * columnCount columns, an interval between frames, and the image URLs. Gson fills it from JSON.
 * isNotEmpty tells whether every part needed to use it is present. Parcel encoding gives the five
 * numbers a 0/1 presence flag each, followed by the value. The string list relies on Parcel's own
 * null handling. The Parcel constructor must read everything in the same order it was written.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import fr.telrobex.player.util.InternalApi

@InternalApi
data class SpriteSheet(
    @field:SerializedName("width")
    var width: Int?,
    @field:SerializedName("height")
    val height: Int?,
    @field:SerializedName("lines")
    val lineCount: Int?,
    @field:SerializedName("columns")
    val columnCount: Int?,
    @field:SerializedName("interval")
    val interval: Float?,
    @field:SerializedName("images")
    val imageUrlList: List<String>? = null,
) : Parcelable {

    /**
     * All five numbers must be set, and the URL list must hold at least one entry. For example, a
     * complete grid with an empty list still returns false.
     */
    fun isNotEmpty(): Boolean {
        return width != null && height != null && lineCount != null && columnCount != null && interval != null && !imageUrlList.isNullOrEmpty()
    }

    companion object CREATOR : Parcelable.Creator<SpriteSheet> {
        override fun createFromParcel(parcel: Parcel): SpriteSheet {
            return SpriteSheet(parcel)
        }

        override fun newArray(size: Int): Array<SpriteSheet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The order is width, height, lineCount, columnCount, interval, then imageUrlList. The Parcel
     * constructor below reads in this same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width!!)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height!!)
        }
        if (lineCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lineCount)
        }
        if (columnCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(columnCount)
        }
        if (interval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(interval!!)
        }
        // No presence flag is written here, because writeStringList records a null list itself and
        // createStringArrayList returns null for it.
        parcel.writeStringList(imageUrlList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each flagged field is read as a flag, then a value only when the flag is not 0. Keep this in
     * step with writeToParcel whenever a field is added.
     */
    constructor(parcel: Parcel) : this(
        width = if (parcel.readInt() == 0) null else parcel.readInt(),
        height = if (parcel.readInt() == 0) null else parcel.readInt(),
        lineCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        columnCount = if (parcel.readInt() == 0) null else parcel.readInt(),
        interval = if (parcel.readInt() == 0) null else parcel.readFloat(),
        imageUrlList = parcel.createStringArrayList(),
    )
}
