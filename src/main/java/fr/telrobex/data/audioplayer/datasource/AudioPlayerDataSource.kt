/*
 * Declares storage for the current audio playing-or-paused model and its playback progress.
 */
package fr.telrobex.data.audioplayer.datasource

import fr.telrobex.domain.audioplayer.model.AudioPlayingOrPausingModel

interface AudioPlayerDataSource {
    fun getAudioPlayingOrPausing(): AudioPlayingOrPausingModel?
    fun saveAudioPlayingOrPausing(audioPlayingOrPausingModel: AudioPlayingOrPausingModel)
    fun updateProgress(progress: Long)
    fun getProgress(): Long
}
