/*
 * Holds the same media record as Media, under the same JSON keys and with the same property types,
 * so one JSON object can be read into either class.
 */
package fr.telrobex.data.articles.model

import com.google.gson.annotations.SerializedName

/**
 * equals, hashCode and copy come from the data class and cover all sixteen properties, so the Any
 * values, such as Doubles, maps or lists, are compared through their own equals.
 */
data class MediaCall(
    @SerializedName("context")
    val context: Any?,
    @SerializedName("createDate")
    val createDate: Any,
    @SerializedName("credit")
    val credit: Any,
    @SerializedName("description")
    val description: Any,
    @SerializedName("disclaimer")
    val disclaimer: Any,
    @SerializedName("file")
    val file: String,
    @SerializedName("formats")
    val formats: Formats,
    @SerializedName("id")
    val id: Int,
    @SerializedName("modifyDate")
    val modifyDate: Any,
    @SerializedName("originalHeight")
    val originalHeight: Any,
    @SerializedName("originalWidth")
    val originalWidth: Any,
    @SerializedName("path")
    val path: String,
    @SerializedName("snapshots")
    val snapshots: List<Any>,
    @SerializedName("title")
    val title: Any,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: Any
)
