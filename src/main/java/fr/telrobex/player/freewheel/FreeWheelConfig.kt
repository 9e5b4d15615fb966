/*
 * Holds FreeWheel ad settings derived from an AdsConfig. create copies the basic ids, then either
 * applies a fixed test setup or takes a second path. On that path it sets env, whose setter picks
 * the network id and ads URL, and calls initProfile, which picks the profile from env and
 * platform. Midroll capping is read last, by reflection.
 */
package fr.telrobex.player.freewheel

import fr.telrobex.player.ads.AdsConfig
import java.lang.reflect.Field

class FreeWheelConfig {

    var fwNetworkId: Int = PROD_NETWORK_ID
        private set
    var fwAdsURL: String = PROD_FW_ADS_URL
        private set
    var fwProfile: String = PROD_APP_PROFILE
        private set
    var fwCaid: String = ""
    var fwCsid: String = ""
    var midrollCappingStart: Int = -1
    var midrollCapping: Int = -1
    var adsOption: Int = 7

    var platform: AdsConfig.PLATFORM = AdsConfig.PLATFORM.APP
        private set

    /**
     * Assigning env updates fwNetworkId and fwAdsURL but not fwProfile; only initProfile
     * recomputes the profile.
     */
    var env: AdsConfig.ENV = AdsConfig.ENV.PROD
        set(value) {
            field = value
            when (value) {
                AdsConfig.ENV.PREPROD -> {
                    fwNetworkId = PREPROD_NETWORK_ID
                    fwAdsURL = PREPROD_FW_ADS_URL
                }
                else -> {
                    fwNetworkId = PROD_NETWORK_ID
                    fwAdsURL = PROD_FW_ADS_URL
                }
            }
        }

    /**
     * Needs env and platform already set. For example, env PREPROD with platform TV yields
     * PREPROD_TV_PROFILE, and any env other than PREPROD uses the PROD profiles.
     */
    private fun initProfile() {
        fwProfile = when (env) {
            AdsConfig.ENV.PREPROD -> {
                when (platform) {
                    AdsConfig.PLATFORM.APP -> PREPROD_APP_PROFILE
                    else -> PREPROD_TV_PROFILE
                }
            }
            else -> {
                when (platform) {
                    AdsConfig.PLATFORM.APP -> PROD_APP_PROFILE
                    else -> PROD_TV_PROFILE
                }
            }
        }
    }

    // Reads the midroll capping values from the AdsConfig fields by reflection
    private fun setMidrollCappingByReflexion(adsConfig: AdsConfig) {
        // getDeclaredField looks only at the runtime class of adsConfig, so both fields must be
        // declared there. Both values stay at their -1 defaults until this runs.
        var field: Field = adsConfig.javaClass.getDeclaredField("midrollCappingStart")
        field.isAccessible = true
        midrollCappingStart = field.getInt(adsConfig)
        field = adsConfig.javaClass.getDeclaredField("midrollCapping")
        field.isAccessible = true
        midrollCapping = field.getInt(adsConfig)
    }

    companion object {
        private const val TEST_NETWORK_ID = 42015
        private const val TEST_PROFILE = "android_demo_since_5.13"
        private const val PROD_NETWORK_ID = 511351
        private const val PROD_APP_PROFILE = "511351:ftv_android_sdk"
        private const val PROD_TV_PROFILE = "511351:ftv_androidtv"
        private const val PROD_FW_ADS_URL = "https://prod.ad-server.example"
        private const val PREPROD_NETWORK_ID = 511350
        private const val PREPROD_APP_PROFILE = "511350:ftv_android_test"
        private const val PREPROD_TV_PROFILE = "511350:ftv_androidtv_test"
        private const val PREPROD_FW_ADS_URL = "https://preprod.ad-server.example"
        private const val TEST_FW_ADS_URL = "http://demo.v.fwmrm.net/"

        private fun enableTestEnvironment(adsConfig: AdsConfig): Boolean {
            // Reads the isTestEnabled flag by reflection, under the same getDeclaredField rule.
            val field = adsConfig.javaClass.getDeclaredField("isTestEnabled")
            field.isAccessible = true
            return field.getBoolean(adsConfig)
        }

        fun create(adsConfig: AdsConfig): FreeWheelConfig = FreeWheelConfig().apply {
            adsOption = adsConfig.adsOption
            platform = adsConfig.platform
            fwCaid = adsConfig.videoAssetId
            fwCsid = adsConfig.siteSectionId
            // In test mode env keeps its PROD default, but the network id, ads URL and profile are
            // overwritten with the TEST constants.
            if (enableTestEnvironment(adsConfig)) {
                fwNetworkId = TEST_NETWORK_ID
                fwAdsURL = TEST_FW_ADS_URL
                fwProfile = TEST_PROFILE
            } else {
                env = adsConfig.env
                initProfile()
            }
            setMidrollCappingByReflexion(adsConfig)
        }
    }
}
