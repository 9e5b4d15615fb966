/*
 * Immutable value holder for one video item: nullable text, duration, broadcast bounds, two image
 * lists and following episodes, with data-class equality and copy.
 */
package fr.telrobex.domain.entities.video

data class VideoItemEntity(
    val programId: Int?,
    val type: String?,
    val title: String?,
    val episodeTitle: String?,
    val programLabel: String?,
    val programPath: String?,
    val programSynopsis: String?,
    val integralLabel: String?,
    val collectionSubtitle: String?,
    val description: String?,
    val duration: Int?,
    val broadcastBeginDate: Long?,
    val broadcastEndDate: Long?,
    val programImages: List<VideoUniverseImageEntity>?,
    val images: List<VideoUniverseImageEntity>?,
    val si_id: String?,
    val categoryLabel: String?,
    val ratingCSA: String?,
    val id_factory: String?,
    val idItem: Int? = null,
    val nextEpisodes: List<NextVideoItemEntity>?
)
