/*
 * Builds a coroutine block that copies an audio item's program title, track title and image URL
 * into three Compose states. The block writes only when several checks pass: ftvMedia is set, it
 * has infoOeuvre, the player state is loaded or playing, and the media is an FtvAudio with
 * displayInfo. If any check fails, the states keep their last values.
 */
package fr.telrobex.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.state.FtvPlayerState

import kotlinx.coroutines.CoroutineScope

internal fun FtvUiManager.PlayerAudioContentRefresh(
    stateDelegate: State<FtvPlayerState?>,
    contentProgramTitleDelegate: MutableState<String>,
    contentTrackTitleDelegate: MutableState<String>,
    contentImageUrlDelegate: MutableState<String>
): suspend CoroutineScope.() -> Unit {
    val playerState by stateDelegate
    var contentProgramTitle by contentProgramTitleDelegate
    var contentTrackTitle by contentTrackTitleDelegate
    var contentImageUrl by contentImageUrlDelegate

    return {
        // ftvMedia may not be initialized yet
        val media = try {
            ftvMedia
        } catch (e: UninitializedPropertyAccessException) {
            // An unset lateinit ftvMedia is treated as no media, so the block simply does nothing.
            null
        }
        if (media != null) {
            val infoOeuvre = media.infoOeuvre
            // A null player state skips the update entirely.
            playerState?.let {
                if (infoOeuvre != null && (it.isLoaded() || it.isPlaying())) {
                    (ftvMedia as? FtvMedia.FtvAudio)?.displayInfo?.let {
                        contentProgramTitle = it.programTitle
                        contentTrackTitle = it.trackTitle
                        contentImageUrl = it.imageUrl
                    }
                }
            }
        }
    }
}
