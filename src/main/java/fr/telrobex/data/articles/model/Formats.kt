/*
 * Maps one set of image variants from JSON, one String per device or size key, with
 * small_thumbnail bound to smallThumbnail.
 */
package fr.telrobex.data.articles.model

import com.google.gson.annotations.SerializedName

data class Formats(
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("small_thumbnail")
    val smallThumbnail: String,
    @SerializedName("tablet")
    val tablet: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
