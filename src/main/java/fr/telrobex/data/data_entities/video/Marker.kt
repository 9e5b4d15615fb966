/*
 * Holds four untyped JSON values; because each is Any?, Gson keeps whatever structure arrives, or
 * null.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class Marker(
    @SerializedName("custom_variables")
    val custom_variables: Any?,
    @SerializedName("indicators")
    val indicators: Any?,
    @SerializedName("level_2")
    val level_2: Any?,
    @SerializedName("page")
    val page: Any?
)
