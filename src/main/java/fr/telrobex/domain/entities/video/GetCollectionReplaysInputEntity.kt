/*
 * Groups a numeric collection id with a base URL string as one input value.
 */
package fr.telrobex.domain.entities.video

data class GetCollectionReplaysInputEntity(
    val collectionId: Int,
    val baseUrl: String
)
