/*
 * Top-level replay response: a status string plus the Data holding the episodes.
 */
package fr.telrobex.data.data_entities.radio.replays

import com.google.gson.annotations.SerializedName

data class PodcastReplayList(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("status")
    val status: String?
)
