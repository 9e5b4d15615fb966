/*
 * Placeholder styling for Compose elements that are still loading, applied as a Modifier.
 */
package fr.telrobex.presentation.utils

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import fr.telrobex.presentation.home.ui.components.shimmerBrush

/**
 * Paints the shimmer gradient in the given shape.
 */
fun Modifier.shimmeringLoader(shape: Shape): Modifier = composed {
    // composed runs this block inside composition for each element the modifier is attached to.
    background(brush = shimmerBrush(), shape = shape)
}
