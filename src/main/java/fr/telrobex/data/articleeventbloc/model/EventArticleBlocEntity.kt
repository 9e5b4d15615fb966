/*
 * Gson model of one article event block: the palette key maps to colorPalette, and the other
 * fields keep their JSON names.
 */
package fr.telrobex.data.articleeventbloc.model

import com.google.gson.annotations.SerializedName

data class EventArticleBlocEntity(
    val tag: String?,
    val title: String?,
    @SerializedName("palette") val colorPalette: ColorPalette?,
    val exclusions : List<String>?,
    val tracking: TrackingEntity?
)
