/*
 * Describes a category that Gson builds from JSON, with a list of Image entries and a Marker
 * object as nested data classes.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

/**
 * The two call-to-action fields are typed Any?, so Gson fills them with whatever JSON value
 * arrives, or null.
 */
data class Category(
    @SerializedName("call_to_action")
    val call_to_action: Any?,
    @SerializedName("call_to_action_url")
    val call_to_action_url: Any?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("images")
    val images: List<Image>,
    @SerializedName("integral_counter")
    val integral_counter: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("marker")
    val marker: Marker,
    @SerializedName("type")
    val type: String,
    @SerializedName("url_complete")
    val url_complete: String
)
