/*
 * Builds the animated grey gradient painted on loading placeholders. An infinite transition moves
 * a value from 0 to 1000 and back. Each new value recomposes the caller and moves the end of the
 * gradient along the diagonal.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Grey gradient sliding back and forth, painted on placeholder blocks while content loads.
 */
@Composable
fun shimmerBrush(): Brush {
    // The pale middle stop between two denser ends makes a light band that travels with the
    // gradient.
    val shimmerColors = listOf(
        Color.LightGray.copy(alpha = 0.6f),
        Color.LightGray.copy(alpha = 0.2f),
        Color.LightGray.copy(alpha = 0.6f),
    )
    // Example: 800 ms up to 1000, then 800 ms back down because of Reverse, so one full sweep
    // takes 1.6 s.
    val translateAnimation = rememberInfiniteTransition(label = "shimmer").animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(animation = tween(800), repeatMode = RepeatMode.Reverse),
        label = "shimmer"
    )
    // At a value of 500 the gradient runs from (0,0) to (500,500). Past that end the last colour
    // is extended, so the band appears to slide diagonally.
    return Brush.linearGradient(
        colors = shimmerColors,
        start = Offset.Zero,
        end = Offset(x = translateAnimation.value, y = translateAnimation.value)
    )
}
