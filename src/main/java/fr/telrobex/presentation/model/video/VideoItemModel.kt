/*
 * Carries one video item's data as nullable fields, including two image lists and a list of next
 * episodes.
 */
package fr.telrobex.presentation.model.video

/**
 * Only idFactory and itemId default to null, so every other field must be passed; reassigning
 * categoryLabel changes equals and hashCode.
 */
data class VideoItemModel(
    val id: Int?,
    val type: String?,
    val title: String?,
    val episodeTitle: String?,
    val programLabel: String?,
    val programPath: String?,
    val integralLabel: String?,
    val description: String?,
    val duration: Int?,
    val broadcastBeginDate: Long?,
    val broadcastEndDate: Long?,
    val programImages: List<VideoUniverseImageModel>?,
    val images: List<VideoUniverseImageModel>?,
    val si_id: String?,
    var categoryLabel: String?,
    val ratingCSA: String?,
    val idFactory: String? = null,
    val itemId: Int? = null,
    val nextEpisodes: List<NextVideoItemModel>?
)
