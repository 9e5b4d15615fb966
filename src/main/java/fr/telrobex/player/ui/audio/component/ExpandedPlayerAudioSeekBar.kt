/*
 * Draws an audio seek bar: a continuous 0 to 1 slider with elapsed and remaining time labels below
 * it. The slider keeps no value of its own. Each drag goes to onSeek, and release goes to
 * onSeekEnded, so the caller must update progress or the thumb will not move.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.theme.PlayerColors.Background
import fr.telrobex.player.ui.theme.PlayerTheme
import fr.telrobex.player.util.TimeUtil

/**
 * progress should lie in 0 to 1 to match the slider range. currentPosition and duration must share
 * one unit, because the remaining time is their difference.
 */
@Composable
fun ExpandedPlayerAudioSeekBar(
    modifier: Modifier = Modifier,
    progress: Float,
    currentPosition: Int,
    duration: Int,
    onSeek: (Float) -> Unit,
    onSeekEnded: () -> Unit
) {
    // The Box stacks the label row over the slider. The row is aligned to the bottom, where the
    // slider's bottom padding leaves room.
    Box(modifier) {
        Slider(
            modifier = Modifier.padding(bottom = 8.dp),
            value = progress,
            onValueChange = { onSeek(it) },
            steps = 0,
            valueRange = 0f..1f,
            onValueChangeFinished = { onSeekEnded() },
            colors = SliderDefaults.colors(
                thumbColor = Background.primaryReverse,
                activeTrackColor = Background.primaryReverse,
                inactiveTrackColor = Background.quartenary,
            )
        )
        // SpaceBetween puts elapsed time at the left edge and remaining time at the right edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Elapsed time is formatted straight from currentPosition.
            Text(
                text = TimeUtil.formatTime(currentPosition),
                color = Color.White,
                style = MaterialTheme.typography.body2,
            )
            // Remaining time
            Text(
                text = TimeUtil.formatTime(duration - currentPosition),
                color = Color.White,
                style = MaterialTheme.typography.body2,
            )
        }
    }
}

/**
 * In this sample the left label formats 1500 and the right label formats 4500 minus 1500, which is
 * 3000.
 */
@Composable
private fun ExpandedPlayerAudioSeekBarPreview() = PlayerTheme {
    ExpandedPlayerAudioSeekBar(
        progress = 0.5f,
        currentPosition = 25 * 60,
        duration = 75 * 60,
        onSeek = {},
        onSeekEnded = {}
    )
}
