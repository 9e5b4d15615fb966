/*
 * Lays out a full-screen expanded audio player as a stateless composable: everything it shows
 * comes in as parameters, and every user action goes back out through a callback. A column always
 * starts with the header. Below it, a loading flag chooses between a centred spinner and the main
 * body: artwork, track info, seek bar and playback controller, centred vertically between two
 * equal spacers. Three previews render the loading, playing and paused states inside PlayerTheme.
 */
package fr.telrobex.player.ui.audio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.audio.component.ExpandedPlayerAudioController
import fr.telrobex.player.ui.audio.component.ExpandedPlayerAudioHeader
import fr.telrobex.player.ui.audio.component.ExpandedPlayerAudioSeekBar
import fr.telrobex.player.ui.audio.component.ExpandedPlayerAudioTrackInfo
import fr.telrobex.player.ui.audio.component.PlayerAudioImage
import fr.telrobex.player.ui.theme.PlayerTheme

@Composable
fun ExpandedPlayerAudio(
    modifier: Modifier = Modifier,
    imageUrl: String,
    programTitle: String,
    trackTitle: String,
    publicationDate: String,
    isLoading: Boolean,
    isPlaying: Boolean,
    progress: Float,
    currentPosition: Int,
    duration: Int,
    onFastForward: () -> Unit,
    onFastBackward: () -> Unit,
    onPlayPause: () -> Unit,
    onSeek: (Float) -> Unit,
    onSeekEnded: () -> Unit,
    onLeavePlayer: () -> Unit,
    onCollapse: () -> Unit,
) {
    // Remembered so the same source survives recomposition. It goes to the catch-all clickable
    // with a null indication, so absorbing a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            ) // consumes clicks so they don't pass through to what lies below
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Placed outside the isLoading branch, so close and collapse stay reachable while content
        // is loading.
        ExpandedPlayerAudioHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            onClose = onLeavePlayer,
            onCollapse = onCollapse,
        )
        if (isLoading) {
            // weight(1f) gives this box all the height left under the header, so the spinner is
            // centred in that remaining space rather than just under the header.
            Box(modifier = Modifier.weight(1f)) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center),
                    strokeWidth = 2.dp,
                )
            }
        } else {
            // This spacer and the one at the end of the branch share the leftover height equally,
            // which centres the block vertically. When content fills the screen, both shrink to
            // zero.
            Spacer(modifier = Modifier.weight(1f))
            // Modifier order matters here: widthIn caps the width at 400dp, and aspectRatio then
            // makes a square. The padding is applied last, so it is taken from inside the square.
            // At the cap, the image gets 352dp of width within a 400dp-tall box.
            PlayerAudioImage(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(horizontal = 24.dp),
                imageUrl = imageUrl,
            )
            // Uses the same 400dp cap as the artwork, so the text lines up with the image on wide
            // screens.
            ExpandedPlayerAudioTrackInfo(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .padding(top = 24.dp, start = 24.dp, end = 24.dp),
                programTitle = programTitle,
                trackTitle = trackTitle,
                publicationDate = publicationDate,
            )
            // Not capped at 400dp, so it spans the full width minus 16dp on each side. progress is
            // passed through as given and is not derived here from currentPosition and duration.
            ExpandedPlayerAudioSeekBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, start = 16.dp, end = 16.dp),
                progress = progress,
                currentPosition = currentPosition,
                duration = duration,
                onSeek = onSeek,
                onSeekEnded = onSeekEnded,
            )
            // The 48dp top padding separates the controls from the seek bar.
            ExpandedPlayerAudioController(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 48.dp, start = 24.dp, end = 24.dp),
                isPlaying = isPlaying,
                onFastForward = onFastForward,
                onFastBackward = onFastBackward,
                onPlayPause = onPlayPause,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Renders the loading state: only the header and the spinner appear, and the track values are
 * ignored by that branch.
 */
@Preview
@Composable
private fun ExpandedPlayerAudioLoadingPreview() {
    PlayerTheme {
        ExpandedPlayerAudio(
            imageUrl = "",
            programTitle = "La link de 6h40",
            trackTitle = "Ça passe ou ça casse ?",
            publicationDate = "aujourdâ€™hui à 17h",
            isLoading = true,
            isPlaying = true,
            progress = 0.5f,
            currentPosition = 342_000,
            duration = 760_000,
            onFastForward = {},
            onFastBackward = {},
            onPlayPause = {},
            onSeek = {},
            onSeekEnded = {},
            onLeavePlayer = {},
            onCollapse = {},
        )
    }
}

/**
 * Same sample data with isLoading false and isPlaying true, so the full body is drawn in its
 * playing state.
 */
@Preview
@Composable
private fun ExpandedPlayerAudioPlayingPreview() {
    PlayerTheme {
        ExpandedPlayerAudio(
            imageUrl = "",
            programTitle = "La link de 6h40",
            trackTitle = "Ça passe ou ça casse ?",
            publicationDate = "aujourdâ€™hui à 17h",
            isLoading = false,
            isPlaying = true,
            progress = 0.5f,
            currentPosition = 342_000,
            duration = 760_000,
            onFastForward = {},
            onFastBackward = {},
            onPlayPause = {},
            onSeek = {},
            onSeekEnded = {},
            onLeavePlayer = {},
            onCollapse = {},
        )
    }
}

/**
 * Differs from the playing preview only in isPlaying being false, so the controller is shown in
 * its paused state.
 */
@Preview
@Composable
private fun ExpandedPlayerAudioNotPlayingPreview() {
    PlayerTheme {
        ExpandedPlayerAudio(
            imageUrl = "",
            programTitle = "La link de 6h40",
            trackTitle = "Ça passe ou ça casse ?",
            publicationDate = "aujourdâ€™hui à 17h",
            isLoading = false,
            isPlaying = false,
            progress = 0.5f,
            currentPosition = 342_000,
            duration = 760_000,
            onFastForward = {},
            onFastBackward = {},
            onPlayPause = {},
            onSeek = {},
            onSeekEnded = {},
            onLeavePlayer = {},
            onCollapse = {},
        )
    }
}
