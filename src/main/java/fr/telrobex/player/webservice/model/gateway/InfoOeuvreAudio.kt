/*
 * Holds the gateway response for an audio item, parsed by Gson from the "markers", "meta" and
 * "audio" keys, and lets it be passed through a Parcel. The InfoOeuvre properties are read from
 * meta and markers, and the duration from audio. writeToParcel and CREATOR must agree on order:
 * markers, meta and audio are each written as an int flag, 0 for null, or 1 followed by that
 * object's own parcel data.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InfoOeuvreAudio(
    @SerializedName("markers") override var markers: Markers?,
    @SerializedName("meta") override val meta: Meta?,
    @SerializedName("audio") val audio: Audio?
) : Parcelable, InfoOeuvre {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InfoOeuvreAudio> = object : Parcelable.Creator<InfoOeuvreAudio> {
            // Reads the three flags in the order writeToParcel writes them; a 0 gives null and
            // reads nothing more for that field.
            override fun createFromParcel(parcel: Parcel) = InfoOeuvreAudio(
                if (parcel.readInt() == 0) null else Markers.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Meta.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Audio.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<InfoOeuvreAudio?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val id: String?
        get() = meta?.id

    override val title: String?
        get() = meta?.title

    override val additionalTitle: String?
        get() = meta?.additionalTitle

    /**
     * Prefers the carre image and falls back to vignette; null when meta, images or both URLs are
     * missing.
     */
    override val imageUrl: String?
        get() = meta?.images?.carre ?: meta?.images?.vignette

    override val npaw: Npaw?
        get() = markers?.npaw

    /**
     * Gives 0 when audio or its duration is absent, so a missing duration looks the same as a zero
     * one.
     */
    val realDuration: Int
        get() = audio?.duration ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // markers is a var, so it is copied to a local to allow the smart cast to non-null.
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
        if (audio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            audio.writeToParcel(parcel, flags)
        }
    }
}
