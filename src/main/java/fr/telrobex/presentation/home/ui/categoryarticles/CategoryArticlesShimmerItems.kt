/*
 * Shimmer placeholders for a title, a headline and an article row, each typed as LazyItemScope
 * content so they can be handed straight to lazy list item builders.
 */
package fr.telrobex.presentation.home.ui.categoryarticles

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import fr.telrobex.presentation.home.ui.components.ArticleListItemShimmer
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBarShimmer

object CategoryArticlesShimmerItems {
    internal val titleShimmerItem: @Composable (LazyItemScope.() -> Unit) =
        {
            TitleWithYellowBarShimmer()
        }

    internal val headlineShimmerItem: @Composable (LazyItemScope.() -> Unit) =
        {
            CategoryArticleHeadlineShimmer(Modifier)
        }

    /**
     * The Int parameter matches the indexed items(count) content signature; it is ignored, so
     * every placeholder row looks the same.
     */
    internal val articleShimmerItem: @Composable (LazyItemScope.(Int) -> Unit) =
        { _ ->
            ArticleListItemShimmer(Modifier)
        }
}
