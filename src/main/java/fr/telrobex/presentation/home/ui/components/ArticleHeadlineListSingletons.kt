/*
 * Holds one shared RowScope composable that renders the "see more" string as centered 16sp text in
 * a fixed font family, padded 24dp horizontally and 8dp vertically, so that it can be handed to a
 * row as its content.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

/**
 * As a val on an object, the label lambda is built a single time, and each use gets the identical
 * instance.
 */
internal object ArticleHeadlineListSingletons {
//    See more
    @Suppress("MemberVisibilityCanBePrivate")
    val seeMoreLabel: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.article_jo_see_more_title),
            modifier = Modifier.padding(
                horizontal = 24.dp,
                vertical = 8.dp,
            ),
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(R.font.france_tv_brown_regular)),
            textAlign = TextAlign.Center,
        )
    }
}
