/*
 * Block tracking data: the JSON key name maps to eventName, and zone keeps its name.
 */
package fr.telrobex.data.articleeventbloc.model

import com.google.gson.annotations.SerializedName

data class TrackingEntity(
    val zone: String?,
    @SerializedName("name") val eventName: String?
)
