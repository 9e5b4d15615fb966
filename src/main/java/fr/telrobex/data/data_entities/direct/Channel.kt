/*
 * Maps a channel JSON object onto properties by their @SerializedName keys; every property is
 * nullable, so a key missing from the payload leaves that property null.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? hold Gson's untyped result, such as a map, list, string or double.
 */
data class Channel(
    @SerializedName("call_to_action")
    val callToAction: Any?,
    @SerializedName("call_to_action_url")
    val callToActionUrl: Any?,
    @SerializedName("channel_path")
    val channelPath: String?,
    @SerializedName("channel_url")
    val channelUrl: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<Any?>?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("marker")
    val marker: Marker?,
    @SerializedName("si_id")
    val siId: String?,
    @SerializedName("synopsis")
    val synopsis: Any?,
    @SerializedName("type")
    val type: String?
)
