/*
 * Gson fills this holder from a JSON object's contextual_properties and additional_properties
 * keys, and either may be null.
 */
package fr.telrobex.data.data_entities.video

import com.google.gson.annotations.SerializedName

data class MarkerPiano(
        @SerializedName("contextual_properties")
        val contextualProperties: Any?,
        @SerializedName("additional_properties")
        val additionalProperties: AdditionalProperties?
)
