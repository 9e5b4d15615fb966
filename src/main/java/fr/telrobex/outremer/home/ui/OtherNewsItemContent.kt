/*
 * Wraps the OtherNews composable as a lazy list item: invoking it renders OtherNews with the
 * modifier, string list and view model captured at construction.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.telrobex.outremer.home.HomeViewModel

private class OtherNewsItemContent(
    private val modifier: Modifier,
    private val otherNews: List<String>,
    private val homeViewModel: HomeViewModel,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        OtherNews(
            modifier = modifier,
            otherNews = otherNews,
            homeViewModel = homeViewModel
        )
    }
}
