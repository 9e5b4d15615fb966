/*
 * Wraps a typed list of VideoItemModel, unlike the untyped item list of EditorializedReplayModel.
 */
package fr.telrobex.presentation.model.video

data class NonEditorializedReplaysModel(
    val items: List<VideoItemModel>,
)
