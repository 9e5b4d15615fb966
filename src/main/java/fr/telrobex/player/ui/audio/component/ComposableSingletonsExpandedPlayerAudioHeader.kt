/*
 * Holds one composable lambda that draws ExpandedPlayerAudioHeader with empty onBack and onQuit
 * callbacks, so pressing either control has no effect.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.telrobex.player.ui.theme.PlayerColors

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$ExpandedPlayerAudioHeaderKt` {
    /**
     * Fills the width over PlayerColors.Background.tertiary, the same styling the controller and
     * seek bar lambdas use.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ExpandedPlayerAudioHeader(
            onBack = { },
            onQuit = { },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }
}
