/*
 * Holds episode and season numbers as strings, shadowing kotlin.Number inside this package.
 */
package fr.telrobex.data.data_entities.radio.replays

import com.google.gson.annotations.SerializedName

data class Number(
    @SerializedName("episode")
    val episode: String?,
    @SerializedName("season")
    val season: String?
)
