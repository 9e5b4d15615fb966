/*
 * Draws a column of article rows on a background taken from the headline type, with an optional
 * title above and, for the dark blue type only, a "see more" button below. The same type is passed
 * to the title and to each row, so their colors match the column. Each row's click handlers are
 * wrapped so the caller gets the article itself, plus its position for article clicks.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar

@Composable
fun ArticleHeadlineList(
    modifier: Modifier = Modifier,
    @StringRes title: Int? = null,
    articles: List<ArticleModel>,
    type: ArticleHeadlineType = ArticleHeadlineType.Default,
    onArticleClicked: (ArticleModel, Int) -> Unit,
    onTagClicked: (ArticleModel) -> Unit,
    onSeeMoreClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier.background(color = colorResource(id = type.backgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When no title is given, a 16 dp spacer takes the header's place so the first row is not
        // flush with the top edge.
        title?.let {
            TitleWithYellowBar(titleValue = stringResource(id = title), type = type)
        } ?: Spacer(modifier = Modifier.height(16.dp))
        // The index given to onArticleClicked is the article's position in the list. haveSeparator
        // is false only for the last row: with 3 articles, rows 0 and 1 get one and row 2 does
        // not. An empty list draws no rows.
        articles.forEachIndexed { index, article ->
            ArticleListItem(
                articleModel = article,
                onArticleClicked = { onArticleClicked(article, index) },
                onTagClicked = { onTagClicked(article) },
                type = type,
                haveSeparator = articles.size - 1 > index
            )
        }

        // "See more" button, only shown on the dark blue variant
        if (type is ArticleHeadlineType.DarkBlue) {
            Spacer(modifier = Modifier.height(24.dp))
            // RoundedCornerShape(50) rounds the corners by 50 percent, which gives a pill shape.
            // The label color reuses the type's background color on the yellow fill.
            OutlinedButton(
                onClick = onSeeMoreClicked,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = colorResource(id = R.color.yellow_D7BD6F),
                    contentColor = colorResource(id = type.backgroundColor)
                ),
                content = ArticleHeadlineListSingletons.seeMoreLabel
            )
            // Keeps 16 dp of the column background below the button.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
