/*
 * Bundles timeshift segments, a flattened list of broadcast times and a delay into one mutable
 * Parcelable. writeToParcel writes each list as its size followed by its elements, then the delay
 * as a long. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

data class TimeshiftSegmentList(
        var segments: List<TimeshiftSegment> = emptyList(),
        var flatBroadcastTimes: List<BroadcastTime> = emptyList(),
        var timeDelay: Long = 0L
) : Parcelable {

    constructor(source: Parcel) : this(
            List<TimeshiftSegment>(source.readInt()) {
                TimeshiftSegment.CREATOR.createFromParcel(source)
            },
            List<BroadcastTime>(source.readInt()) {
                BroadcastTime.CREATOR.createFromParcel(source)
            },
            source.readLong()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
            with(dest) {
                writeInt(segments.size)
                segments.forEach { it.writeToParcel(this, flags) }
                writeInt(flatBroadcastTimes.size)
                flatBroadcastTimes.forEach { it.writeToParcel(this, flags) }
                writeLong(timeDelay)
            }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeshiftSegmentList> = object : Parcelable.Creator<TimeshiftSegmentList> {
            override fun createFromParcel(source: Parcel): TimeshiftSegmentList = TimeshiftSegmentList(source)
            override fun newArray(size: Int): Array<TimeshiftSegmentList?> = arrayOfNulls(size)
        }
    }
}
