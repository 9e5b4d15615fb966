/*
 * Names a person tied to an episode, with an optional link.
 */
package fr.telrobex.data.data_entities.radio.replays

import com.google.gson.annotations.SerializedName

data class Participant(
    @SerializedName("link")
    val link: String?,
    @SerializedName("name")
    val name: String?
)
