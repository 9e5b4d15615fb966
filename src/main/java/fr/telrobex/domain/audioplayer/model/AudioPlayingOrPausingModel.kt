package fr.telrobex.domain.audioplayer.model

/**
 * Pairs a nullable podcast id with a player status; progress is its only mutable field.
 */
data class AudioPlayingOrPausingModel(
    val podcastId: String?,
    val audioPlayerStatus: AudioPlayerStatus,
    var progress: Long
)
