/*
 * Contract for keeping the current play-or-pause state and a playback progress value, which
 * AudioPlayerUseCase reads and writes through.
 */
package fr.telrobex.domain.audioplayer.repository

import fr.telrobex.domain.audioplayer.model.AudioPlayingOrPausingModel

interface AudioPlayerRepository {
    fun saveAudioPlayingOrPausing(audioPlayingModel: AudioPlayingOrPausingModel)
    fun getAudioPlayingOrPausing() : AudioPlayingOrPausingModel?
    fun updateProgress(progress: Long)
    fun getProgress() : Long
}
