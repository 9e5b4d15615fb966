/*
 * Holds image URLs read from JSON, one nullable string for each width key, from "w:25" up to
 * "w:2500".
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("w:1024")
    val w1024: String?,
    @SerializedName("w:150")
    val w150: String?,
    @SerializedName("w:25")
    val w25: String?,
    @SerializedName("w:2500")
    val w2500: String?,
    @SerializedName("w:265")
    val w265: String?,
    @SerializedName("w:300")
    val w300: String?,
    @SerializedName("w:400")
    val w400: String?,
    @SerializedName("w:450")
    val w450: String?,
    @SerializedName("w:800")
    val w800: String?
)
