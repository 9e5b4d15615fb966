/*
 * Gson model for one search result item, with name, code and location all held as nullable
 * strings.
 */
package fr.telrobex.data.data_entities.weather

import com.google.gson.annotations.SerializedName

data class SearchCityItemResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("location") val location: String?
)
