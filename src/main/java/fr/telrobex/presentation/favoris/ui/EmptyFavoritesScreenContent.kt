package fr.telrobex.presentation.favoris.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

/**
 * Holds the shared button content of [EmptyFavoritesScreen] so it isn't re-allocated on recomposition.
 */
object EmptyFavoritesScreenContent {
    // Label of the button leading to the video universe
    internal var goToVideoUniverseLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.favoris_go_to_video_universe),
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = FontFamily(Font(R.font.france_tv_brown_regular))
        )
    }
}
