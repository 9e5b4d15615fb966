/*
 * Gson model for one labeled, ordered group of video items; every field is non-null and each is
 * bound to its JSON key.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class VideoUniverse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("label")
    val label: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("sponsored")
    val sponsored: Boolean,
    @SerializedName("type")
    val type: String
)
