/*
 * Wraps a list of labelled replay groups so it passes as one value.
 */
package fr.telrobex.domain.entities.video

data class EditorializedReplaysListEntity(
    val editorializedReplays: List<EditorializedReplaysEntity>
)
