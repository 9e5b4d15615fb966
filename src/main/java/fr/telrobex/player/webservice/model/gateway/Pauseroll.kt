/*
 * Carries pause-roll settings decoded by Gson, with every field nullable and defaulting to null,
 * so the class can also be built with no arguments. It uses the same Parcel layout as the other
 * gateway models: a presence flag, then the value when it is present, field by field in
 * declaration order.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Pauseroll(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("delay")
    val delay: Int? = null,
    @SerializedName("cappingPauseroll")
    val cappingPauseroll: Int? = null
) : Parcelable {

    /**
     * The Boolean is stored as a presence flag and then 1 or 0, so 1,1 reads back as true, 1,0 as
     * false and a lone 0 as null; the two Int fields use the same flag-then-value pairs.
     */
    constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        enabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        delay?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        cappingPauseroll?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pauseroll> {
        override fun createFromParcel(parcel: android.os.Parcel): Pauseroll {
            return Pauseroll(parcel)
        }

        override fun newArray(size: Int): Array<Pauseroll?> {
            return arrayOfNulls(size)
        }
    }
}
