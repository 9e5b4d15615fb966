/*
 * Holds four nullable quality integers that Gson reads from the JSON keys given in SerializedName,
 * and makes them Parcelable so they can be passed through an Android Parcel. Each field is written
 * as a presence flag (1 or 0), followed by its value only when it is present. The Parcel
 * constructor reads the same flags in the same field order, so writeToParcel and that constructor
 * must always be changed together.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offline(
        @SerializedName("default_quality") var defaultQuality: Int?,
        @SerializedName("low_quality") val lowQuality: Int?,
        @SerializedName("medium_quality") val mediumQuality: Int?,
        @SerializedName("high_quality") val highQuality: Int?) : Parcelable {

    /**
     * Arguments are evaluated left to right, so each pair reads the flag first and reads the value
     * only when the flag is non-zero; for example, 1 then 3 gives 3, and a lone 0 gives null.
     */
    constructor(parcel: android.os.Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        defaultQuality?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        lowQuality?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        mediumQuality?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        highQuality?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Offline> {
        override fun createFromParcel(parcel: android.os.Parcel): Offline {
            return Offline(parcel)
        }

        override fun newArray(size: Int): Array<Offline?> {
            return arrayOfNulls(size)
        }
    }
}
