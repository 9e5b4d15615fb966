/*
 * Renders a column of article headline items on the palette's section background, optionally
 * headed by a title bar. For the DarkBlue type it ends with a full-width outlined button. Each
 * palette color is a raw value wrapped in Color(...) before use. Item clicks go to the caller's
 * callbacks along with the article.
 */
package fr.telrobex.presentation.home.ui.components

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.home.model.ArticleBlocColorPalette
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar

/**
 * onArticleClicked receives the article and its zero-based position in articles. onSeeMoreClicked
 * defaults to a no-op and is reachable only through the DarkBlue button.
 */
@Composable
fun ArticleHeadlineList(
    modifier: Modifier = Modifier,
    title: String? = null,
    articles: List<ArticleModel>,
    type: ArticleHeadlineType = ArticleHeadlineType.Default,
    colorPalette: ArticleBlocColorPalette,
    onArticleClicked: (ArticleModel, Int) -> Unit,
    onTagClicked: (ArticleModel) -> Unit,
    onSeeMoreClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .background(Color(colorPalette.sectionBackgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title bar gets the section background too, so it blends with the column.
        if (title != null) {
            TitleWithYellowBar(
                titleValue = title,
                type = type,
                titleColor = colorPalette.headlineTitleColor,
                backgroundColor = colorPalette.sectionBackgroundColor,
            )
        } else {
            // With no title, a 16 dp gap still separates the first item from the top edge.
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Each item's lambdas capture their own article and index, so a tap on the third article
        // reports index 2. An empty list draws no items, but the title and button still appear.
        articles.forEachIndexed { index, article ->
            ArticleListEventBlocItem(
                backgroundColor = colorPalette.sectionBackgroundColor,
                tagForegroundColor = colorPalette.tagForegroundColor,
                articleTitleColor = colorPalette.articleTitleColor,
                articleModel = article,
                onArticleClicked = { onArticleClicked(article, index) },
                onTagClicked = { onTagClicked(article) },
            )
        }

        // Only the dark blue variant ends with a "see more" button
        if (type is ArticleHeadlineType.DarkBlue) {
            Spacer(modifier = Modifier.height(24.dp))
            // RoundedCornerShape(50) is a percentage of the height, which gives the button fully
            // rounded, pill-shaped ends.
            OutlinedButton(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                onClick = onSeeMoreClicked,
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color(colorPalette.buttonBackgroundColor),
                    contentColor = Color(colorPalette.buttonForegroundColor),
                ),
                content = {
                    Text(text = "Tous les produits Studio Exemple sélectionnés")
                },
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
