/*
 * Holds one article decoded from JSON by Gson, with each property bound to the key named in its
 * SerializedName annotation, so Kotlin names can differ from wire names. Authors, media, region,
 * taxonomies and thematics decode into their own model types, while dates stay as raw strings and
 * are not parsed here.
 */
package fr.telrobex.data.articles.model

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? receive whatever Gson builds for untyped JSON, such as maps, lists,
 * strings or doubles, so callers must check the runtime type before use; list properties may also
 * hold null entries.
 */
data class ArticleItem(
    @SerializedName("author")
    val author: List<Author?>?,
    @SerializedName("canonicalUrl")
    val canonicalUrl: String?,
    @SerializedName("context")
    val context: Any?,
    @SerializedName("creationDate")
    val creationDate: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("firstPublicationDate")
    val firstPublicationDate: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("labels")
    val labels: Any?,
    @SerializedName("lastPublicationDate")
    val lastPublicationDate: String?,
    @SerializedName("linkType")
    val linkType: Any?,
    @SerializedName("localisations")
    val localisations: List<Any>?,
    @SerializedName("media")
    val media: List<Media?>?,
    @SerializedName("mediaCall")
    val mediaCall: MediaCall?,
    @SerializedName("mediaMain")
    val mediaMain: Any?,
    @SerializedName("path")
    val path: String?,
    @SerializedName("region")
    val region: Region?,
    @SerializedName("target")
    val target: Any?,
    @SerializedName("taxonomies")
    val taxonomies: List<Taxonomy?>?,
    @SerializedName("territory")
    val territory: Any?,
    @SerializedName("text")
    val text: Any?,
    @SerializedName("thematics")
    val thematics: List<Thematic?>?,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updatedDate")
    val updatedDate: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("urlPage")
    val urlPage: String?
)
