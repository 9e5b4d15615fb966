/*
 * Describes one region entry of an article's JSON as Gson reads it, with each SerializedName key
 * mapped onto a constructor property. Properties typed Any or List<Any> keep whatever untyped
 * value Gson builds, such as maps, lists, strings or numbers.
 */
package fr.telrobex.data.articles.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection without running the constructor, so a key absent from
 * the JSON leaves even a non-null property such as label null at runtime.
 */
data class Region(
    @SerializedName("chartbeatLabel")
    val chartbeatLabel: Any,
    @SerializedName("children")
    val children: List<Any>,
    @SerializedName("context")
    val context: Any?,
    @SerializedName("description")
    val description: Any,
    @SerializedName("displayLabel")
    val displayLabel: Any,
    @SerializedName("facebookId")
    val facebookId: Any,
    @SerializedName("id")
    val id: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("labels")
    val labels: Any?,
    @SerializedName("parent")
    val parent: Any,
    @SerializedName("pianoId")
    val pianoId: Any,
    @SerializedName("seo")
    val seo: Any,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("tmsLabel")
    val tmsLabel: Any,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("urlComplete")
    val urlComplete: String
)
