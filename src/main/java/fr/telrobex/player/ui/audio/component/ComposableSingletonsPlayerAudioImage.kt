/*
 * Holds two composable lambdas that draw PlayerAudioImage with the same imageUrl string at two
 * fixed sizes.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$PlayerAudioImageKt` {
    /**
     * Draws a large square, 400.dp on each side.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PlayerAudioImage(
            imageUrl = "imageUrl",
            modifier = Modifier.size(400.dp),
        )
    }

    /**
     * Draws a small 60.dp square, for comparison with the large one.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PlayerAudioImage(
            imageUrl = "imageUrl",
            modifier = Modifier.size(60.dp),
        )
    }
}
