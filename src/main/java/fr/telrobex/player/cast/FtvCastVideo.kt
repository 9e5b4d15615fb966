/*
 * Parcelable description of a video to cast, with converters to and from FtvMedia.FtvVideo.
 * writeToParcel and CREATOR must handle the fields in the same order. castItemId is written with a
 * presence int, so null survives a round trip. Image URLs are packed as an ordered list, with the
 * cast thumbnail first when non-empty and then the main image, and toFtvVideo unpacks them by list
 * size.
 */
package fr.telrobex.player.cast

import android.os.Parcel
import android.os.Parcelable
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.InternalMedia

class FtvCastVideo(
    val value: String,
    var title: String? = null,
    var additionalTitle: String? = null,
    var imageUrls: List<String>? = null,
    var live: Boolean = false,
    var startPositionSec: Int = -1,
    var castItemId: Int? = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(value)
        writeString(title)
        writeString(additionalTitle)
        writeStringList(imageUrls)
        // Booleans travel as an int, 1 or 0, and are read back with readInt() != 0.
        writeInt(if (live) 1 else 0)
        writeInt(startPositionSec)
        // Presence flag followed by the value when set
        val itemId = castItemId
        if (itemId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(itemId)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FtvCastVideo> = object : Parcelable.Creator<FtvCastVideo> {
            override fun createFromParcel(p: Parcel) = with(p) {
                // value is always written from a non-null String, so its read is asserted
                // non-null. The last argument reads the presence flag first and reads the id only
                // when the flag was not 0, matching writeToParcel.
                FtvCastVideo(
                    readString()!!,
                    readString(),
                    readString(),
                    createStringArrayList(),
                    readInt() != 0,
                    readInt(),
                    if (readInt() == 0) null else readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<FtvCastVideo>(size)
        }

        /**
         * live falls back to false when the video has no internalMedia.
         */
        fun FtvMedia.FtvVideo.toFtvCastVideo(): FtvCastVideo {
            return FtvCastVideo(
                value = this.value,
                title = this.title,
                additionalTitle = this.additionalTitle,
                imageUrls = mutableListOf<String>().apply {
                    // The thumbnail is added only when non-empty, while imageUrl is added whenever
                    // it is non-null, even if empty; e.g. thumbnail "" and imageUrl "x" give
                    // ["x"].
                    this@toFtvCastVideo.castThumbnailUrl.takeIf { !it.isNullOrEmpty() }?.apply { add(this) }
                    this@toFtvCastVideo.imageUrl?.apply { add(this) }
                },
                live = this.internalMedia?.live ?: false,
                startPositionSec = this.startPositionSec,
                castItemId = this.castItemId,
            )
        }

        fun FtvCastVideo.toFtvVideo(): FtvMedia.FtvVideo {
            return FtvMedia.FtvVideo.createFromId(value).apply {
                this.title = this@toFtvVideo.title
                this.additionalTitle = this@toFtvVideo.additionalTitle
                // One URL becomes imageUrl, and two become the thumbnail then imageUrl. Any other
                // size, including 0 or 3 or more, sets neither and leaves createFromId's values.
                // So a lone thumbnail "t" with a null imageUrl comes back as imageUrl "t".
                when (this@toFtvVideo.imageUrls?.size ?: 0) {
                    1 -> this.imageUrl = this@toFtvVideo.imageUrls?.getOrNull(0)
                    2 -> {
                        this.castThumbnailUrl = this@toFtvVideo.imageUrls?.getOrNull(0)
                        this.imageUrl = this@toFtvVideo.imageUrls?.getOrNull(1)
                    }
                }
                this.startPositionSec = this@toFtvVideo.startPositionSec
                this.castItemId = this@toFtvVideo.castItemId
            }
        }
    }
}
