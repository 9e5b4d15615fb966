/*
 * Pairs an image type string with its Urls object, both read by Gson.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("type")
    val type: String,
    @SerializedName("urls")
    val urls: Urls
)
