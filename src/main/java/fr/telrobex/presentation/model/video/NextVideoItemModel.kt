/*
 * Describes one upcoming video with program, episode, broadcast, image and rating details; every
 * field is nullable, so a consumer must handle each one being absent.
 */
package fr.telrobex.presentation.model.video

data class NextVideoItemModel(
    val id: Int?,
    val type: String?,
    val title: String?,
    val episodeTitle: String?,
    val programLabel: String?,
    val programPath: String?,
    val integralLabel: String?,
    val description: String?,
    val programDescription: String?,
    val duration: Int?,
    val broadcastBeginDate: Long?,
    val broadcastEndDate: Long?,
    val programImages: List<VideoUniverseImageModel>?,
    val images: List<VideoUniverseImageModel>?,
    val si_id: String?,
    val categoryLabel: String?,
    val ratingCSA: String?,
)
