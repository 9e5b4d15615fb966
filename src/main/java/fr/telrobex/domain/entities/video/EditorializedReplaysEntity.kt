/*
 * Holds one labelled list of video items with its category index and category count.
 */
package fr.telrobex.domain.entities.video

data class EditorializedReplaysEntity(
    val label: String,
    val items: List<VideoItemEntity>,
    val categoryCount: Int,
    val categoryIndex: Int
)
