/*
 * Shows one fixed string resource as a small pill, with reverse foreground text on a reverse
 * background shape from the player theme. It takes no data, so the text is always that resource's
 * text.
 */
package fr.telrobex.player.ui.pauseroll.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.theme.PlayerColors
import fr.telrobex.player.ui.theme.playerShapes
import fr.telrobex.player.ui.theme.playerTypography

@Composable
fun PauserollLabel(
    modifier: Modifier = Modifier,
) {
    // The background follows the caller's modifier, so any padding the caller adds sits outside
    // the shape.
    Box(
        modifier = modifier
            .background(
                color = PlayerColors.Background.primaryReverse,
                shape = playerShapes.large
            )
    ) {
        // This padding lies inside the background, so the shape extends 8.dp beside and 4.dp above
        // and below the text.
        Text(
            text = stringResource(id = R.string.ftv_player_ads_counter_default),
            color = PlayerColors.Foreground.primaryReverse,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            style = playerTypography.subtitle2
        )
    }
}

@com.telrobex.utils.PreviewTest
@Composable
private fun LabelPreview() {
    PauserollLabel()
}
