package fr.telrobex.player.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the player's Compose screens. "Reverse" colours are for light surfaces.
 */
object PlayerColors {

    object Background {
        val primary = Color(0xFF000000)
        val primaryReverse = Color(0xFFFFFFFF)
        val tertiary = Color(0xFF1E1E1E)
        val quartenary = Color(0xFF5C5C5C)
        val quintanary = Color(0xCC000000)
    }

    object Foreground {
        val primary = Color(0xFFFFFFFF)
        @get:JvmName("getPrimaryTitle") val Primary = primary
        @get:JvmName("getSecondaryTitle") val Secondary = Color(0xFFBDBDBD)
        val primaryReverse = Color(0xFF000000)
    }
}
