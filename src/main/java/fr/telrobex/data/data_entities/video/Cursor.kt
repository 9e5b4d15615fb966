/*
 * Carries the paging counters of a JSON response; Gson maps total_count to totalCount, while every
 * other key matches its property name.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class Cursor(
    @SerializedName("count")
    val count: Int,
    @SerializedName("current")
    val current: Int,
    @SerializedName("last")
    val last: Int,
    @SerializedName("next")
    val next: Int,
    @SerializedName("total_count")
    val totalCount: Int,
    @SerializedName("type")
    val type: String
)
