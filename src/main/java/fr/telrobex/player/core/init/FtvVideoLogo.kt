package fr.telrobex.player.core.init

import android.os.Parcel
import android.os.Parcelable

data class FtvVideoLogo private constructor(
        var resId: Int? = null,
        var url: String? = null
) : Parcelable {
    constructor(resId: Int) : this(resId, null)

    constructor(url: String) : this(null, url)

    constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 },
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null resId is written as 0 and the parcel constructor reads 0 back as null, so
        // a url-only logo returns with no resId.
        parcel.writeInt(resId ?: 0)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FtvVideoLogo> {
        override fun createFromParcel(parcel: Parcel): FtvVideoLogo {
            return FtvVideoLogo(parcel)
        }

        override fun newArray(size: Int): Array<FtvVideoLogo?> {
            return arrayOfNulls(size)
        }
    }
}
