package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class LoadingScreenItem(
    private val lazyColumn: LazyListScope
) : () -> Unit {

    override fun invoke() {
        // Adds one unkeyed item rendering the shared loadingScreenItem content.
        lazyColumn.item(content = HomeScreenSuccessItems.loadingScreenItem)
    }
}
