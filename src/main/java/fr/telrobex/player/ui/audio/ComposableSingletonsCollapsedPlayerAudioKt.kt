/*
 * Holds four fixed composable lambdas, each drawing CollapsedPlayerAudio at full width with
 * hard-coded sample data that differs only in favorite flag, progress flag and title text. Each
 * lambda receives the Composer and an Int of change bits, then either runs its body or skips to
 * the end of its group. When the body runs, an optional trace section surrounds the
 * CollapsedPlayerAudio call. The lambdas share no state and can be invoked in any order.
 */
package fr.telrobex.player.ui.audio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import fr.telrobex.player.ui.theme.PlayerColors

// Preview content for CollapsedPlayerAudio in its different states.
object `ComposableSingletons$CollapsedPlayerAudioKt` {
    /**
     * First sample: favorite set, not in progress, 75% listened. composableLambdaInstance wraps
     * the block under key -264734931, the same key later given to traceEventStart, and passes
     * false as the tracked flag.
     */
    internal var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
        -264734931,
        false
    ) { composer: Composer, i: Int ->
        // Skip only when nothing changed and the composer allows skipping.
        if ((i and 11) != 2 || !composer.skipping) {
            // Worked case for the check above: with i = 2, i and 11 is 2, so the body is skipped
            // only if composer.skipping is true; with i = 3, i and 11 is 3, so the body always
            // runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    -264734931,
                    i,
                    -1,
                    "fr.telrobex.player.ui.audio.ComposableSingletons\$CollapsedPlayerAudioKt.lambda-1.<anonymous> (CollapsedPlayerAudio.kt:152)"
                )
            }
            // The callbacks are empty lambdas, so clicks in this sample do nothing. The composer
            // and the two change integers are passed explicitly, and the same pair is used in all
            // four lambdas here.
            CollapsedPlayerAudio(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = "imageUrl",
                programName = "Program Title",
                trackName = "Track Title",
                contentColor = PlayerColors.Background.tertiary,
                isFavorite = true,
                isInProgress = false,
                percentageListened = 0.75f,
                onSkipBackwardClick = {},
                onStartStopClick = {},
                onClick = {},
                composer = composer,
                composerChanged = 920350134,
                composerChanged1 = 6
            )
            // Closes the trace section opened above; the tracing state is checked again instead of
            // being remembered from the start call.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached only when i and 11 equals 2 and the composer is skipping. The group is
            // jumped over, so CollapsedPlayerAudio is not called and no trace event is emitted.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Second sample: swaps the two flags of the first, not favorite but in progress, with the same
     * titles and 75% listened.
     */
    internal var lambda_2: (Composer, Int) -> Unit = composableLambdaInstance(
        -446738529,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -446738529,
                    i,
                    -1,
                    "fr.telrobex.player.ui.audio.ComposableSingletons\$CollapsedPlayerAudioKt.lambda-2.<anonymous> (CollapsedPlayerAudio.kt:172)"
                )
            }
            // Only isFavorite and isInProgress differ from lambda_1, so comparing the two samples
            // isolates those two states.
            CollapsedPlayerAudio(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = "imageUrl",
                programName = "Program Title",
                trackName = "Track Title",
                contentColor = PlayerColors.Background.tertiary,
                isFavorite = false,
                isInProgress = true,
                percentageListened = 0.75f,
                onSkipBackwardClick = {},
                onStartStopClick = {},
                onClick = {},
                composer = composer,
                composerChanged = 920350134,
                composerChanged1 = 6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Third sample: both flags off, with program and track titles far longer than those of the
     * other samples, to exercise long text in the collapsed row.
     */
    internal var lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(-120681142, false) { composer: Composer, i: Int ->
            if ((i and 11) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -120681142,
                        i,
                        -1,
                        "fr.telrobex.player.ui.audio.ComposableSingletons\$CollapsedPlayerAudioKt.lambda-3.<anonymous> (CollapsedPlayerAudio.kt:192)"
                    )
                }
                CollapsedPlayerAudio(
                    modifier = Modifier.fillMaxWidth(),
                    imageUrl = "imageUrl",
                    programName = "Very very very very very long Program Title",
                    trackName = "Very very very very very very very very very very very long Track Title",
                    contentColor = PlayerColors.Background.tertiary,
                    isFavorite = false,
                    isInProgress = false,
                    percentageListened = 0.75f,
                    onSkipBackwardClick = {},
                    onStartStopClick = {},
                    onClick = {},
                    composer = composer,
                    composerChanged = 920350134,
                    composerChanged1 = 6
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Fourth sample: an empty programName beside a normal track title, both flags off, so the
     * layout is shown with no program text.
     */
    internal var lambda_4: (Composer, Int) -> Unit = composableLambdaInstance(
        -1703456863,
        false
    ) { composer: Composer, i: Int ->
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1703456863,
                    i,
                    -1,
                    "fr.telrobex.player.ui.audio.ComposableSingletons\$CollapsedPlayerAudioKt.lambda-4.<anonymous> (CollapsedPlayerAudio.kt:212)"
                )
            }
            CollapsedPlayerAudio(
                modifier = Modifier.fillMaxWidth(),
                imageUrl = "imageUrl",
                programName = "",
                trackName = "Track title",
                contentColor = PlayerColors.Background.tertiary,
                isFavorite = false,
                isInProgress = false,
                percentageListened = 0.75f,
                onSkipBackwardClick = {},
                onStartStopClick = {},
                onClick = {},
                composer = composer,
                composerChanged = 920350134,
                composerChanged1 = 6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
