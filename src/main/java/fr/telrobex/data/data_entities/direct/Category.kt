/*
 * Gson-mapped model of a category object, with each property bound to its snake_case JSON key
 * through @SerializedName.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves null; callToAction, callToActionUrl and
 * synopsis are typed Any?, so Gson picks their runtime type from the JSON.
 */
data class Category(
    @SerializedName("call_to_action")
    val callToAction: Any?,
    @SerializedName("call_to_action_url")
    val callToActionUrl: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("images")
    val images: List<Image>?,
    @SerializedName("integral_counter")
    val integralCounter: Int?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("marker")
    val marker: Marker?,
    @SerializedName("synopsis")
    val synopsis: Any?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url_complete")
    val urlComplete: String?,
)
