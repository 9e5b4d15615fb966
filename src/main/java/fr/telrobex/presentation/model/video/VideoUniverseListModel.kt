/*
 * Wraps a list of VideoUniverseModel entries as one immutable value.
 */
package fr.telrobex.presentation.model.video

data class VideoUniverseListModel(
    val videoUniverseList: List<VideoUniverseModel>
)
