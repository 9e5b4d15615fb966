package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.theme.PlayerTheme
import androidx.compose.foundation.shape.CircleShape

/**
 * The controller of the expanded audio player that displays the fast forward / rewind buttons + the play / pause button.
 * @param modifier Modifier
 * @param isPlaying Whether the player is playing or not
 * @param onFastForward Called when the user clicks on the fast forward button
 * @param onFastBackward Called when the user clicks on the fast backward button
 * @param onPlayPause Called when the user clicks on the play / pause button
 */
@Suppress("FunctionName")
@Composable
fun ExpandedPlayerAudioController(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    onFastForward: () -> Unit,
    onFastBackward: () -> Unit,
    onPlayPause: () -> Unit
) {
    // The children are laid out left to right: backward, play/pause, forward.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The clip comes before clickable so the press ripple is drawn as a circle. Swapping them
        // would draw a square ripple.
        Icon(
            painter = painterResource(id = R.drawable.ftv_player_ic_backward_with_time),
            contentDescription = stringResource(id = R.string.ftv_player_desc_backward),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable { onFastBackward() },
            tint = Color.White
        )
        // Padding comes before size, so the icon stays 60dp and adds 24dp on each side (108dp wide
        // in all). The clickable is applied after both, so taps in those gaps don't trigger
        // play/pause.
        Icon(
            painter = if (isPlaying) painterResource(id = R.drawable.ftv_player_ic_pause)
            else painterResource(id = R.drawable.ftv_player_ic_play),
            contentDescription = if (isPlaying) stringResource(id = R.string.ftv_player_desc_pause)
            else stringResource(id = R.string.ftv_player_desc_play),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .size(60.dp)
                .clip(CircleShape)
                .clickable { onPlayPause() },
            tint = Color.White
        )
        Icon(
            painter = painterResource(id = R.drawable.ftv_player_ic_forward_with_time),
            contentDescription = stringResource(id = R.string.ftv_player_desc_forward),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable { onFastForward() },
            tint = Color.White
        )
    }
}

@Suppress("FunctionName")
@Composable
@Preview
private fun PlayingExpandedPlayerAudioControllerPreview() {
    // The control is tinted white, so it is previewed inside the theme.
    PlayerTheme {
        ExpandedPlayerAudioController(
            isPlaying = true,
            onFastForward = {},
            onFastBackward = {},
            onPlayPause = {}
        )
    }
}

/**
 * Previews the paused state with no-op callbacks.
 */
@Suppress("FunctionName")
@Composable
@Preview
private fun NotPlayingExpandedPlayerAudioControllerPreview() {
    PlayerTheme {
        ExpandedPlayerAudioController(
            isPlaying = false,
            onFastForward = {},
            onFastBackward = {},
            onPlayPause = {}
        )
    }
}
