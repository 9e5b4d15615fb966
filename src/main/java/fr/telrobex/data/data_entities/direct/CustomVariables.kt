/*
 * Carries four string values that Gson reads from snake_case JSON keys; any key that is absent
 * yields null.
 */
package fr.telrobex.data.data_entities.direct

import com.google.gson.annotations.SerializedName

data class CustomVariables(
    @SerializedName("categories")
    val categories: String?,
    @SerializedName("id_video_offre")
    val idVideoOffre: String?,
    @SerializedName("nom_programme")
    val nomProgramme: String?,
    @SerializedName("titre_video")
    val titreVideo: String?
)
