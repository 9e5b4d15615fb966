/*
 * Per-index renderer for the hot news slider: it draws the article at the given index with fixed
 * sizing and attaches click and tracking handlers.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.model.ArticleModel

internal class HomeScreenLatestNewsItemContent(
    private val modifier: Modifier,
    private val hotNews: List<ArticleModel>,
    private val homeViewModel: HomeViewModel
) :
    @Composable
    ((Int) -> Unit) {
    @Composable
    override fun invoke(index: Int) {
        // The index must be below hotNews.size, or hotNews[index] throws; the slider's item count
        // is taken from the same list. The click handler receives the index.
        LatestNewsItem(
            modifier = modifier,
            model = hotNews[index],
            maxHeight = 76.dp,
            horizontalPadding = 35.dp,
            bottomPadding = 0.dp,
            openArticleIntention = LatestNewsItemClickHandler(homeViewModel, index),
            trackScreenOccurrence = LatestNewsItemTrackHandler(homeViewModel)
        )
    }
}
