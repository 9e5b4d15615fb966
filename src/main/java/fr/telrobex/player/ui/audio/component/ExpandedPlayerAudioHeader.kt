/*
 * Draws the header bar of an expanded audio player: a collapse chevron at the start and a close
 * icon at the far end. The header holds no state and forwards each tap to the matching callback
 * from the caller.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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

@Composable
fun ExpandedPlayerAudioHeader(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onCollapse: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Clipping to a circle before clickable keeps the touch ripple round.
        Icon(
            painter = painterResource(id = R.drawable.ftv_player_ic_audio_chevron_bottom),
            contentDescription = stringResource(id = R.string.ftv_player_desc_audio_collapse),
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onCollapse),
            tint = Color.White
        )
        // The weighted spacer takes all leftover width and pushes the close icon to the end.
        // Without it, both icons would sit together at the start, because the arrangement is
        // Start.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painter = painterResource(id = R.drawable.ftv_player_ic_audio_close),
            contentDescription = stringResource(id = R.string.ftv_player_desc_back),
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .clickable(onClick = onClose),
            tint = Color.White
        )
    }
}

/**
 * The preview passes no-op callbacks, so the header renders inside PlayerTheme without a player.
 */
@Preview
@Composable
private fun ExpandedPlayerAudioHeaderPreview() {
    PlayerTheme {
        ExpandedPlayerAudioHeader(onClose = {}, onCollapse = {})
    }
}
