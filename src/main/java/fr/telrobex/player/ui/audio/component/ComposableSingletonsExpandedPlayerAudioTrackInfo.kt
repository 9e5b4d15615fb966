/*
 * Holds four composable lambdas that draw ExpandedPlayerAudioTrackInfo with different text inputs,
 * each filling the width over PlayerColors.Background.tertiary. Together they cover normal titles,
 * very long titles, an empty program title and an empty date. This lets the layout for each case
 * be checked without real track data.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.telrobex.player.ui.theme.PlayerColors

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object `ComposableSingletons$ExpandedPlayerAudioTrackInfoKt` {
    /**
     * Baseline case, with short program and track titles and a filled date.
     */
    internal val lambda_1: @Composable () -> Unit = {
        ExpandedPlayerAudioTrackInfo(
            programTitle = "Program Title",
            trackTitle = "Track Title",
            date = "11 décembre 2023",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }

    /**
     * Both titles repeat one word many times, so the text runs far longer than in lambda_1 and
     * shows the layout under overflowing text.
     */
    internal val lambda_2: @Composable () -> Unit = {
        ExpandedPlayerAudioTrackInfo(
            programTitle = "Tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s long program title",
            trackTitle = "Tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s tr\u00e8s long track title",
            date = "11 décembre 2023",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }

    /**
     * Only programTitle is the empty string, and the other inputs match lambda_1, so the
     * missing-program case is seen on its own.
     */
    internal val lambda_3: @Composable () -> Unit = {
        ExpandedPlayerAudioTrackInfo(
            programTitle = "",
            trackTitle = "Track Title",
            date = "11 décembre 2023",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }

    /**
     * Only date is empty here; set beside lambda_1, it shows the date area with nothing to
     * display.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ExpandedPlayerAudioTrackInfo(
            programTitle = "Program Title",
            trackTitle = "Track Title",
            date = "",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(color = PlayerColors.Background.tertiary),
        )
    }
}
