package fr.telrobex.player.webservice.model.mediatailor

import com.google.gson.annotations.SerializedName

/**
 * MediaTailor session response: the manifest URL carrying the session id, and the path of the
 * session's tracking data.
 */
data class MediaTailorInitResponse(
    @field:SerializedName("manifestUrl")
    val manifestUrl: String?,
    @field:SerializedName("trackingUrl")
    val trackingUrl: String?
)
