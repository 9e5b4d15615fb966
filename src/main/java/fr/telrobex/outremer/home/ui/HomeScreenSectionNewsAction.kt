/*
 * Builds a no-argument callback that reports an occurrence of the section news bloc for the given
 * category name to the view model as a tracking action.
 */
package fr.telrobex.outremer.home.ui

import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.BlocArticle
import fr.telrobex.outremer.home.viewstate.CategoryArticle
import fr.telrobex.outremer.home.viewstate.HomeScreenAction

internal fun HomeScreenSectionNewsAction(
    homeViewModel: HomeViewModel,
    categoryArticle: CategoryArticle
): () -> Unit = {
    homeViewModel.sendAction(
        HomeScreenAction.TrackArticlesBlocsOccurrence(
            blocArticle = BlocArticle.SectionNews(
                categoryName = categoryArticle.categoryName
            )
        )
    )
}
