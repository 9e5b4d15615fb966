/*
 * Renders one article entry of an event list in Compose. It shows a clickable row with a cropped
 * thumbnail, an optional media badge, the title and an optional tag chip, followed by a thin
 * divider. Colors arrive as ARGB Ints and are wrapped in Color where they are used. Taps are split
 * between two callbacks: the row reports onArticleClicked, and the tag chip reports onTagClicked
 * through its own clickable.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleContentType
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.radio.ui.telroBexBrown

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArticleListEventBlocItem(
    modifier: Modifier = Modifier,
    backgroundColor: Int,
    tagForegroundColor: Int,
    articleTitleColor: Int,
    articleModel: ArticleModel,
    onArticleClicked: () -> Unit,
    onTagClicked: () -> Unit
) {
    // The caller's modifier is applied before background, so any size or padding it carries also
    // frames the filled area.
    Column(
        modifier = modifier
            .background(Color(backgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Padding comes before clickable, so the 8dp end inset is excluded from the tappable area.
        Row(modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = 8.dp)
            .clickable {
                // The tag chip sits inside this row. Its own clickable is the innermost handler,
                // so a tap on the chip fires onTagClicked, not this callback.
                onArticleClicked()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Image
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(end = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Glide loads imageUrl and shows the same placeholder drawable while loading and
                // on failure. Padding precedes clip and size, so the 128x94dp image is inset 24dp
                // from the start, making the box about 160dp wide with its 8dp end padding.
                GlideImage(
                    model = articleModel.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .size(128.dp, 94.dp),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.placeholder_article),
                    failure = placeholder(R.drawable.placeholder_article)
                )

                // Only these three content types get an overlay badge; every other type shows the
                // bare thumbnail.
                if (articleModel.contentType == ArticleContentType.AUDIO
                    || articleModel.contentType == ArticleContentType.VIDEO
                    || articleModel.contentType == ArticleContentType.LIVE
                ) {
                    // The Box stacks this icon over the thumbnail at BottomStart. Because padding
                    // follows size, the 48x32dp slot minus 24dp start and 8dp bottom leaves a
                    // 24x24dp icon, lined up with the thumbnail's 24dp inset.
                    Image(
                        painter = painterResource(
                            when (articleModel.contentType) {
                                // VIDEO has no branch of its own, so it falls to else and uses
                                // ic_play_vu.
                                ArticleContentType.AUDIO -> R.drawable.ic_audio_player
                                ArticleContentType.LIVE -> R.drawable.ic_live_player
                                else -> R.drawable.ic_play_vu
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .size(48.dp, 32.dp)
                            .padding(start = 24.dp, bottom = 8.dp)
                    )
                }
            }

            // Stacks the title above the tag chip, to the right of the thumbnail.
            Column {
                // This uses the imported telroBexBrown family. The tag below declares a local one
                // with the same name.
                Text(
                    text = articleModel.title,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(end = 16.dp, bottom = 8.dp),
                    color = Color(articleTitleColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = telroBexBrown,
                )

                // The chip appears only when both articleTag and its label are non-null. The local
                // val shadows the imported telroBexBrown inside this lambda only.
                articleModel.articleTag?.label?.let { tag ->
                    val telroBexBrown = FontFamily(Font(R.font.france_tv_brown_regular))
                    // Border and clickable come before padding, so the outline and the tap area
                    // both cover the padded chip. RoundedCornerShape(50) means 50 percent corners,
                    // giving a pill shape.
                    Text(
                        text = tag,
                        modifier = Modifier
                            .border(
                                1.dp,
                                Color(tagForegroundColor),
                                RoundedCornerShape(50)
                            )
                            .clickable { onTagClicked() }
                            .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                        color = Color(tagForegroundColor),
                        fontSize = 12.sp,
                        fontFamily = telroBexBrown
                    )
                }
            }
        }

        // Padding precedes height and background, so only a 1dp line is filled. That line is inset
        // 24dp on each side, with 12dp above and below, for a total height of 25dp.
        Spacer(
            modifier = Modifier
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(backgroundColor))
        )
    }
}
