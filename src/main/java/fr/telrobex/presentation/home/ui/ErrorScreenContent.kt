/*
 * Holds the retry button's label as a RowScope lambda that fits a button content slot, showing the
 * localized try-again text in white with a bundled font.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import fr.telrobex.presentation.R

// Shared composable content of the error screen's retry button.
internal object ErrorScreenContent {
    /**
     * Created once with the object, so every caller shares one lambda instance.
     */
    val tryAgainLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_text_try_again),
            color = Color.White,
            fontFamily = FontFamily(Font(R.font.font_ftv_brown_regular))
        )
    }
}
