package fr.telrobex.player.webservice.model.gateway

import com.google.gson.annotations.SerializedName

/**
 * Gateway request data model
 */
data class TokenBody(
        @SerializedName("id")
        val videoId: String?,
        @SerializedName("drm_type")
        val drmType: String?,
        @SerializedName("license_type")
        val licenseType: String?
)
