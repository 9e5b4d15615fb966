package fr.telrobex.player.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the player's Compose screens. "Reverse" colours are for light surfaces.
 */
object PlayerColors {

    object Background {
        @JvmField val primary = Color(0xFF000000)
        @JvmField val primaryReverse = Color(0xFFFFFFFF)
        @JvmField val tertiary = Color(0xFF1E1E1E)
        @JvmField val quintanary = Color(0xCC000000)
    }

    object Foreground {
        @JvmField val primary = Color(0xFFFFFFFF)
        @JvmField val Primary = primary
        @JvmField val Secondary = Color(0xFFBDBDBD)
        @JvmField val primaryReverse = Color(0xFF000000)
    }
}
