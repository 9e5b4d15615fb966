package fr.telrobex.player.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The player's Material theme: its typography and shapes.
 */
@Composable
fun PlayerTheme(content: @Composable () -> Unit) {
    MaterialTheme(typography = playerTypography, shapes = playerShapes, content = content)
}
