/*
 * Models one podcast episode that Gson builds from JSON, nesting File, Metadata, Number and
 * Participant; Gson leaves a field null when its key is absent.
 */
package fr.telrobex.data.data_entities.radio.replays

import com.google.gson.annotations.SerializedName

/**
 * The number field resolves to this package's Number class, not kotlin.Number; links and tags hold
 * Any, so Gson fills them with its generic maps, lists or primitives.
 */
data class Episode(
    @SerializedName("description")
    val description: String?,
    @SerializedName("episodeType")
    val episodeType: String?,
    @SerializedName("file")
    val file: File?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("links")
    val links: List<Any>?,
    @SerializedName("metadata")
    val metadata: Metadata?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("number")
    val number: Number?,
    @SerializedName("participants")
    val participants: List<Participant>?,
    @SerializedName("publicationDate")
    val publicationDate: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("tags")
    val tags: List<Any>?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("website")
    val website: String?
)
