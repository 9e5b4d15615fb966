/*
 * Groups a tag string with a base URL string as one input value.
 */
package fr.telrobex.domain.entities.video

data class GetVideoUniverseInputEntity(
    val tag: String,
    val baseUrl: String
)
