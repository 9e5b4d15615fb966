/*
 * Holds a universe's label, video items and category count and index.
 */
package fr.telrobex.presentation.model.video

data class VideoUniverseModel(
    val idVideoModel: Int,
    val label: String,
    val items: List<VideoItemModel>,
    val categoryCount: Int,
    val categoryIndex: Int,
    var isItemVisible: Boolean = false
)
