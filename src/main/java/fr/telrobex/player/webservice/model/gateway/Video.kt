/*
 * Describes the stream of a video as parsed from the gateway JSON, including its URL, its playback
 * flags, its sprite sheets, its offline data and its skip sections. It parcels itself field by
 * field. Booleans travel as 0/1 ints, and each nullable value that is not a string is led by a 0/1
 * presence int. The nested values are written with their own writeToParcel and read back through
 * their CREATOR objects. The constructor must read in exactly the order writeToParcel writes.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gateway response data model: the stream of a video and how to play it.
 *
 * @param workflow how the stream URL is made playable (see Workflow)
 * @param token URL of the token service for that workflow
 * @param timeshiftable "manuel", "auto" or absent
 */
data class Video(
    @field:SerializedName("url")
    val url: String?,
    @field:SerializedName("duration")
    val duration: Int?,
    @field:SerializedName("is_live")
    val isLive: Boolean,
    @field:SerializedName("workflow")
    val workflow: String,
    @field:SerializedName("token")
    val token: String?,
    @field:SerializedName("drm_type")
    val drmType: String?,
    @field:SerializedName("license_type")
    val licenseType: String?,
    @field:SerializedName("dai_type")
    val daiType: String?,
    @field:SerializedName("timeshiftable")
    val timeshiftable: String?,
    @field:SerializedName("is_highlightable")
    val isHighlightable: Boolean,
    @field:SerializedName("spritesheets")
    val spriteSheets: List<SpriteSheet>?,
    @field:SerializedName("offline")
    val offline: Offline?,
    @field:SerializedName("coming_next")
    val comingNext: SkipSection?,
    @field:SerializedName("skip_intro")
    val skipIntro: SkipSection?,
    @field:SerializedName("skip_recap")
    val skipRecap: SkipSection?
) : Parcelable {

    /**
     * Same order as writeToParcel; each nullable non-String field is preceded by a 0/1 presence
     * int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { SpriteSheet.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else Offline.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SkipSection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SkipSection.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SkipSection.CREATOR.createFromParcel(parcel)
    )

    /**
     * The url is first and the four optional parcelables are last. Nulls in string fields go
     * through writeString unflagged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // An Int cannot carry null in a parcel, so duration 0 is written as 1 then 0, and a
        // missing duration is written as 0 alone.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        parcel.writeInt(if (isLive) 1 else 0)
        // The reader turns a null string into "" with orEmpty, so the non-null workflow parameter
        // always receives a value.
        parcel.writeString(workflow)
        parcel.writeString(token)
        parcel.writeString(drmType)
        parcel.writeString(licenseType)
        parcel.writeString(daiType)
        parcel.writeString(timeshiftable)
        parcel.writeInt(if (isHighlightable) 1 else 0)
        // Example with two sheets: 1, then 2, then the fields of each sheet in list order. The
        // reader uses the count to call SpriteSheet.CREATOR that many times. An empty list writes
        // 1 then 0 and comes back empty, not null.
        if (spriteSheets == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(spriteSheets.size)
            spriteSheets.forEach { it.writeToParcel(parcel, flags) }
        }
        // The order offline, comingNext, skipIntro, skipRecap matches the four reads of the
        // constructor. The last three are all SkipSection, so swapping them would not fail but
        // would silently exchange the sections.
        for (item in listOf(offline, comingNext, skipIntro, skipRecap)) {
            if (item == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel) = Video(parcel)
            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }
}
