/*
 * Thin domain layer over AudioPlayerRepository. Saving state and progress pass straight through,
 * while the two getters read the stored state and turn it into a podcast id only when its status
 * matches. Nothing is cached here, so each call sees whatever the repository currently holds.
 */
package fr.telrobex.domain.audioplayer.usecase

import fr.telrobex.domain.audioplayer.model.AudioPlayerStatus
import fr.telrobex.domain.audioplayer.model.AudioPlayingOrPausingModel
import fr.telrobex.domain.audioplayer.repository.AudioPlayerRepository
import javax.inject.Inject

class AudioPlayerUseCase @Inject constructor(
    private val audioPlayerRepository: AudioPlayerRepository
) {

    /**
     * Returns podcastId only when a state is stored with status PLAY; with no stored state or any
     * other status the result is null.
     */
    fun getAudioPlaying() : String? {
        return if (audioPlayerRepository.getAudioPlayingOrPausing()?.audioPlayerStatus == AudioPlayerStatus.PLAY)
            audioPlayerRepository.getAudioPlayingOrPausing()?.podcastId else null
    }

    fun getAudioPausing() : String? {
        return if (audioPlayerRepository.getAudioPlayingOrPausing()?.audioPlayerStatus == AudioPlayerStatus.PAUSE)
            audioPlayerRepository.getAudioPlayingOrPausing()?.podcastId else null
    }

    fun saveAudioPlayingOrPausing(audioPlayingModel: AudioPlayingOrPausingModel) {
        audioPlayerRepository.saveAudioPlayingOrPausing(audioPlayingModel)
    }

    fun updateProgress(progress: Long) {
        audioPlayerRepository.updateProgress(progress)
    }
    fun getProgress() : Long {
        return audioPlayerRepository.getProgress()
    }

}
