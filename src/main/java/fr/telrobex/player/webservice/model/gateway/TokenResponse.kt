/*
 * Gson-mapped token reply: the token string and an optional expiry date.
 */
package fr.telrobex.player.webservice.model.gateway

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TokenResponse(
        @SerializedName("token")
        val token: String,
        @SerializedName("end_at")
        val expirationDate: Date?
)
