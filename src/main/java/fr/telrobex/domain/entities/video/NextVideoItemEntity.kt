/*
 * Holds the fields of one upcoming video item as an immutable data class; every property is
 * nullable, so readers must handle any missing value.
 */
package fr.telrobex.domain.entities.video

/**
 * Unlike images, programImages allows null elements inside the list.
 */
data class NextVideoItemEntity(
    val id: Int?,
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
    val programImages: List<VideoUniverseImageEntity?>?,
    val images: List<VideoUniverseImageEntity>?,
    val si_id: String?,
    val categoryLabel: String?,
    val ratingCSA: String?
)
