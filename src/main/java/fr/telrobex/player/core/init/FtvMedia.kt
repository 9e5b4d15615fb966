/*
 * Describes a playable media item, either video or audio, and carries it between Android
 * components as a Parcelable. The factory methods set the mode: playback from an ID, offline
 * playback or download. Each class's writeToParcel writes its fields in a fixed order, and its
 * nested Creator reads them back in that same order, with an int 0/1 presence marker before most
 * nullable values that are not strings. The derived properties (duration, isLive, isTimeshiftable,
 * displayInfo) combine player data from internalMedia with catalogue data kept in a private
 * InfoOeuvre field. Equality and hashing depend only on value.
 */
package fr.telrobex.player.core.init

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.offline.StreamKey
import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreAudio
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.highlights.HighlightList
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Description of a Telrobex player media ID
 */
sealed interface FtvMedia {

    /**
     * Constants are parcelled by name and restored with Type.valueOf, so the constant names are
     * part of the parcel format and a name not found here makes reading throw.
     */
    enum class Type {
        ID,
        OFFLINE,
        DOWNLOAD
    }

    /**
     * Video/Episode/Stream ID. This is mandatory and is used to identify the media
     */
    var value: String

    /**
     * URL to get the geolocation infos
     */
    val gioUrl: String?

    /**
     * Whether the media is played from its ID, offline or for a download
     */
    val type: Type

    /**
     * Media title
     */
    var title: String?

    /**
     * Additional title of the media, can be empty
     */
    var additionalTitle: String?

    /**
     * Media description
     */
    var description: String?

    /**
     * Media's default image
     */
    var imageUrl: String?

    /**
     * Media data used by the player
     */
    var internalMedia: InternalMedia?

    /**
     * Start position of the media, in seconds
     */
    var startPositionSec: Int

    /**
     * WatchTimeList to be sent for tracking
     */
    var watchTimeList: List<Int>?

    /**
     * Ads configuration of the media
     */
    var adsConfig: AdsConfig?

    /**
     * The data needed for Piano to be able to track
     */
    var pianoTrackingData: FtvPianoTrackingData

    /**
     * Different display information of the given media
     */
    var infoOeuvre: InfoOeuvre?

    /**
     * @return Duration in sec of the media
     */
    val duration: Int

    /**
     * @return True if the media is a live
     */
    val isLive: Boolean

    /**
     * @return True if the media is a timeshiftable live
     */
    val isTimeshiftable: Boolean

    /**
     * A video media
     *
     * @param gioUrl URL to get the geolocation infos
     */
    class FtvVideo private constructor(
        override var value: String,
        override val gioUrl: String? = null,
        override val type: Type = Type.ID,
        override var title: String? = null,
        override var additionalTitle: String? = null,
        override var description: String? = null,
        override var imageUrl: String? = null,
        override var internalMedia: InternalMedia? = null,
        override var startPositionSec: Int = 0,
        override var watchTimeList: List<Int>? = null,
        override var adsConfig: AdsConfig? = AdsConfig(),
        override var pianoTrackingData: FtvPianoTrackingData = FtvPianoTrackingData(),

        var logo: FtvVideoLogo? = null,

        var diffusionMode: FtvDiffusionMode? = null,

        /**
         * ListOf<StreamKey> for download and playback offline
         */
        var trackKeys: List<StreamKey>? = null,

        /**
         * Set true if you don't want to automatically add the PREROLL ad.
         */
        var bypassPreroll: Boolean = false,

        /**
         * Url of the Cast thumbnail image
         */
        var castThumbnailUrl: String? = null,

        /**
         * Set the current cast video id
         */
        var castItemId: Int? = null,

        internal var trackingUrl: String? = null,
        internal var tunnelPosition: String = "",
        internal var tunnelSize: Int? = null,

        private var infoOeuvreVideo: InfoOeuvreVideo? = null
    ) : AbstractFtvMedia(), Parcelable {
        /**
         * Arguments are passed by position, so each read must line up with both the private
         * constructor's parameter order and the write order in writeToParcel. Each "if
         * (parcel.readInt() == 0) null else …" first consumes the presence marker. The !! on the
         * first and third strings relies on value and type.name never being written as null.
         */
        class Creator : Parcelable.Creator<FtvVideo> {
            override fun createFromParcel(parcel: Parcel) = FtvVideo(
                parcel.readString()!!,
                parcel.readString(),
                Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else InternalMedia.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        // The list is read as a size followed by that many ints; for example, [30,
                        // 60] arrives as 1, 2, 30, 60, counting the presence marker.
                        for (i in 0 until size) add(parcel.readInt())
                    }
                },
                if (parcel.readInt() == 0) null else AdsConfig.CREATOR.createFromParcel(parcel),
                parcelableCreator<FtvPianoTrackingData>().createFromParcel(parcel),
                parcel.readParcelable(FtvVideo::class.java.classLoader),
                if (parcel.readInt() == 0) null else FtvDiffusionMode.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<StreamKey>(size).apply {
                        // Each element goes through readParcelable with this class's loader, and
                        // !! requires that no null key was written, which holds because the list
                        // type does not allow null elements.
                        for (i in 0 until size) add(parcel.readParcelable(FtvVideo::class.java.classLoader)!!)
                    }
                },
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else InfoOeuvreVideo.CREATOR.createFromParcel(parcel)
            )

            /**
             * Returns an array of the requested size in which every slot is null; the with block
             * just returns that array.
             */
            override fun newArray(size: Int) = with (arrayOfNulls<FtvVideo?>(size)) { this }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FtvVideo> = Creator()

            /**
             * @return FtvVideo played from its ID
             */
            @JvmStatic
            fun createFromId(value: String) = FtvVideo(value)

            /**
             * @return FtvVideo played from its ID, with its geolocation URL
             */
            @JvmStatic
            fun createFromId(value: String, gioUrl: String?) = FtvVideo(value, gioUrl, Type.ID)

            /**
             * @return FtvVideo which will play the data present on the device
             */
            @JvmStatic
            fun createOfflineFromId(value: String) = FtvVideo(value, type = Type.OFFLINE)

            /**
             * @return FtvVideo to launch the downloading of it
             */
            @JvmStatic
            fun createDownloadFromId(value: String) = FtvVideo(value, type = Type.DOWNLOAD)
        }

        /**
         * The getter returns the video catalogue info. The setter keeps a value only if it is an
         * InfoOeuvreVideo, so an audio InfoOeuvre or null is ignored and the previous value stays.
         * As a result, this property cannot clear the field.
         */
        override var infoOeuvre: InfoOeuvre?
            get() = infoOeuvreVideo

            set(value) {
                if (value is InfoOeuvreVideo) {
                    infoOeuvreVideo = value
                }
            }

        /**
         * All three conditions must hold: catalogue info is present, its timeshift mode is not
         * NONE, and internalMedia reports the media as live. Before internalMedia is set, the
         * result is always false.
         */
        override val isTimeshiftable: Boolean
            get() = infoOeuvreVideo != null
                    && infoOeuvreVideo!!.timeshiftMode != InfoOeuvreVideo.TimeshiftMode.NONE
                    && isLive

        override val duration: Int
            get() {
                // The elvis operator belongs to the else branch, so a timeshiftable live gets
                // Int.MAX_VALUE and any other media gets the player's duration, or 0 when
                // internalMedia is null.
                var duration = if (isTimeshiftable) Int.MAX_VALUE else internalMedia?.duration ?: 0
                // The catalogue duration is used only when the player gave nothing or 0. For
                // example, with internalMedia null and a catalogue video duration of 120, the
                // result is 120; with both missing, it is 0.
                if (duration == 0) {
                    duration = infoOeuvreVideo?.video?.duration ?: 0
                }
                return duration
            }

        /**
         * Only the ID is compared, so an offline copy and an ID-played copy of the same video are
         * equal, while an FtvAudio with the same value never is.
         */
        override fun equals(other: Any?): Boolean {
            return other is FtvVideo && this.value == other.value
        }

        /**
         * Hashes the same field that equals compares, which keeps equal objects in the same hash
         * bucket.
         */
        override fun hashCode(): Int {
            return value.hashCode()
        }

        /**
         * Reflects only the player data, so it stays false until internalMedia is set.
         */
        override val isLive: Boolean
            get() = internalMedia?.live ?: false

        /**
         * Returns false when the catalogue info or its video entry is missing.
         */
        fun isHighlightable() = infoOeuvreVideo?.video?.isHighlightable ?: false

        /**
         * Read from internalMedia on every access, so it is null until player data is attached.
         */
        val highlightList: HighlightList?
            get() = internalMedia?.highlightList

        /**
         * Returns 0 because no field is written as a file descriptor.
         */
        override fun describeContents() = 0

        /**
         * Any change to the order or the set of writes below must be made in the same way in
         * Creator.createFromParcel, or every later field will be read from the wrong position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeString(gioUrl)
            parcel.writeString(type.name)
            parcel.writeString(title)
            parcel.writeString(additionalTitle)
            parcel.writeString(description)
            parcel.writeString(imageUrl)
            // Writes the presence marker 0, or 1 followed by the object's own fields, which
            // Creator reads back through InternalMedia.CREATOR.
            if (internalMedia == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                internalMedia!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(startPositionSec)
            // Writes the marker, then the size, then each element, which is the layout the
            // Creator's loop expects.
            if (watchTimeList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(watchTimeList!!.size)
                watchTimeList!!.forEach { parcel.writeInt(it) }
            }
            if (adsConfig == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                adsConfig!!.writeToParcel(parcel, flags)
            }
            // This field cannot be null, so it has no presence marker and is read back directly
            // with parcelableCreator.
            pianoTrackingData.writeToParcel(parcel, flags)

            // writeParcelable encodes null by itself, so the logo needs no marker; readParcelable
            // in Creator mirrors this.
            parcel.writeParcelable(logo, flags)
            if (diffusionMode == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Written by name and restored with FtvDiffusionMode.valueOf.
                parcel.writeString(diffusionMode!!.name)
            }
            if (trackKeys == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(trackKeys!!.size)
                trackKeys!!.forEach { parcel.writeParcelable(it, flags) }
            }
            // The Boolean is stored as 1 or 0 and read back as "readInt() != 0".
            parcel.writeInt(if (bypassPreroll) 1 else 0)
            parcel.writeString(castThumbnailUrl)

            if (castItemId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(castItemId!!)
            }

            parcel.writeString(trackingUrl)
            // tunnelPosition is non-null, default "", and the Creator reads it with !!.
            parcel.writeString(tunnelPosition)
            if (tunnelSize == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tunnelSize!!)
            }

            // This is the last write, so it must stay last as long as the Creator reads
            // InfoOeuvreVideo last.
            if (infoOeuvreVideo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                infoOeuvreVideo!!.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * An audio media
     *
     * @param gioUrl URL to get the geolocation infos
     */
    class FtvAudio private constructor(
        override var value: String,
        override val gioUrl: String? = null,
        override val type: Type = Type.ID,
        override var title: String? = null,
        override var additionalTitle: String? = null,
        override var description: String? = null,
        override var imageUrl: String? = null,
        override var internalMedia: InternalMedia? = null,
        override var startPositionSec: Int = 0,
        override var watchTimeList: List<Int>? = null,
        override var adsConfig: AdsConfig? = AdsConfig(),
        override var pianoTrackingData: FtvPianoTrackingData = FtvPianoTrackingData(),

        var publicationDate: Date? = null,

        private var infoOeuvreAudio: InfoOeuvreAudio? = null
    ) : AbstractFtvMedia(), Parcelable {
        /**
         * Mirrors FtvAudio.writeToParcel: the twelve shared fields are read in the same order as
         * in FtvVideo, then publicationDate, then the optional audio catalogue info.
         */
        class Creator : Parcelable.Creator<FtvAudio> {
            override fun createFromParcel(parcel: Parcel) = FtvAudio(
                parcel.readString()!!,
                parcel.readString(),
                Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else InternalMedia.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        for (i in 0 until size) add(parcel.readInt())
                    }
                },
                if (parcel.readInt() == 0) null else AdsConfig.CREATOR.createFromParcel(parcel),
                parcelableCreator<FtvPianoTrackingData>().createFromParcel(parcel),
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else InfoOeuvreAudio.CREATOR.createFromParcel(parcel)
            )

            /**
             * Returns an array of the requested size in which every slot is null.
             */
            override fun newArray(size: Int) = with (arrayOfNulls<FtvAudio?>(size)) { this }
        }

        /**
         * CREATOR is exposed as a static field, as for FtvVideo. The only factory creates playback
         * from an ID with the default type.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FtvAudio> = Creator()

            /**
             * @return FtvAudio played from its ID
             */
            @JvmStatic
            fun createFromId(value: String) = FtvAudio(value)
        }

        /**
         * The setter keeps only InfoOeuvreAudio values. Video info or null is ignored and the
         * stored value stays.
         */
        override var infoOeuvre: InfoOeuvre?
            get() = infoOeuvreAudio

            set(value) {
                if (value is InfoOeuvreAudio) {
                    infoOeuvreAudio = value
                }
            }

        /**
         * No timeshift case applies here. The catalogue audio duration replaces a missing or zero
         * player duration.
         */
        override val duration: Int
            get() {
                var duration = internalMedia?.duration ?: 0
                if (duration == 0) {
                    duration = infoOeuvreAudio?.audio?.duration ?: 0
                }
                return duration
            }

        /**
         * Compares only the ID; an FtvVideo with the same value is never equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is FtvAudio && this.value == other.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        /**
         * Audio media is never reported as live, so timeshift is never possible either.
         */
        override val isLive: Boolean
            get() = false

        override val isTimeshiftable: Boolean
            get() = false

        /**
         * Computes program title, track title and image on each access. The catalogue info is used
         * only when both own titles are null or empty.
         */
        val displayInfo: DisplayInfo get() {
            var displayInfo: DisplayInfo

            // Missing strings become "", so DisplayInfo never holds null.
            var imageUrl = this.imageUrl ?: ""
            var programTitle = ""
            var trackTitle = ""

            // Without own titles, the titles and image of infoOeuvreAudio are used
            if (title.isNullOrEmpty() && additionalTitle.isNullOrEmpty()) {
                val additionalTitle = infoOeuvreAudio?.additionalTitle
                val title = infoOeuvreAudio?.title
                // A lone catalogue title becomes the track title. For example, title "A" with no
                // additional title gives ("", "A"), while "A" with "B" gives ("A", "B").
                if (additionalTitle.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    trackTitle = infoOeuvreAudio?.title ?: ""
                } else {
                    programTitle = infoOeuvreAudio?.title ?: ""
                    trackTitle = infoOeuvreAudio?.additionalTitle ?: ""
                }

                // The catalogue image replaces the media's own image only when it is not null.
                infoOeuvreAudio?.imageUrl?.let {
                    imageUrl = it
                }

                displayInfo = DisplayInfo(
                    programTitle,
                    trackTitle,
                    imageUrl
                )
            } else {
                // The same rule applies to the media's own titles. For example, title "T" with no
                // additional title gives ("", "T"). An empty title with additional title "X" gives
                // ("", "X"), and "T" with "X" gives ("T", "X").
                displayInfo = if (additionalTitle.isNullOrEmpty() && !title.isNullOrEmpty()) {
                    DisplayInfo(
                        "",
                        title ?: "",
                        imageUrl
                    )
                } else {
                    DisplayInfo(
                        title ?: "",
                        additionalTitle ?: "",
                        imageUrl
                    )
                }
            }
            return displayInfo
        }

        override fun describeContents() = 0

        /**
         * Writes the same twelve shared fields as FtvVideo, in the same order, then the
         * audio-specific fields that Creator reads last.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
            parcel.writeString(gioUrl)
            parcel.writeString(type.name)
            parcel.writeString(title)
            parcel.writeString(additionalTitle)
            parcel.writeString(description)
            parcel.writeString(imageUrl)
            if (internalMedia == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                internalMedia!!.writeToParcel(parcel, flags)
            }
            parcel.writeInt(startPositionSec)
            if (watchTimeList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(watchTimeList!!.size)
                watchTimeList!!.forEach { parcel.writeInt(it) }
            }
            if (adsConfig == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                adsConfig!!.writeToParcel(parcel, flags)
            }
            pianoTrackingData.writeToParcel(parcel, flags)

            // The Date goes through Java serialization, which accepts null. The Creator reads it
            // back with readSerializable and casts it to Date?.
            parcel.writeSerializable(publicationDate)
            if (infoOeuvreAudio == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                infoOeuvreAudio!!.writeToParcel(parcel, flags)
            }
        }

        /**
         * Holds only non-null strings; a missing part is "".
         */
        data class DisplayInfo(
            val programTitle: String,
            val trackTitle: String,
            val imageUrl: String
        )
    }
}
