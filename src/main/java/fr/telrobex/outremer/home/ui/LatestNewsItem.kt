/*
 * Renders one latest-news entry as a centred column: a cropped Glide image, a bold title and, when
 * a tag label exists, an outlined tag chip. Clicks on the column and on the chip are passed to the
 * caller through callbacks that receive the article's id, and the composable keeps no state of its
 * own. A matching shimmer composable draws blocks with the same sizes and corner shapes as the
 * image, title and chip.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.radio.ui.telroBexBrown

/**
 * Spacing comes from the caller: paddingTop goes above the image, marginTop between the image and
 * the title, and paddingBottom under the chip. When no chip is shown, paddingBottom is never
 * applied.
 */
@Composable
fun LatestNewsItem(
    modifier: Modifier,
    article: ArticleModel,
    marginTop: Dp,
    paddingTop: Dp,
    paddingBottom: Dp,
    onArticleClicked: (Long) -> Unit,
    onTagClicked: (Long) -> Unit
) {
    Column(modifier = modifier
            .fillMaxWidth()
            .padding(top = paddingTop)
            .clickable {
                // An article with a null id still takes the tap, but no callback fires.
                article.id?.let { onArticleClicked(it) }
            },
        horizontalAlignment = Alignment.CenterHorizontally){

        // Loading and failure use the same placeholder drawable, and a null contentDescription
        // leaves the image out of accessibility. Padding comes before clip, so the 10 dp rounded
        // corners fall on the area inside the 24 dp side insets.
        GlideImage(
            model = article.imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = modifier.height(245.dp).fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp)
                .clip(RoundedCornerShape(10.dp)),
            loading = placeholder(drawableId = R.drawable.placeholder_pager_article),
            failure = placeholder(drawableId = R.drawable.placeholder_pager_article)
        )

        Text(modifier = modifier
            .wrapContentHeight().padding(start = 24.dp, top = marginTop, end = 24.dp, bottom = 4.dp)
            .align(Alignment.Start),
            color = colorResource(R.color.black_232323),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            text = article.title,
            fontFamily = telroBexBrown)

        // This null check is what keeps the non-null assertion on the label below from throwing.
        if (article.articleTag?.label != null) {
            // Modifier order shapes the chip: the outer padding sits outside the border, the
            // border and click area share the same bounds, and the last 6 dp padding insets the
            // text inside the outline. RoundedCornerShape(50) means 50 percent corners, which
            // gives fully round ends.
            Text(modifier = modifier
                .padding(top = 8.dp, bottom = paddingBottom).padding(start = 24.dp, end = 24.dp)
                .border(
                    1.dp,
                    colorResource(R.color.blue_007A97),
                    RoundedCornerShape(50)
                ).clickable {
                    // The tag callback receives the article's id, not an id taken from the tag.
                    article.id?.let { onTagClicked(it) }
                }
                .padding(6.dp)
                .align(Alignment.Start),
                color = colorResource(R.color.blue_007A97),
                fontSize = 12.sp,
                text = article.articleTag?.label!!,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_regular)))
        }
    }
}

@Composable
fun LatestNewsItemShimmer(modifier: Modifier, ) {
    // The string is resolved here because stringResource is composable and the semantics block is
    // not.
    val contentDescription = stringResource(R.string.content_description_shimmer)
    // Screen readers hear one description for the whole placeholder, and each block turns its
    // focus off. A fixed 35 dp top padding takes the place of the caller's paddingTop.
    Column(modifier = modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(top = 35.dp)
        .semantics { this.contentDescription = contentDescription },
        horizontalAlignment = Alignment.CenterHorizontally){

        // This block is 245 dp tall with 24 dp side insets, the same as the article image.
        Spacer(modifier = modifier
            .padding(start = 24.dp, end = 24.dp)
            .height(245.dp)
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(10.dp))
            .background(
                shimmerBrush(),
                shape = RoundedCornerShape(10.dp)
            )
            .focusable(enabled = false))

        Spacer(modifier = modifier
            .padding(start = 24.dp, top = 56.dp, end = 24.dp, bottom = 4.dp)
            .fillMaxWidth()
            .height(50.dp)
            .align(Alignment.Start)
            .background(
                shimmerBrush()
            )
            .focusable(enabled = false))

        // This 100 by 30 dp pill takes the place of the tag chip.
        Spacer(modifier = modifier
            .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 4.dp)
            .width(100.dp)
            .height(30.dp)
            .align(Alignment.Start)
            .background(
                shimmerBrush(),
                shape = RoundedCornerShape(50)
            )
            .focusable(enabled = false))

    }
}
