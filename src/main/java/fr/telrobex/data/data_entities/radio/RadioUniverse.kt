package fr.telrobex.data.data_entities.radio

import com.google.gson.annotations.SerializedName

/**
 * The podcasts of a station, under "data".
 */
data class RadioUniverse(
    @SerializedName("data")
    val data: List<AudioData?>?
)
