/*
 * Holds one composable lambda that draws ExpandedPlayerAudioSeekBar with fixed position values and
 * no-op callbacks, so seek updates and visibility changes go nowhere.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.telrobex.player.ui.theme.PlayerColors

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$ExpandedPlayerAudioSeekBarKt` {
    /**
     * The inputs agree with each other: currentPos 100 over totalDuration 400 gives 0.25, which is
     * the value passed as playerProgress.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ExpandedPlayerAudioSeekBar(
            currentPos = 100,
            totalDuration = 400,
            updateSeekbarValue = { },
            visibilityChange = { },
            playerProgress = 0.25f,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }
}
