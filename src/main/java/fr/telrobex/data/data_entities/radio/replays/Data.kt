/*
 * Carries a replay response's episode count and list; both stay null when their key is absent.
 */
package fr.telrobex.data.data_entities.radio.replays

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("episodes")
    val episodes: List<Episode>?
)
