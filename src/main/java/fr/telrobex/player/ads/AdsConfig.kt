/*
 * Holds the ad settings handed to the player and lets them cross process or component boundaries
 * as a Parcelable. The public fields are the constructor arguments; the internal midroll capping
 * values and the test flag are set only after construction, through the Parcel constructor.
 * writeToParcel and the Parcel constructor must read and write the same fields in the same order.
 */
package fr.telrobex.player.ads

import android.os.Parcel
import android.os.Parcelable

/**
 * Ad's config
 *
 * @property adsOption ad options activated (preroll, midroll and/or pauseroll)
 * @property platform platform (APP or TV)
 * @property env ad env (PROD or PREPROD)
 * @property siteSectionId id site from ad service
 * @property videoAssetId id content from ad service
 */
class AdsConfig(
    var adsOption: Int = ADS_PREROLL or ADS_MIDROLL or ADS_PAUSEROLL,
    var platform: PLATFORM = PLATFORM.APP,
    var env: ENV = ENV.PROD,
    var siteSectionId: String = "",
    var videoAssetId: String = ""
) : Parcelable {

    /**
     * Both capping values start at -1 and are carried through the parcel alongside the public
     * fields.
     */
    internal var midrollCappingStart = -1 // Internal use
    internal var midrollCapping = -1  //Internal use

    /**
     * Test mode flag, only for INTERNAL purpose !
     */
    private var isTestEnabled = false

    /**
     * Reads fields in exactly the order writeToParcel writes them; a read of -1 for platform or
     * env falls back to APP or PROD.
     */
    internal constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let {
            if (it == -1) {
                PLATFORM.APP
            } else {
                PLATFORM.values()[it]
            }
        },
        parcel.readInt().let {
            if (it == -1) {
                ENV.PROD
            } else {
                ENV.values()[it]
            }
        },
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
        midrollCappingStart = parcel.readInt()
        midrollCapping = parcel.readInt()
        isTestEnabled = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adsOption)
        // Enums travel as ordinals, so reordering PLATFORM or ENV changes what an already parceled
        // value decodes to.
        parcel.writeInt(platform.ordinal)
        parcel.writeInt(env.ordinal)
        parcel.writeString(siteSectionId)
        parcel.writeString(videoAssetId)
        parcel.writeInt(midrollCappingStart)
        parcel.writeInt(midrollCapping)
        parcel.writeInt(if (isTestEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    enum class PLATFORM { APP, TV }

    enum class ENV { PROD, PREPROD }

    companion object {

        const val ADS_DISABLED = 0
        const val ADS_PREROLL = 1
        const val ADS_MIDROLL = 2
        const val ADS_PAUSEROLL = 4

        /**
         * Null counts as enabled here, since null is not equal to 0, while the checks below treat
         * null as 0.
         */
        fun isAdsEnabled(adsOption: Int?) = adsOption != ADS_DISABLED
        /**
         * Each flag is one bit: the default 1 or 2 or 4 gives 7, and 7 and 1 equals 1, so preroll
         * is on; with option 6, 6 and 1 is 0, so it is off.
         */
        fun isAdsPrerollEnabled(adsOption: Int?) = ((adsOption ?: 0) and ADS_PREROLL) == ADS_PREROLL
        fun isAdsMidrollEnabled(adsOption: Int?) = ((adsOption ?: 0) and ADS_MIDROLL) == ADS_MIDROLL
        fun isAdsPauserollEnabled(adsOption: Int?) = ((adsOption ?: 0) and ADS_PAUSEROLL) == ADS_PAUSEROLL

        @JvmField
        val CREATOR: Parcelable.Creator<AdsConfig> = object : Parcelable.Creator<AdsConfig> {
            override fun createFromParcel(parcel: Parcel): AdsConfig = AdsConfig(parcel)

            override fun newArray(size: Int): Array<AdsConfig?> = arrayOfNulls(size)
        }
    }
}
