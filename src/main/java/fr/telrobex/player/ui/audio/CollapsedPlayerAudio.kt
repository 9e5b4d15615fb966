/*
 * Draws the collapsed bar of an audio player from state and callbacks supplied by the caller,
 * keeping no playback state of its own. A tap anywhere on the bar asks to expand, a swipe asks to
 * leave the player, and the round icon toggles play and pause. While loading, only a centred
 * spinner is drawn; otherwise a row of artwork, titles and button appears with a progress bar
 * pinned to the bottom edge. Four previews render it in the loading, playing, paused and
 * no-program-title states.
 */
package fr.telrobex.player.ui.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.audio.component.PlayerAudioImage
import fr.telrobex.player.ui.audio.component.collapsedPlayerSwipeable
import fr.telrobex.player.ui.theme.PlayerColors
import fr.telrobex.player.ui.theme.PlayerTheme

/**
 * Fixed height of the outer Box: the content row and the 12 dp progress bar are both laid out
 * inside it and never change it.
 */
val COLLAPSED_PLAYER_AUDIO_HEIGHT_DP = 96.dp

/**
 * The progress value is handed straight to LinearProgressIndicator as a 0 to 1 fraction. A null
 * backgroundColor falls back to the theme's tertiary background. This bar only ever calls
 * onLeavePlayer with true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CollapsedPlayerAudio(
    modifier: Modifier = Modifier,
    imageUrl: String,
    programTitle: String,
    trackTitle: String,
    backgroundColor: Color?,
    isLoading: Boolean,
    isPlaying: Boolean,
    progress: Float,
    onPlayPause: () -> Unit,
    onLeavePlayer: (shouldReopenPlayer: Boolean) -> Unit,
    onExpand: () -> Unit
) {
    // The caller's modifier comes first, so its constraints apply before the fixed height. The
    // clickable passes indication = null, so tapping the bar shows no ripple.
    Box(
        modifier = modifier
            .height(COLLAPSED_PLAYER_AUDIO_HEIGHT_DP)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onExpand() }
            )
            .collapsedPlayerSwipeable(onSwipe = { onLeavePlayer(true) })
            .background(
                color = backgroundColor ?: PlayerColors.Background.tertiary
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the row and progress bar are not composed at all, so play/pause cannot be
        // tapped, but the outer tap and swipe still respond.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                strokeWidth = 2.dp
            )
        } else {
            // The 60 dp image and 40 dp icon have fixed sizes, and the weighted Column takes
            // whatever width is left. The Row wraps its content, so it is 60 + 2×12 = 84 dp tall
            // and leaves room for the progress bar below it.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PlayerAudioImage(
                    modifier = Modifier.size(60.dp),
                    imageUrl = imageUrl
                )
                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An empty program title removes the Text entirely. The track title then sits
                    // at the top of the column, still with its 6 dp top padding.
                    if (programTitle.isNotEmpty()) {
                        Text(
                            text = programTitle,
                            color = PlayerColors.Foreground.primary,
                            style = MaterialTheme.typography.body2,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // Long track titles wrap to at most two lines and then end in an ellipsis.
                    Text(
                        text = trackTitle,
                        modifier = Modifier.padding(top = 6.dp),
                        color = PlayerColors.Foreground.primary,
                        style = MaterialTheme.typography.subtitle2,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // Clipping before clickable keeps the press area circular. Being the inner
                // clickable, the icon receives the tap first, so a press here toggles playback
                // instead of expanding the bar.
                Icon(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .clickable { onPlayPause() },
                    painter = if (isPlaying) painterResource(R.drawable.ftv_player_ic_pause) else painterResource(
                        R.drawable.ftv_player_ic_play
                    ),
                    contentDescription = if (isPlaying) stringResource(R.string.ftv_player_desc_pause) else stringResource(
                        R.string.ftv_player_desc_play
                    ),
                    tint = Color.White
                )
            }
            // Aligned to the bottom of the 96 dp Box, this bar fills the 84 to 96 dp band under
            // the row. A progress of 0.75 fills three quarters of its width.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(12.dp)
                    .align(Alignment.BottomCenter),
                progress = progress,
                color = Color.White,
                backgroundColor = Color(0xFF757575)
            )
        }
    }
}

/**
 * Each preview passes an empty imageUrl and no-op callbacks. The background is the preview colour
 * at 65% alpha.
 */
@Composable
@Preview(
    name = "Loading Background",
    backgroundColor = 0xFFe55e3a
)
private fun CollapsedPlayerAudioLoadingPreview() {
    PlayerTheme {
        CollapsedPlayerAudio(
            imageUrl = "",
            programTitle = "Programme",
            trackTitle = "Episode 2 - Titre de l'épésode",
            backgroundColor = Color(0xFFe55e3a).copy(alpha = 0.65f),
            isLoading = true,
            isPlaying = false,
            progress = 0.0F,
            onPlayPause = {},
            onLeavePlayer = {},
            onExpand = {},
        )
    }
}

/**
 * With isPlaying true, the icon shows pause together with the pause description.
 */
@Composable
@Preview(
    name = "Playing Background",
    backgroundColor = 0xFFbb1e46
)
private fun CollapsedPlayerAudioPlayingPreview() {
    PlayerTheme {
        CollapsedPlayerAudio(
            imageUrl = "",
            programTitle = "Programme",
            trackTitle = "Episode 2 - Titre de l'épésode",
            backgroundColor = Color(0xFFbb1e46).copy(alpha = 0.65f),
            isLoading = false,
            isPlaying = true,
            progress = 0.75F,
            onPlayPause = {},
            onLeavePlayer = {},
            onExpand = {},
        )
    }
}

/**
 * With isPlaying false, the icon shows play, and the progress bar is a quarter full.
 */
@Composable
@Preview(
    name = "Not Playing Background",
    backgroundColor = 0xFF007760
)
private fun CollapsedPlayerAudioNotPlayingPreview() {
    PlayerTheme {
        CollapsedPlayerAudio(
            imageUrl = "",
            programTitle = "Programme",
            trackTitle = "Episode 2 - Titre de l'épésode",
            backgroundColor = Color(0xFF007760).copy(alpha = 0.65f),
            isLoading = false,
            isPlaying = false,
            progress = 0.25F,
            onPlayPause = {},
            onLeavePlayer = {},
            onExpand = {},
        )
    }
}

/**
 * Shows the layout when the program title line is dropped.
 */
@Composable
@Preview(
    name = "Without program title",
    backgroundColor = 0xFF007760
)
private fun PreviewCollapsedPlayerAudioWithoutProgramTitle() {
    PlayerTheme {
        CollapsedPlayerAudio(
            imageUrl = "",
            programTitle = "",
            trackTitle = "Episode 2 - Titre de l'épésode",
            backgroundColor = Color(0xFF007760).copy(alpha = 0.65f),
            isLoading = false,
            isPlaying = false,
            progress = 0.25F,
            onPlayPause = {},
            onLeavePlayer = {},
            onExpand = {},
        )
    }
}
