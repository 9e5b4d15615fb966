/*
 * Supplies one shared composable that shows the "see more" string centered, with 24dp horizontal
 * and 8dp vertical padding, 16sp text and a fixed font family. It is a RowScope lambda so it can
 * be passed in as row content.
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
 * Because the lambda is a val of an object, it is created once and every caller receives that same
 * instance.
 */
internal object ArticleHeadlineEventBlocListSingletons {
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
