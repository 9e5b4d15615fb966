/*
 * Renders the headline card for a category's articles and a shimmer skeleton of roughly the same
 * shape for the loading state. CategoryArticleHeadline stacks the article image, a bold title and
 * an optional outlined tag chip in one column. Taps on the column or on the chip pass the article
 * id to the matching callback, and nothing is sent when the id is null.
 * CategoryArticleHeadlineShimmer draws shimmerBrush blocks where the image, title and chip would
 * sit, and gives the whole column one content description. The two composables share no state; the
 * caller picks which one to show.
 */
package fr.telrobex.presentation.home.ui.categoryarticles

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.home.ui.components.shimmerBrush
import fr.telrobex.presentation.radio.ui.telroBexBrown

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CategoryArticleHeadline(
    modifier: Modifier,
    article: ArticleModel,
    onArticleClicked: (articleId: Long) -> Unit,
    onTagClicked: (articleId: Long) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // A tap on an article without an id does nothing, so onArticleClicked only ever
                // receives a non-null Long.
                article.id?.let { articleId ->
                    onArticleClicked(articleId)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same drawable is shown while loading and on failure. Padding comes before clip, so
        // the 10dp rounded corners fall on the inset image rather than on the full-width box.
        GlideImage(
            model = article.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .height(245.dp)
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder_pager_article),
            failure = placeholder(R.drawable.placeholder_pager_article),
        )
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .padding(start = 24.dp, top = 4.dp, end = 24.dp, bottom = 4.dp)
                .align(Alignment.Start),
            text = article.title,
            color = colorResource(R.color.black_232323),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = telroBexBrown
        )
        // The chip is drawn only when both articleTag and its label are non-null. In the modifier
        // chain, the first padding is the outer margin, then the pill border and the clickable
        // area. The final 6dp padding keeps the text off the outline. RoundedCornerShape(50) means
        // 50 percent, which gives fully rounded ends.
        article.articleTag?.label?.let { tagLabel ->
            Text(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp)
                    .border(1.dp, colorResource(R.color.blue_007A97), RoundedCornerShape(50))
                    .clickable {
                        // The chip reports the article id, not anything from the tag. Because the
                        // chip's clickable is nested inside the column's clickable, a tap on the
                        // chip is handled here rather than by onArticleClicked.
                        article.id?.let { articleId -> onTagClicked(articleId) }
                    }
                    .padding(6.dp).align(Alignment.Start),
                text = tagLabel,
                color = colorResource(R.color.blue_007A97),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_regular))
            )
        }
    }
}

@Composable
fun CategoryArticleHeadlineShimmer(modifier: Modifier = Modifier) {
    // The string is read here because stringResource is composable and the semantics lambda below
    // is not.
    val contentDescription = stringResource(R.string.content_description_shimmer)
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(top = 35.dp)
            .semantics {
                this.contentDescription = contentDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Stands in for the headline image, with the same 245dp height and the same
        // padding-then-clip order, so the loaded card lines up with the skeleton.
        Spacer(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp)
                .height(245.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(shimmerBrush(), RoundedCornerShape(10.dp))
                .focusable(false)
        )
        // A 50dp bar in the place of the title text.
        Spacer(
            modifier = Modifier
                .padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 4.dp)
                .fillMaxWidth()
                .height(50.dp)
                .align(Alignment.Start)
                .background(shimmerBrush())
                .focusable(false)
        )
        // A 100 by 30dp pill in the shape of the tag chip, using the same 50 percent corner shape.
        Spacer(
            modifier = Modifier
                .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 4.dp)
                .width(100.dp)
                .height(30.dp)
                .align(Alignment.Start)
                .background(shimmerBrush(), RoundedCornerShape(50))
                .focusable(false)
        )
    }
}
