/*
 * Holds two fixed composable lambdas that draw ExpandedPlayerAudioController with callbacks that
 * do nothing. The two differ only in isPlaying, so both play states can be drawn without a player
 * behind them. Each fills the width over PlayerColors.Background.tertiary.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.telrobex.player.ui.theme.PlayerColors

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$ExpandedPlayerAudioControllerKt` {
    /**
     * Draws the playing state, with isPlaying set to true.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ExpandedPlayerAudioController(
            onPrevious = { },
            onNext = { },
            togglePlay = { },
            isPlaying = true,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }

    /**
     * Draws the paused state; every argument except isPlaying matches lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ExpandedPlayerAudioController(
            onPrevious = { },
            onNext = { },
            togglePlay = { },
            isPlaying = false,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }
}
