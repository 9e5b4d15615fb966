package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.lazy.LazyListScope

internal class Lambda10Item(
    private val lazyColumn: LazyListScope
) : () -> Unit {

    override fun invoke() {
        // Adds one unkeyed item rendering the shared lambda_10 content.
        lazyColumn.item(content = ComposableSingletonsHomeScreenSuccess.lambda_10)
    }
}
