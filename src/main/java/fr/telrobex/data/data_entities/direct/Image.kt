/*
 * Pairs an image type label with its nullable Urls, both filled by Gson.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("type")
    val type: String?,
    @SerializedName("urls")
    val urls: Urls?
)
