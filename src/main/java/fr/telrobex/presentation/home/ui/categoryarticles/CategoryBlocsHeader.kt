/*
 * Shows the underlined sections title when at least one of three category article list states is
 * OnSuccess. It reads only the state types and never the article lists. When none has succeeded,
 * it emits nothing.
 */
package fr.telrobex.presentation.home.ui.categoryarticles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.viewstate.HomeViewState
import fr.telrobex.presentation.home.viewstate.OnSuccess
import fr.telrobex.presentation.tv.epg.ui.UnderlinedTitle

@Composable
fun CategoryBlocsHeader(
    modifier: Modifier = Modifier,
    firstCategoryArticleListHomeViewState: HomeViewState<List<ArticleModel>>,
    secondCategoryArticleListHomeViewState: HomeViewState<List<ArticleModel>>,
    thirdCategoryArticleListHomeViewState: HomeViewState<List<ArticleModel>>,
) {
    // The section title is shown as soon as one of the categories has loaded
    if (firstCategoryArticleListHomeViewState is OnSuccess
        || secondCategoryArticleListHomeViewState is OnSuccess
        || thirdCategoryArticleListHomeViewState is OnSuccess
    ) {
        // The caller's modifier is applied only here, so with no successful state it has no
        // effect. The text comes from a string resource and follows the app's resource
        // configuration.
        UnderlinedTitle(modifier = modifier, titleValue = stringResource(id = R.string.sections_title))
    }
}
