/*
 * Draws a rounded play button, a play icon and a label in the reversed foreground colour on the
 * reversed background, and calls the caller's onPlay when tapped. A private preview renders it on
 * a Nexus 5 frame with a no-op callback.
 */
package fr.telrobex.player.ui.pauseroll.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.theme.PlayerColors
import fr.telrobex.player.ui.theme.playerTypography

@Composable
fun PauserollPlayButton(
    modifier: Modifier = Modifier,
    onPlay: () -> Unit
) {
    // The caller's modifier comes first, so any size it sets is the area the 24dp rounded
    // background fills. wrapContentSize then shrinks the content to its own size inside that area,
    // and clickable follows it, so only the wrapped content area reacts to taps.
    Box(modifier = modifier
        .background(PlayerColors.Background.primaryReverse, RoundedCornerShape(24.dp))
        .wrapContentSize()
        .clickable { onPlay() }
        , contentAlignment = Alignment.TopStart
        ) {
        // The padding makes the button at least 37dp tall: the 25dp icon plus 6dp above and below.
        Row(modifier = Modifier
            .padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start) {
            Icon(
                painter = painterResource(id = R.drawable.ftv_player_ic_play),
                contentDescription = stringResource(id = R.string.ftv_player_desc_pause_roll_play),
                modifier = Modifier.size(25.dp),
                tint = PlayerColors.Foreground.primaryReverse
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The Row aligns its children to the top, so the label overrides this to sit centred
            // beside the icon.
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = stringResource(id = R.string.ftv_player_pause_roll_play_button),
                color = PlayerColors.Foreground.primaryReverse,
                style = playerTypography.body1
            )
        }
    }
}

@Preview(device = Devices.NEXUS_5)
@Composable
private fun PlayButtonPreview() {
    PauserollPlayButton(onPlay = {})
}
