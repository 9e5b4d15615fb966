/*
 * Groups the estat, piano, npaw and pub blocks of a gateway response, as parsed by Gson, and
 * flattens them into a Parcel. Each block is written as an int flag, 0 for null, or 1 followed by
 * the block's own parcel data, in the order estat, piano, npaw, pub. createFromParcel reads the
 * same sequence, so adding, removing or reordering a field needs both sides changed together.
 */
package fr.telrobex.player.webservice.model.gateway

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Markers(
    @SerializedName("estat") val estat: Estat?,
    @SerializedName("piano") var piano: Piano?,
    @SerializedName("npaw") val npaw: Npaw?,
    @SerializedName("pub") val pub: Pub?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Markers> = object : Parcelable.Creator<Markers> {
            // A flag read out of order would shift every later read, so the argument order must
            // match writeToParcel.
            override fun createFromParcel(parcel: Parcel) = Markers(
                if (parcel.readInt() == 0) null else Estat.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Piano.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Npaw.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Pub.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Markers?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (estat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            estat.writeToParcel(parcel, flags)
        }
        // piano is a var, so a local copy gives one stable value for the null check and the write,
        // which allows the smart cast.
        val piano = this.piano
        if (piano == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            piano.writeToParcel(parcel, flags)
        }
        if (npaw == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            npaw.writeToParcel(parcel, flags)
        }
        if (pub == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pub.writeToParcel(parcel, flags)
        }
    }
}
