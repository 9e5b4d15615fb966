package fr.telrobex.player.ui.pauseroll.component

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import fr.telrobex.player.ui.R
import fr.telrobex.player.ui.theme.PlayerColors

/**
 * Opens the advertiser's page of the pause-roll.
 */
@Composable
fun PauserollClickThrough(
    modifier: Modifier = Modifier,
    isInline: Boolean = false,
    onClickedThrough: () -> Unit
) {
    Icon(
        painter = painterResource(id = R.drawable.ftv_player_ic_ad_selector),
        contentDescription = null,
        modifier = modifier.clickable { onClickedThrough() },
        tint = PlayerColors.Foreground.primary
    )
}

@Preview
@Composable
private fun ClickThroughPreview() {
    PauserollClickThrough(onClickedThrough = {})
}
