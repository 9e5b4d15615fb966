package fr.telrobex.player.webservice.model.gateway

import com.google.gson.annotations.SerializedName

/**
 * Gateway response data model: the body of a 4xx answer.
 *
 * @param id id of the media to use instead of the requested one
 */
data class ErrorResponse(
    @field:SerializedName("code")
    val code: Int?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("can_retry")
    val canRetry: Boolean,
    @field:SerializedName("show_code")
    val showCode: Boolean
)
