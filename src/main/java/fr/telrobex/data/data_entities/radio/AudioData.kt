package fr.telrobex.data.data_entities.radio

import com.google.gson.annotations.SerializedName

/**
 * One podcast (show) of the podcast API and of the top-podcast list.
 */
data class AudioData(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("metadata")
    val metadata: Metadata
) {
    /**
     * ordre is the position as text; tag is the podcast's tag.
     */
    data class Metadata(
        @SerializedName("thematique")
        val thematique: String?,
        @SerializedName("tag")
        val tag: String?,
        @SerializedName("ordre")
        val ordre: String?
    )
}
