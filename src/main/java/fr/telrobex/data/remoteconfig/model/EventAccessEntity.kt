/*
 * Gson model of one event access entry from remote config, with JSON keys renamed for image URL
 * and palette; every field may be null.
 */
package fr.telrobex.data.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class EventAccessEntity(
    val tag: String?,
    val title: String?,
    @SerializedName("backgroundImageURLString") val backgroundImageUrl: String?,
    @SerializedName("palette") val colorPalette: ColorPalette?,
    val exclusions: List<String>?,
    val tracking: TrackingEntity?
)
