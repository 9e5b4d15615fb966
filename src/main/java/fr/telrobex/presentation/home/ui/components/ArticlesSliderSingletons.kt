/*
 * Provides shared composable lambdas for top and bottom slider slots that take an index and an
 * interaction source but draw nothing.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable

internal object ArticlesSliderSingletons {
    val emptyTopContent: @Composable (Int, MutableInteractionSource) -> Unit = {
            _, _ ->
    }
    val emptyBottomContent: @Composable (Int, MutableInteractionSource) -> Unit = {
            _, _ ->
    }
}
