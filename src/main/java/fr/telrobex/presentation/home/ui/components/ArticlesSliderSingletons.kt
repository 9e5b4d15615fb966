package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable

internal object ArticlesSliderSingletons {
    /**
     * No-op item content that ignores both the index and the interaction source.
     */
    val lambda1: @Composable (Int, MutableInteractionSource) -> Unit = {
            _, _ ->
    }
    val lambda2: @Composable (Int, MutableInteractionSource) -> Unit = {
            _, _ ->
    }
}
