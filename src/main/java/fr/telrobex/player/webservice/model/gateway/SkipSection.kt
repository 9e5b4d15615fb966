/*
 * Describes a skippable section of playback by its start timecode, duration and time before
 * dismissal, all read from JSON and all nullable. Each value is stored in a Parcel as a 0/1
 * presence flag, followed by the value when present. The Parcel constructor reads the fields back
 * in the same order.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SkipSection(
    @field:SerializedName("timecode")
    var timecode: Float?,
    @field:SerializedName("duration")
    val duration: Float?,
    @field:SerializedName("time_before_dismiss")
    val timeBeforeDismiss: Int?,
) : Parcelable {

    /**
     * Returns true when any one of the three fields is missing, not only when all are. For
     * example, timecode 12.5 with a null duration gives true.
     */
    fun areFieldsNull() = duration == null || timecode == null || timeBeforeDismiss == null

    companion object CREATOR : Parcelable.Creator<SkipSection> {
        override fun createFromParcel(parcel: Parcel): SkipSection {
            return SkipSection(parcel)
        }

        override fun newArray(size: Int): Array<SkipSection?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The write order is timecode, duration, timeBeforeDismiss. This order must match the Parcel
     * constructor below, or every later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (timecode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(timecode!!)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(duration!!)
        }
        if (timeBeforeDismiss == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(timeBeforeDismiss!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read consumes the flag first and reads the value only when the flag is not 0.
     */
    constructor(parcel: Parcel) : this(
        timecode = if (parcel.readInt() == 0) null else parcel.readFloat(),
        duration = if (parcel.readInt() == 0) null else parcel.readFloat(),
        timeBeforeDismiss = if (parcel.readInt() == 0) null else parcel.readInt(),
    )
}
