package fr.telrobex.domain.audioplayer.model

/**
 * The two states the audio player can report: playing or paused.
 */
enum class AudioPlayerStatus {
    PLAY,
    PAUSE
}
