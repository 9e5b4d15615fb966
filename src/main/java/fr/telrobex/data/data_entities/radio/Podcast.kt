package fr.telrobex.data.data_entities.radio

import com.google.gson.annotations.SerializedName

/**
 * One podcast's details, under "data".
 */
data class Podcast(
    @SerializedName("data")
    val data: AudioData?
)
