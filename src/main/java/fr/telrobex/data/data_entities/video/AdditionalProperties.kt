/*
 * Holds three extra video properties that Gson reads from snake_case JSON keys, and only
 * videoFactoryId is typed as nullable.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class AdditionalProperties(
    @SerializedName("content_status")
    val contentStatus: String,
    @SerializedName("content_diffusion_date")
    val contentDiffusionDate: String,
    @SerializedName("video_factory_id")
    val videoFactoryId: String?
)
