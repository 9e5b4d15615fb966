/*
 * Shows the video universe section heading by passing its localized string to the shared
 * yellow-bar title composable.
 */
package fr.telrobex.presentation.home.ui.videouniverse

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.telrobex.presentation.R
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar

@Composable
fun VideoUniverseTitle() {
    TitleWithYellowBar(titleValue = stringResource(R.string.video_universe_title))
}
