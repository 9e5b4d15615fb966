/*
 * Binds the numeric JSON keys "23" and "4" to x-prefixed properties; Kotlin identifiers cannot
 * start with a digit.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

data class Indicators(
    @SerializedName("23")
    val x23: String?,
    @SerializedName("4")
    val x4: String?
)
