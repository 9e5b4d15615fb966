/*
 * Renders the switch-territory button inside a lazy list item, building its label from a string
 * resource and the territory name that AirshipUtils derives from the tag in result.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.HomeViewModel
import fr.telrobex.presentation.home.ui.otherterritories.SwitchTerritoryItem

internal class SwitchTerritoryItemContent(
    private val result: String,
    private val homeViewModel: HomeViewModel,
    private val scrollState: LazyListState
){

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The same localized text is shown as the label and sent with the SwitchTerritory action,
        // so the action carries exactly the label the user saw.
        val text = stringResource(R.string.other_news_button_text, AirshipUtils.getSwitchTerritoryNameFromTag(result))
        SwitchTerritoryItem(
            labelBtn = text,
            modifier = Modifier,
            onSwitchTerritoryClick = SwitchTerritoryClick(homeViewModel, result, text, scrollState)
        )
    }
}
