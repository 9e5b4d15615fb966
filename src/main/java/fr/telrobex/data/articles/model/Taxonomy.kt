/*
 * Holds one taxonomy entry with the same keys and types that Region declares, so one JSON object
 * can parse into either class. Data-class equality compares every property, including the untyped
 * Any values.
 */
package fr.telrobex.data.articles.model

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, numbers read into Any properties arrive as Double, so comparing
 * them with Int values fails. Among the numeric-looking fields, only id is declared as Int.
 */
data class Taxonomy(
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
