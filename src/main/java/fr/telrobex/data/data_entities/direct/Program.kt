/*
 * Describes a program entry that Gson builds from JSON, nesting a list of Image values and a
 * Marker; every property is nullable, so an absent key leaves null.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

data class Program(
    @SerializedName("ads_blocked")
    val adsBlocked: Boolean?,
    @SerializedName("broadcast_box")
    val broadcastBox: Any?,
    @SerializedName("call_to_action")
    val callToAction: Any?,
    @SerializedName("call_to_action_url")
    val callToActionUrl: Any?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("color")
    val color: Any?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("headline_title")
    val headlineTitle: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<Image>?,
    @SerializedName("integral_counter")
    val integralCounter: Int?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("label_edito")
    val labelEdito: Any?,
    @SerializedName("marker")
    val marker: Marker?,
    @SerializedName("program_path")
    val programPath: String?,
    @SerializedName("recommendation")
    val recommendation: Boolean?,
    @SerializedName("saison")
    val saison: Any?,
    @SerializedName("sound")
    val sound: String?,
    @SerializedName("sponsored")
    val sponsored: Boolean?,
    @SerializedName("synopsis")
    val synopsis: Any?,
    @SerializedName("type")
    val type: String?
)
