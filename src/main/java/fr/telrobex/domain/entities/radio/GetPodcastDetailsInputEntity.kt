/*
 * Bundles the base URL, id and token for a podcast details request.
 */
package fr.telrobex.domain.entities.radio

data class GetPodcastDetailsInputEntity(
    val baseUrl: String,
    val id: String,
    val token: String,
)
