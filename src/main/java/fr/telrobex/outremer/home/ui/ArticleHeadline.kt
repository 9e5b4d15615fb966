/*
 * Renders one article row for a home list: a cropped remote thumbnail with an optional media
 * badge, the title, an optional clickable tag pill and an optional divider. ArticleHeadline reads
 * everything from an ArticleModel and reports taps through two callbacks, one for the row and one
 * for the tag. ArticleHeadlineShimmer paints shimmerBrush blocks laid out with the same thumbnail
 * size and text layout, for use before content is available. Both functions build several inner
 * modifiers on top of the caller's modifier, so whatever is passed in is applied to each of those
 * children too.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.model.ArticleContentType
import fr.telrobex.outremer.home.model.ArticleModel
import fr.telrobex.outremer.radio.ui.telroBexBrown

@Composable
fun ArticleHeadline(
    modifier: Modifier = Modifier,
    articleModel: ArticleModel,
    haveSeparator: Boolean,
    onArticleClicked: () -> Unit,
    onTagClicked: () -> Unit,
) {

    Column {
        // The row-wide clickable covers the thumbnail and title. The tag's own clickable is nested
        // inside and takes its taps first, so tapping the tag fires onTagClicked rather than
        // onArticleClicked.
        Row(
            modifier = modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(end = 8.dp)
                .clickable { onArticleClicked() }
        ) {
            Box(modifier = modifier
                .wrapContentSize()
                .padding(end = 8.dp)) {
                // Padding comes before clip and size, so the 10dp rounding applies to the 128 by
                // 94 dp image only. The image sits 24dp in from the start, and with the Box's 8dp
                // end padding it takes 160dp of row width. The same placeholder shows both while
                // loading and when the load fails.
                GlideImage(
                    model = articleModel.imageUrl,
                    contentDescription = null,

                    modifier = modifier
                        .padding(start = 24.dp)
                        .clip(shape = RoundedCornerShape(10.dp))
                        .size(width = 128.dp, height = 94.dp),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.placeholder_article),
                    failure = placeholder(R.drawable.placeholder_article)
                )
                // Only these three types get a badge, so the else branch below is reached only for
                // VIDEO.
                if (articleModel.contentType == ArticleContentType.AUDIO || articleModel.contentType == ArticleContentType.LIVE || articleModel.contentType == ArticleContentType.VIDEO) {
                    // Padding is applied after size, so the icon is drawn in 24 by 24 dp (48 minus
                    // 24, 32 minus 8). The 24dp start matches the thumbnail's start padding, which
                    // places the icon at the image's bottom-left corner, 8dp above its bottom
                    // edge.
                    Image(
                        painter = painterResource(
                            when (articleModel.contentType) {
                                ArticleContentType.AUDIO -> R.drawable.ic_audio_player
                                ArticleContentType.LIVE -> R.drawable.ic_live_player
                                else -> R.drawable.ic_play_vu
                            }
                        ),
                        contentDescription = null,
                        modifier = modifier
                            .align(Alignment.BottomStart)
                            .size(width = 48.dp, height = 32.dp)
                            .padding(start = 24.dp, bottom = 8.dp),

                        )
                }
            }
            Column{
                Text(
                    text = articleModel.title,
                    modifier = modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(end = 16.dp, bottom = 8.dp),
                    color = colorResource(R.color.black_1E1E1E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = telroBexBrown,
                )
                // The tag is drawn only when both articleTag and its label are non-null. The
                // border and click area come before the padding, so both enclose the 10 by 6 dp
                // inset. RoundedCornerShape(50) means 50 percent corners, which gives a pill
                // shape.
                articleModel.articleTag?.label?.let { tag ->
                    Text(
                        text = tag,
                        modifier = modifier
                            .border(
                                width = 1.dp,
                                color = colorResource(R.color.blue_007A97),
                                shape = RoundedCornerShape(50)
                            )
                            .clickable { onTagClicked() }
                            .padding(start = 10.dp, end = 10.dp, top = 6.dp, bottom = 6.dp),
                        color = colorResource(R.color.blue_007A97),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.france_tv_brown_regular)),
                    )
                }

            }
        }
        // The background is applied after the padding, so the 1dp gray line is inset 24dp on each
        // side, with 16dp of space above it and 8dp below.
        if (haveSeparator) {
            Spacer(
                modifier = modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(R.color.gray_C8CACE))
            )
        }
    }

}

@Composable
fun ArticleHeadlineShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = 16.dp)
    ) {
        // This block uses the thumbnail's 24dp start inset, its 128 by 94 dp size and its 10dp
        // corners, so the placeholder lines up with the loaded image.
        Spacer(
            modifier = modifier
                .padding(start = 24.dp)
                .size(width = 128.dp, height = 94.dp)
                .background(brush = shimmerBrush(), shape = RoundedCornerShape(10.dp))
        )
        Column{
            // This block stands in for the title and fills the remaining width, minus 8dp at the
            // start and 24dp at the end.
            Spacer(
                modifier = modifier
                    .padding(start = 8.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(brush = shimmerBrush()),
            )
            // This 80 by 28 dp pill, aligned to the column's start, stands in for the tag.
            Spacer(
                modifier = modifier
                    .padding(horizontal = 8.dp)
                    .width(80.dp)
                    .height(28.dp)
                    .align(Alignment.Start)
                    .background(brush = shimmerBrush(), shape = RoundedCornerShape(50)),
            )
        }

    }
}
