/*
 * Groups a labelled, replaceable list of untyped items with a category count and index.
 */
package fr.telrobex.presentation.model.video

data class EditorializedReplayModel(
    val label: String,
    var items: List<Any>,
    val categoryCount: Int,
    val categoryIndex: Int,
)
