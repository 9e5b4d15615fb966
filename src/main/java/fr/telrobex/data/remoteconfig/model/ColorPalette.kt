/*
 * Gson model of a color pair; either JSON color may be absent, giving null.
 */
package fr.telrobex.data.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class ColorPalette(
    @SerializedName("backgroundColor") val background: String?,
    @SerializedName("foregroundColor") val content: String?
)
