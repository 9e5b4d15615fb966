/*
 * Keeps the audio state in a single in-memory field on a class marked @Singleton, so progress
 * updates and reads act on whatever model was last saved.
 */
package fr.telrobex.data.audioplayer.datasource

import fr.telrobex.domain.audioplayer.model.AudioPlayingOrPausingModel

import javax.inject.Singleton

@Singleton
class AudioPlayerDataSourceImpl  : AudioPlayerDataSource {

    var audioPlayingOrPausingModel: AudioPlayingOrPausingModel? = null

    override fun getAudioPlayingOrPausing() : AudioPlayingOrPausingModel? {
        return audioPlayingOrPausingModel
    }

    override fun saveAudioPlayingOrPausing(audioPlayingOrPausingModel: AudioPlayingOrPausingModel) {
        this.audioPlayingOrPausingModel = audioPlayingOrPausingModel
    }

    override fun updateProgress(progress: Long) {
        // Does nothing before a model is saved, and otherwise changes the saved object in place.
        this.audioPlayingOrPausingModel?.progress = progress
    }

    /**
     * Returns 0 when no model has been saved.
     */
    override fun getProgress(): Long = this.audioPlayingOrPausingModel?.progress?: 0

}
