/*
 * Describes a channel that Gson builds from JSON, carrying its path and URL, an si_id string, a
 * list of Image entries and a Marker.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

/**
 * Property names keep the JSON snake_case keys, so each SerializedName annotation repeats its
 * property's name unchanged.
 */
data class Channel(
    @SerializedName("call_to_action")
    val call_to_action: Any?,
    @SerializedName("call_to_action_url")
    val call_to_action_url: Any?,
    @SerializedName("channel_path")
    val channel_path: String,
    @SerializedName("channel_url")
    val channel_url: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("images")
    val images: List<Image>,
    @SerializedName("label")
    val label: String,
    @SerializedName("marker")
    val marker: Marker,
    @SerializedName("si_id")
    val si_id: String,
    @SerializedName("type")
    val type: String
)
