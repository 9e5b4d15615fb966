/*
 * Builds a coroutine block that formats the audio item's publication date with TimeUtil as day,
 * month and year, then stores the text in the given Compose state.
 */
package fr.telrobex.player.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.util.TimeUtil

import kotlinx.coroutines.CoroutineScope

internal fun FtvUiManager.PlayerAudioPublicationDate(
    contentPublicationDateDelegate: MutableState<String>
): suspend CoroutineScope.() -> Unit {
    var contentPublicationDate by contentPublicationDateDelegate

    return {
        (ftvMedia as? FtvMedia.FtvAudio)?.publicationDate?.let {
            contentPublicationDate = TimeUtil.formatDateToDayMonthYear(it)
        }
    }
}
