/*
 * Exposes the audio player state to the domain by forwarding each call unchanged to the injected
 * AudioPlayerDataSource, with no caching or checks of its own. Any null model or progress value
 * passes through exactly as the data source produces it.
 */
package fr.telrobex.data.audioplayer.repository

import fr.telrobex.data.audioplayer.datasource.AudioPlayerDataSource
import fr.telrobex.domain.audioplayer.model.AudioPlayingOrPausingModel
import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository

import javax.inject.Inject

class AudioPlayerRepositoryImpl @Inject constructor(
    private val audioPlayerDataSource: AudioPlayerDataSource
): AudioPlayerRepository {
    override fun getAudioPlayingOrPausing(): AudioPlayingOrPausingModel? {
       return audioPlayerDataSource.getAudioPlayingOrPausing()
    }

    override fun saveAudioPlayingOrPausing(audioPlayingModel: AudioPlayingOrPausingModel) {
        audioPlayerDataSource.saveAudioPlayingOrPausing(audioPlayingModel)
    }

    override fun updateProgress(progress: Long) {
        audioPlayerDataSource.updateProgress(progress)
    }

    override fun getProgress(): Long = audioPlayerDataSource.getProgress()

}
