/*
 * Gson maps a JSON object with cursor, items and type keys onto this value, and items keeps the
 * order of the JSON array.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class Replays(
        @SerializedName("cursor")
        val cursor: Cursor,
        @SerializedName("items")
        val items: List<Item>,
        @SerializedName("type")
        val type: String
)
