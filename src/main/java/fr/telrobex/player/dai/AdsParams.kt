/*
 * Gson-serializable ad-targeting parameters, each written under its underscore-prefixed JSON key;
 * only the GDPR flag cannot be null.
 */
package fr.telrobex.player.dai

import com.google.gson.annotations.SerializedName

data class AdsParams(
    @SerializedName("_fw_vcid2")
    val fwVcid2: String?,
    @SerializedName("_fw_did_google_advertising_id")
    val fwDidGoogleAdvertisingId: String?,
    @SerializedName("_fw_gdpr")
    val fwGdpr: String,
    @SerializedName("_fw_gdpr_consent")
    val fwGdprConsent: String?
)
