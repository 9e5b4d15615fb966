/*
 * Holds a duration and a list of broadcast times that Gson reads from JSON, and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same order: duration, then the list, with a presence flag before each nullable value.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gateway response data model
 */
data class TimeshiftSegment(
        @SerializedName("duration")
        val duration: Int?,
        @SerializedName("programs")
        val broadcastTimes: List<BroadcastTime>?
) : Parcelable {

    /**
     * A flag of 0 means null, and any other value means the value follows. For the list, the flag
     * is followed by its size and then that many BroadcastTime records.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else mutableListOf<BroadcastTime>().apply {
                for (i in 0 until source.readInt()) {
                    add(BroadcastTime.CREATOR.createFromParcel(source))
                }
            }
    )

    /**
     * Date in milliseconds of the last broadcast time. It is null when the list is null or empty,
     * or when that entry has no date.
     */
    val time: Long?
        get() = broadcastTimes?.lastOrNull()?.date?.time

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                if (duration == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(duration)
                }
                if (broadcastTimes == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(broadcastTimes.size)
                    for (i in broadcastTimes) {
                        i.writeToParcel(dest, flags)
                    }
                }
            }

    companion object {
        @JvmField
        @SuppressWarnings("unused")
        val CREATOR: Parcelable.Creator<TimeshiftSegment> = object : Parcelable.Creator<TimeshiftSegment> {
            override fun createFromParcel(source: Parcel): TimeshiftSegment = TimeshiftSegment(source)
            override fun newArray(size: Int): Array<TimeshiftSegment?> = arrayOfNulls(size)
        }
    }
}
