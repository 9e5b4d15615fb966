/*
 * Stacks three shimmer placeholders top to bottom, aligned to the start edge: a spotlight block, a
 * yellow-bar title, then one article item, giving the home screen's loading layout.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import fr.telrobex.presentation.home.ui.components.ArticleListItemShimmer
import fr.telrobex.presentation.home.ui.headlines.LatestNewsSpotLightBlocShimmer
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBarShimmer

@Composable
fun HomeLoadingScreen() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LatestNewsSpotLightBlocShimmer()
        TitleWithYellowBarShimmer()
        ArticleListItemShimmer()

    }
}
