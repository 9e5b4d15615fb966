/*
 * Describes an episode's audio file; its duration, link and size all arrive as strings.
 */
package fr.telrobex.data.data_entities.radio.replays

import com.google.gson.annotations.SerializedName

data class File(
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("link")
    val link: String?,
    @SerializedName("size")
    val size: String?
)
