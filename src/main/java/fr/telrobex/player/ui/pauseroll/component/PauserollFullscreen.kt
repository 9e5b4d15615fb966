/*
 * Draws a tinted fullscreen toggle icon for the pauseroll screen that runs a callback when tapped,
 * with previews of the inline, fullscreen and hidden states.
 */
package fr.telrobex.player.ui.pauseroll.component

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.theme.PlayerColors

@Composable
fun PauserollFullscreen(
    modifier: Modifier = Modifier,
    isInline: Boolean = false,
    isVisible: Boolean = true,
    onClickedFullScreen: () -> Unit
) {
    // When isVisible is false nothing is emitted, so the icon takes up no space and receives no
    // clicks.
    if (isVisible) {
        // isInline true picks the fullscreen_in drawable and false picks fullscreen_out; clickable
        // is chained onto the caller's modifier, so the tap area follows whatever size the caller
        // sets.
        Icon(
            painter = if (isInline) painterResource(id = R.drawable.ftv_player_ic_fullscreen_in) else painterResource(
                id = R.drawable.ftv_player_ic_fullscreen_out
            ),
            contentDescription = stringResource(id = R.string.ftv_player_desc_pause_roll_play),
            modifier = modifier.clickable { onClickedFullScreen() },
            tint = PlayerColors.Foreground.primary
        )
    }

}

@Preview
@Composable
private fun FullscreenInlinePreview() {
    PauserollFullscreen(isInline = true, onClickedFullScreen = {})
}

@Preview
@Composable
private fun FullscreenFullScreenPreview() {
    PauserollFullscreen(isInline = false, onClickedFullScreen = {})
}

@Preview
@Composable
private fun isNotVisibleFullScreenPreview() {
    // Shows an empty preview, since isVisible is false.
    PauserollFullscreen(isInline = false, isVisible = false, onClickedFullScreen = {})
}
