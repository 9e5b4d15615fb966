package fr.telrobex.player.webservice.model.token

import com.google.gson.annotations.SerializedName

/**
 * Token service response: the stream URL with its token.
 */
data class Token(
    @field:SerializedName("url")
    val url: String?
)
