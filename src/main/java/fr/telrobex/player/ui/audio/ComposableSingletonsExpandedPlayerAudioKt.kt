/*
 * Holds three fixed composable lambdas, each drawing ExpandedPlayerAudio over a tertiary
 * background with sample data that steps playback through the start, middle and three-quarter
 * positions. Each lambda uses the same pattern: it tests the incoming change bits against the
 * composer's skipping state, then either skips the group or wraps the call in an optional trace
 * section. In every sample, percentageListened equals currentPositionInSec divided by
 * durationInSec; for example, 50 / 100 = 0.5.
 */
package fr.telrobex.player.ui.audio

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import fr.telrobex.player.ui.theme.PlayerColors

// Preview content for ExpandedPlayerAudio in its different states.
object `ComposableSingletons$ExpandedPlayerAudioKt` {
    /**
     * First sample: favorite set, not in progress, at position 0 of 100 seconds with 0.0 listened,
     * which is the start of playback. Key 1330820291 is shared with traceEventStart below.
     */
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        1330820291,
        false
    ) { composer: Composer, i: Int ->
        // Skip only when nothing changed and the composer allows skipping.
        if ((i and 11) != 2 || !composer.skipping) {
            // Worked case for the check: i = 6 gives 6 and 11 = 2, so a skipping composer takes
            // the else branch; i = 7 gives 3, so the body always runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    1330820291,
                    i,
                    -1,
                    "fr.telrobex.player.ui.audio.ComposableSingletons\$ExpandedPlayerAudioKt.lambda-1.<anonymous> (ExpandedPlayerAudio.kt:147)"
                )
            }
            // Modifier.background is used instead of a width modifier, so the sample is drawn over
            // the tertiary color. All seven callbacks, onSeek included, are no-ops, so
            // interactions change nothing.
            ExpandedPlayerAudio(
                modifier = Modifier.background(PlayerColors.Background.tertiary),
                imageUrl = "imageUrl",
                programName = "Program Title",
                trackName = "Track Title",
                publicationDate = "Publication Date",
                isFavorite = true,
                isInProgress = false,
                percentageListened = 0.0f,
                currentPositionInSec = 0,
                durationInSec = 100,
                onSkipBackClick = {},
                onSkipForwardClick = {},
                onDismissClick = {},
                onSeek = { },
                onStartStopClick = {},
                onPlayCollectionClick = {},
                onClick = {},
                composer = composer,
                composerChanged = 920350128,
                composerChanged1 = 1797558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipping, ExpandedPlayerAudio is not called and no trace event is emitted.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Second sample: in progress and not favorite, halfway at 50 of 100 seconds, which matches
     * percentageListened 0.5.
     */
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -1030355439,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1030355439,
                    i,
                    -1,
                    "fr.telrobex.player.ui.audio.ComposableSingletons\$ExpandedPlayerAudioKt.lambda-2.<anonymous> (ExpandedPlayerAudio.kt:173)"
                )
            }
            // The change pair 920350128 / 1797558 is the same in all three expanded samples; only
            // the playback values differ.
            ExpandedPlayerAudio(
                modifier = Modifier.background(PlayerColors.Background.tertiary),
                imageUrl = "imageUrl",
                programName = "Program Title",
                trackName = "Track Title",
                publicationDate = "Publication Date",
                isFavorite = false,
                isInProgress = true,
                percentageListened = 0.5f,
                currentPositionInSec = 50,
                durationInSec = 100,
                onSkipBackClick = {},
                onSkipForwardClick = {},
                onDismissClick = {},
                onSeek = { },
                onStartStopClick = {},
                onPlayCollectionClick = {},
                onClick = {},
                composer = composer,
                composerChanged = 920350128,
                composerChanged1 = 1797558
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Third sample: both flags off at 75 of 100 seconds, so percentageListened is 0.75, the same
     * value every collapsed sample uses.
     */
    internal var lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(206574926, false) { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        206574926,
                        i,
                        -1,
                        "fr.telrobex.player.ui.audio.ComposableSingletons\$ExpandedPlayerAudioKt.lambda-3.<anonymous> (ExpandedPlayerAudio.kt:199)"
                    )
                }
                ExpandedPlayerAudio(
                    modifier = Modifier.background(PlayerColors.Background.tertiary),
                    imageUrl = "imageUrl",
                    programName = "Program Title",
                    trackName = "Track Title",
                    publicationDate = "Publication Date",
                    isFavorite = false,
                    isInProgress = false,
                    percentageListened = 0.75f,
                    currentPositionInSec = 75,
                    durationInSec = 100,
                    onSkipBackClick = {},
                    onSkipForwardClick = {},
                    onDismissClick = {},
                    onSeek = { },
                    onStartStopClick = {},
                    onPlayCollectionClick = {},
                    onClick = {},
                    composer = composer,
                    composerChanged = 920350128,
                    composerChanged1 = 1797558
                )
                // Ends the trace section begun before the ExpandedPlayerAudio call, under the same
                // isTraceInProgress check.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
