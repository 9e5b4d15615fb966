package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class ArticlesSliderShimmerItem(
    private val lazyColumn: LazyListScope
) : () -> Unit {

    override fun invoke() {
        // Adds one unkeyed item rendering the shared articlesSliderShimmerItem content.
        lazyColumn.item(content = HomeScreenSuccessItems.articlesSliderShimmerItem)
    }
}
