package fr.telrobex.player.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import fr.telrobex.player.ui.R

/**
 * The player's type scale, in its own fonts.
 */
val playerTypography = Typography(
    defaultFontFamily = FontFamily(
        Font(R.font.font_ftv_brown_regular),
        Font(R.font.font_ftv_brown_bold, FontWeight.Bold)
    )
)
