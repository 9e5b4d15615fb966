/*
 * Holds the playback data of one media item and carries it through an Android Parcel.
 * writeToParcel writes every field in one fixed order, and createFromParcel reads them back in
 * that same order. Adding, removing or reordering a field therefore means changing both together.
 * Each of the two nullable nested lists is preceded by an int flag, 1 when present and 0 when
 * null, so the reader knows whether to call the nested creator.
 */
package fr.telrobex.player.core.init

import android.os.Parcel
import android.os.Parcelable
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.HighlightList
import java.util.Date
import java.util.UUID

data class InternalMedia(
        val id: UUID = UUID.randomUUID(),
        var contentId: String? = null,
        var url: String? = null,
        var originalManifestUrl: String? = null,
        var duration: Int = 0,
        var live: Boolean = false,
        var segmentList: TimeshiftSegmentList? = null,
        var highlightList: HighlightList? = null,
        var token: String? = null,
        var workflow: String = "",
        var type: FtvMedia.Type = FtvMedia.Type.ID,
        var licenseKey: ByteArray? = null,
        var expirationDate: Date? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(this.id)
        parcel.writeString(this.contentId)
        parcel.writeString(this.url)
        parcel.writeString(this.originalManifestUrl)
        parcel.writeInt(this.duration)
        // Stored as 1 or 0; the reader maps any nonzero value to true.
        parcel.writeInt(if (this.live) 1 else 0)
        // With flag 0 nothing else is written for the list, and the reader returns null without
        // reading further for it.
        if (segmentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            segmentList?.writeToParcel(parcel, flags)
        }
        if (highlightList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            highlightList?.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.token)
        parcel.writeString(this.workflow)
        // Stored by enum name; the reader resolves it with valueOf, which throws for a name that
        // is not a constant of FtvMedia.Type.
        parcel.writeString(this.type.name)
        parcel.writeByteArray(this.licenseKey)
        parcel.writeSerializable(this.expirationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InternalMedia> {
        override fun createFromParcel(parcel: Parcel): InternalMedia {
            return InternalMedia(
                    parcel.readSerializable() as UUID,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) {
                        TimeshiftSegmentList.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    if (parcel.readInt() != 0) {
                        HighlightList.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    parcel.readString(),
                    parcel.readString()!!,
                    FtvMedia.Type.valueOf(parcel.readString()!!),
                    parcel.createByteArray(),
                    parcel.readSerializable() as Date?
            )
        }

        override fun newArray(size: Int): Array<InternalMedia?> {
            return arrayOfNulls(size)
        }
    }
}
