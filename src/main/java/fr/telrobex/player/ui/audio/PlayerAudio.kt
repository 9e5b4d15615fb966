/*
 * Shows an audio player as either a bottom mini-player or a full-screen view, and hides both in
 * the hidden state. The caller supplies the playback data and callbacks. `PlayerAudio` keeps its
 * own copy of the display state, which starts from `defaultState`. The caller can reset that copy
 * by passing a new `defaultState`, and the collapse and expand callbacks move it between the two
 * visible states. Each state change is reported back through `onStateChanged`. The three previews
 * render each `PlayerAudioState` with fixed sample data.
 */
package fr.telrobex.player.ui.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.audio.component.PlayerAudioAnimatedVisibility
import fr.telrobex.player.ui.theme.PlayerColors
import fr.telrobex.player.ui.theme.PlayerTheme

/**
 * Only one of the two animated panels is visible at a time, chosen by `currentState`. In `HIDDEN`
 * neither is shown, leaving an empty full-size `Box`. Playback values and callbacks pass through
 * unchanged; only `onLeavePlayer` from the collapsed panel and the expand and collapse callbacks
 * change local state.
 */
@Composable
fun PlayerAudio(
    modifier: Modifier = Modifier,
    defaultState: PlayerAudioState,
    imageUrl: String,
    programTitle: String,
    trackTitle: String,
    publicationDate: String,
    isLoading: Boolean,
    isPlaying: Boolean,
    progress: Float,
    currentPosition: Int,
    duration: Int,
    backgroundColor: Color?,
    bottomPadding: Dp = 0.dp,
    onFastForward: () -> Unit,
    onFastBackward: () -> Unit,
    onPlayPause: () -> Unit,
    onSeek: (Float) -> Unit,
    onSeekEnded: () -> Unit,
    onLeavePlayer: () -> Unit,
    onStateChanged: (displayContent: Boolean, displayPlayer: Boolean) -> Unit,
) {
    PlayerTheme {
        // Local copy of the state so the panels can switch themselves without the caller's
        // involvement.
        var currentState by remember { mutableStateOf(defaultState) }
        // Records whether the last exit from the mini-player was horizontal, and feeds it to the
        // collapsed panel's animation.
        var isExitHorizontal by remember { mutableStateOf(false) }

        // Runs only when the caller passes a different `defaultState`. Passing the same value
        // again does not undo a local expand or collapse: if the caller keeps `COLLAPSED` after
        // the user expanded, the player stays expanded.
        LaunchedEffect(defaultState) {
            currentState = defaultState
        }

        // Runs on first composition as well, so the caller always receives the initial state.
        LaunchedEffect(currentState) {
            // Clears the exit direction once hidden, so a later exit animation starts from the
            // default rather than the previous swipe.
            if (currentState == PlayerAudioState.HIDDEN) {
                isExitHorizontal = false
            }
            // The first flag is true for any visible state, the second only for the mini-player.
            // `HIDDEN` gives (false, false), `COLLAPSED` gives (true, true) and `EXPANDED` gives
            // (true, false).
            onStateChanged(
                currentState != PlayerAudioState.HIDDEN,
                currentState == PlayerAudioState.COLLAPSED,
            )
        }

        Box(
            modifier = modifier
                .fillMaxSize(),
        ) {
            // The mini-player's exit animation depends on `isExitHorizontal`, which its own leave
            // callback sets just before notifying the caller.
            PlayerAudioAnimatedVisibility(
                modifier = Modifier.align(Alignment.BottomCenter),
                isVisible = currentState == PlayerAudioState.COLLAPSED,
                isExitHorizontal = isExitHorizontal,
            ) {
                // The direction flag is stored before `onLeavePlayer` runs, so it is already set
                // by the time the caller reacts and the panel hides.
                CollapsedPlayerAudio(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = bottomPadding)
                        .navigationBarsPadding(),
                    imageUrl = imageUrl,
                    programTitle = programTitle,
                    trackTitle = trackTitle,
                    backgroundColor = backgroundColor,
                    isLoading = isLoading,
                    isPlaying = isPlaying,
                    progress = progress,
                    onPlayPause = onPlayPause,
                    onLeavePlayer = { isExit ->
                        isExitHorizontal = isExit
                        onLeavePlayer()
                    },
                    onExpand = { currentState = PlayerAudioState.EXPANDED },
                )
            }

            // The expanded view uses the default animation direction, because `isExitHorizontal`
            // is not passed to it.
            PlayerAudioAnimatedVisibility(
                isVisible = currentState == PlayerAudioState.EXPANDED,
            ) {
                // `backgroundColor` falls back to the theme's tertiary background when null. The
                // leave callback here goes straight to the caller and leaves `isExitHorizontal`
                // untouched.
                ExpandedPlayerAudio(
                    modifier =
                    Modifier
                        .background(backgroundColor ?: PlayerColors.Background.tertiary)
                        .systemBarsPadding(),
                    imageUrl = imageUrl,
                    programTitle = programTitle,
                    trackTitle = trackTitle,
                    publicationDate = publicationDate,
                    isLoading = isLoading,
                    isPlaying = isPlaying,
                    progress = progress,
                    currentPosition = currentPosition,
                    duration = duration,
                    onFastForward = onFastForward,
                    onFastBackward = onFastBackward,
                    onPlayPause = onPlayPause,
                    onSeek = onSeek,
                    onSeekEnded = onSeekEnded,
                    onLeavePlayer = onLeavePlayer,
                    onCollapse = { currentState = PlayerAudioState.COLLAPSED },
                )
            }
        }
    }
}

/**
 * Sample values keep `progress` consistent with position over duration: 50 of 100 is 0.5.
 */
@Preview
@Composable
private fun PlayerAudioExpandedPreview() {
    PlayerAudio(
        defaultState = PlayerAudioState.EXPANDED,
        imageUrl = "imageUrl",
        programTitle = "Program Title",
        trackTitle = "Track Title",
        publicationDate = "Publication Date",
        isLoading = false,
        isPlaying = true,
        progress = 0.5f,
        currentPosition = 50,
        duration = 100,
        backgroundColor = null,
        onFastForward = {},
        onFastBackward = {},
        onPlayPause = {},
        onSeek = {},
        onSeekEnded = {},
        onLeavePlayer = {},
        onStateChanged = { _, _ -> },
    )
}

@Preview
@Composable
private fun PlayerAudioCollapsedPreview() {
    PlayerAudio(
        defaultState = PlayerAudioState.COLLAPSED,
        imageUrl = "imageUrl",
        programTitle = "Program Title",
        trackTitle = "Track Title",
        publicationDate = "Publication Date",
        isLoading = false,
        isPlaying = true,
        progress = 0.5f,
        currentPosition = 50,
        duration = 100,
        backgroundColor = null,
        onFastForward = {},
        onFastBackward = {},
        onPlayPause = {},
        onSeek = {},
        onSeekEnded = {},
        onLeavePlayer = {},
        onStateChanged = { _, _ -> },
    )
}

@Preview
@Composable
private fun PlayerAudioHiddenPreview() {
    // Renders nothing visible, since the hidden state shows neither panel; the progress of 0.5
    // matches 5 of 10.
    PlayerAudio(
        defaultState = PlayerAudioState.HIDDEN,
        imageUrl = "imageUrl",
        programTitle = "Program Title",
        trackTitle = "Track Title",
        publicationDate = "Publication Date",
        isLoading = false,
        isPlaying = true,
        progress = 0.5f,
        currentPosition = 5,
        duration = 10,
        backgroundColor = null,
        onFastForward = {},
        onFastBackward = {},
        onPlayPause = {},
        onSeek = {},
        onSeekEnded = {},
        onLeavePlayer = {},
        onStateChanged = { _, _ -> },
    )
}
