/*
 * Wraps Compose AnimatedVisibility so audio player content slides up and fades in, then fades out
 * while sliding down, or sideways when isExitHorizontal is set.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun PlayerAudioAnimatedVisibility(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    isExitHorizontal: Boolean = false,
    content: @Composable () -> Unit,
) {
    // The `{ it }` offsets equal the content's full height or width, so a 200px-tall block starts
    // and ends fully below its bounds.
    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = slideInVertically { it } + fadeIn(),
        exit = (if (isExitHorizontal) slideOutHorizontally { it } else slideOutVertically { it }) + fadeOut(),
    ) {
        content()
    }
}
