/*
 * Gson maps the nested JSON path reponse.geo_info.country_code onto these three classes, and
 * leaves any level null when its key is absent.
 */
package fr.telrobex.player.webservice.model.geo

import com.google.gson.annotations.SerializedName

/**
 * Geolocation service response: the country of the user.
 */
data class GeoResult(
    @field:SerializedName("reponse")
    val reponse: Reponse?
) {
    data class Reponse(
        @field:SerializedName("geo_info")
        val geoInfo: GeoInfo?
    )

    data class GeoInfo(
        @field:SerializedName("country_code")
        val countryCode: String?
    )
}
