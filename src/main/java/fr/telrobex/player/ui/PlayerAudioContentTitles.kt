/*
 * Builds a coroutine block that copies the audio item's display info into three Compose states,
 * with no check on player state.
 */
package fr.telrobex.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import fr.telrobex.player.core.init.FtvMedia

import kotlinx.coroutines.CoroutineScope

internal fun FtvUiManager.PlayerAudioContentTitles(
    contentProgramTitleDelegate: MutableState<String>,
    contentTrackTitleDelegate: MutableState<String>,
    contentImageUrlDelegate: MutableState<String>
): suspend CoroutineScope.() -> Unit {
    var contentProgramTitle by contentProgramTitleDelegate
    var contentTrackTitle by contentTrackTitleDelegate
    var contentImageUrl by contentImageUrlDelegate

    return {
        (ftvMedia as? FtvMedia.FtvAudio)?.displayInfo?.let {
            contentProgramTitle = it.programTitle
            contentTrackTitle = it.trackTitle
            contentImageUrl = it.imageUrl
        }
    }
}
