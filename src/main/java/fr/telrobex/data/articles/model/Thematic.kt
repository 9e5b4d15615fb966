/*
 * Holds one thematic record as parsed by Gson, with each property bound by @SerializedName to the
 * JSON key of the same name.
 */
package fr.telrobex.data.articles.model

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any accept whatever JSON shape arrives; only context is declared nullable.
 */
data class Thematic(
    @SerializedName("children")
    val children: List<Any>,
    @SerializedName("context")
    val context: Any?,
    @SerializedName("description")
    val description: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("parent")
    val parent: Any,
    @SerializedName("seo")
    val seo: Any,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("urlComplete")
    val urlComplete: String
) {

}
