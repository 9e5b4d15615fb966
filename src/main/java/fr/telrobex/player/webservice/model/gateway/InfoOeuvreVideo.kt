/*
 * Holds the gateway response for a video item and lets it be passed through a Parcel. Most
 * properties read through meta or video. npaw and the pub values (csid, caid, sfid, afid, capping,
 * preview6h, mediaTailorUrl, cuePoints) go through latestMarkers, which prefers the runtime
 * currentMarkers over the markers parsed from the response. Only markers, meta and video are
 * parcelled, each as a 0/1 int flag followed by the object's data when 1, in that order on both
 * the write and read side.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class InfoOeuvreVideo(
    @SerializedName("markers") override var markers: Markers?,
    @SerializedName("meta") override val meta: Meta?,
    @SerializedName("video") val video: Video?
) : Parcelable, InfoOeuvre {

    companion object {
        /**
         * These are the raw video.timeshiftable values that timeshiftMode maps to MANUAL and AUTO;
         * the match is exact and case-sensitive.
         */
        const val TIMESHIFTABLE_MANUAL = "manuel"
        const val TIMESHIFTABLE_AUTO = "auto"

        @JvmField val CREATOR: Parcelable.Creator<fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo> = object : Parcelable.Creator<fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo> {
            // Reads the flags in the same order writeToParcel writes them; changing one side
            // without the other shifts every later read.
            override fun createFromParcel(source: Parcel): fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo {
                return fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo(
                    if (source.readInt() == 0) null else Markers.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Meta.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Video.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * NONE covers a null video, a null timeshiftable and any string other than the two constants.
     */
    enum class TimeshiftMode {
        NONE,
        MANUAL,
        AUTO
    }

    @Transient var currentMarkers: Markers? = null

    /**
     * Example: with currentMarkers null it returns markers; once currentMarkers is set, npaw and
     * every pub value read from it, even if its pub is null, with no fallback to markers.pub.
     */
    val latestMarkers: Markers?
        get() {
            return currentMarkers ?: markers
        }

    override val id: String?
        get() = meta?.id

    override val title: String?
        get() = meta?.title

    override val additionalTitle: String?
        get() = meta?.additionalTitle

    override val imageUrl: String?
        get() = meta?.imageUrl

    override val npaw: Npaw?
        get() = latestMarkers?.npaw

    val broadcastedAt: Date?
        get() = meta?.broadcasted_at

    /**
     * Only the first sprite sheet is used; null when the list is null or empty.
     */
    val spriteSheet: SpriteSheet?
        get() = video?.spriteSheets?.firstOrNull()

    /**
     * Gives 0 when video or its duration is absent.
     */
    val realDuration: Int
        get() = video?.duration ?: 0

    val offline: Offline?
        get() = video?.offline

    val comingNext: SkipSection?
        get() = video?.comingNext

    val token: String?
        get() = video?.token

    val timeshiftMode: TimeshiftMode
        get() {
            return when (video?.timeshiftable) {
                TIMESHIFTABLE_MANUAL -> TimeshiftMode.MANUAL
                TIMESHIFTABLE_AUTO -> TimeshiftMode.AUTO
                else -> TimeshiftMode.NONE
            }
        }

    val skipIntro: SkipSection?
        get() = video?.skipIntro

    val skipRecap: SkipSection?
        get() = video?.skipRecap

    val csid: String?
        get() = latestMarkers?.pub?.csid

    val caid: String?
        get() = latestMarkers?.pub?.caid

    val sfid: String?
        get() = latestMarkers?.pub?.sfid

    val afid: String?
        get() = latestMarkers?.pub?.afid

    val capping: Long?
        get() = latestMarkers?.pub?.capping

    /**
     * false when there are no markers, no pub, or the flag is missing.
     */
    val preview6h: Boolean
        get() = latestMarkers?.pub?.isPreview6h ?: false

    val mediaTailorUrl: String?
        get() = latestMarkers?.pub?.mediaTailorUrl

    val cuePoints: FloatArray?
        get() = latestMarkers?.pub?.cuePoints


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // markers is a var, so the local copy gives a stable value for both the null check and the
        // write.
        val markers = this.markers
        if (markers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            markers.writeToParcel(parcel, flags)
        }
        if (meta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            meta.writeToParcel(parcel, flags)
        }
        if (video == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            video.writeToParcel(parcel, flags)
        }
    }
}
