/*
 * Wraps a non-null list of video items as one value.
 */
package fr.telrobex.presentation.model.video

data class ReplayItems(
    val items: List<VideoItemModel>
)
