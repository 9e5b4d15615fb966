/*
 * Holds the ad settings for a stream, read from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Each nullable number or Boolean is written as a 0/1
 * presence flag, followed by its value only when present. Strings and the float array are written
 * directly, because Parcel records null for them itself. The nested Pauseroll is written inline
 * through its own writeToParcel and read back through its CREATOR.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Pub(
    @field:SerializedName("capping")
    val capping: Long? = null,
    @field:SerializedName("csid")
    val csid: String? = null,
    @field:SerializedName("caid")
    val caid: String? = null,
    @field:SerializedName("afid")
    val afid: String? = null,
    @field:SerializedName("sfid")
    val sfid: String? = null,
    @field:SerializedName("midroll_timecode")
    val cuePoints: FloatArray? = null,
    @field:SerializedName("isPreview6h")
    val isPreview6h: Boolean?,
    @field:SerializedName("mediaTailorUrl")
    val mediaTailorUrl: String? = null,
    @field:SerializedName("pollingInterval")
    val pollingInterval: Int? = null,
    @field:SerializedName("pauseroll")
    val pauseroll: Pauseroll? = null
): Parcelable {

    /**
     * Reads fields in the same order as writeToParcel. If capping is null, only a 0 was written,
     * so readLong is skipped and the next read is csid.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createFloatArray(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Pauseroll.CREATOR.createFromParcel(parcel)
    )

    /**
     * isPreview6h takes either one or two ints. null becomes 0; true becomes 1,1; false becomes
     * 1,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (capping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(capping)
        }
        parcel.writeString(csid)
        parcel.writeString(caid)
        parcel.writeString(afid)
        parcel.writeString(sfid)
        parcel.writeFloatArray(cuePoints)
        if (isPreview6h == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPreview6h) 1 else 0)
        }
        parcel.writeString(mediaTailorUrl)
        if (pollingInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pollingInterval)
        }
        // The flag is needed here because Pauseroll.CREATOR.createFromParcel always builds an
        // object and cannot return null on its own.
        if (pauseroll == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pauseroll.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Parcel finds it as the static creator for this class.
     */
    companion object CREATOR : Parcelable.Creator<Pub> {
        override fun createFromParcel(parcel: Parcel): Pub {
            return Pub(parcel)
        }

        override fun newArray(size: Int): Array<Pub?> {
            return arrayOfNulls(size)
        }
    }
}
