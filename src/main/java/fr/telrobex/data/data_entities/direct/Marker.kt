/*
 * Gson fills each Any? property of this marker with whatever generic value the JSON holds, such as
 * maps or strings.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

data class Marker(
    @SerializedName("custom_variables")
    val customVariables: Any?,
    @SerializedName("indicators")
    val indicators: Any?,
    @SerializedName("level_2")
    val level2: Any?,
    @SerializedName("page")
    val page: Any?
)
