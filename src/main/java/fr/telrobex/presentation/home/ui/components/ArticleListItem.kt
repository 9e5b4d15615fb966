/*
 * Renders one article row for a home list in Jetpack Compose, plus a shimmer skeleton of the same
 * shape to show while rows load. ArticleListItem takes all its colours from the
 * ArticleHeadlineType it is given, so one layout serves several colour variants. Taps on the row
 * and taps on the tag chip go to separate callbacks. The thumbnail is loaded through Glide, with
 * the same placeholder drawable used while loading and on failure. ArticleListItemShimmer repeats
 * the 128 by 94 thumbnail, its 24dp start inset and its 10dp corners.
 */
package fr.telrobex.presentation.home.ui.components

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
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.model.ArticleContentType
import fr.telrobex.presentation.home.model.ArticleModel
import fr.telrobex.presentation.radio.ui.telroBexBrown

/**
 * The caller decides for each row whether a divider follows it. When no type is passed, the
 * Default variant's colours are used.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ArticleListItem(
    modifier: Modifier = Modifier,
    articleModel: ArticleModel,
    haveSeparator: Boolean,
    onArticleClicked: () -> Unit,
    onTagClicked: () -> Unit,
    type: ArticleHeadlineType = ArticleHeadlineType.Default,
) {
    Column(
        modifier = modifier.background(colorResource(type.backgroundColor)),
    ) {
        // padding comes before clickable, so the 8dp end strip is outside the tappable area. A tap
        // anywhere else on the thumbnail or the title calls onArticleClicked.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(end = 8.dp)
                .clickable(onClick = {
                    onArticleClicked.invoke()
                }),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier.wrapContentSize().padding(end = 8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The 24dp start padding sits outside clip and size, so only the 128x94 image gets
                // rounded corners. The image box is 24 + 128 + 8 (Box end padding) = 160dp wide.
                GlideImage(
                    model = articleModel.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .clip(shape = RoundedCornerShape(10.dp))
                        .size(width = 128.dp, height = 94.dp),
                    loading = placeholder(R.drawable.placeholder_article),
                    failure = placeholder(R.drawable.placeholder_article),
                )

                // Only audio, video and live content get a pictogram over the thumbnail. Every
                // other content type draws the bare image.
                when (articleModel.contentType) {
                    ArticleContentType.AUDIO,
                    ArticleContentType.VIDEO,
                    ArticleContentType.LIVE,
                    -> {
                        // VIDEO has no branch of its own here, so it falls to else and uses the
                        // play pictogram.
                        val picto = when (articleModel.contentType) {
                            ArticleContentType.AUDIO -> R.drawable.ic_audio_player
                            ArticleContentType.LIVE -> R.drawable.ic_live_player
                            else -> R.drawable.ic_play_vu
                        }

                        // size comes before padding, so the padding is taken out of the 48x32 box.
                        // That leaves a 24x24dp icon, whose left edge lines up with the
                        // thumbnail's 24dp inset and which is raised 8dp from the bottom.
                        Image(
                            painter = painterResource(id = picto),
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .size(width = 48.dp, height = 32.dp)
                                .padding(start = 24.dp, bottom = 8.dp),
                        )
                    }

                    else -> { }
                }
            }

            Column() {
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(end = 16.dp, bottom = 8.dp),
                    text = articleModel.title,
                    color = colorResource(type.textColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = telroBexBrown,
                )

                // The chip appears only when both articleTag and its label are non-null. The chip
                // is a clickable inside the row's clickable, and Compose gives the tap to the
                // innermost one. So tapping the chip calls onTagClicked, not onArticleClicked.
                // RoundedCornerShape(50) means 50 percent, which gives a pill shape. Because
                // padding comes after clickable, the whole padded chip responds to taps.
                articleModel.articleTag?.label?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .border(
                                width = 1.dp,
                                color = colorResource(type.tagBorderColor),
                                shape = RoundedCornerShape(50),
                            )
                            .clickable(onClick = {
                                onTagClicked.invoke()
                            })
                            .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                        color = colorResource(type.tagBorderColor),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.france_tv_brown_regular)),
                    )
                }
            }
        }

        // Padding comes before height and background, so the drawn line is 1dp tall and inset 24dp
        // on each side. With 12dp above and below, the divider takes 25dp of vertical space.
        if(haveSeparator){
            Spacer(
                modifier = Modifier
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = colorResource(type.separatorColor)),
            )
        }
    }
}

/**
 * The shimmer uses 16dp end padding on the row, where the real item uses 8dp.
 */
@Composable
fun ArticleListItemShimmer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = 16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The shimmer block stands in for the thumbnail, at the same size, start inset and corner
        // radius.
        Spacer(
            modifier = Modifier
                .padding(start = 24.dp)
                .size(width = 128.dp, height = 94.dp)
                .background(shimmerBrush(), shape = RoundedCornerShape(10.dp))
        )

        Column() {
            // The 50dp block stands in for the title text. Its 8dp start padding matches the end
            // padding of the thumbnail box in the real item.
            Spacer(
                modifier = Modifier
                    .padding(start = 8.dp, end = 24.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(shimmerBrush())
            )
            // An 80x28 pill, held to the start edge, stands in for the tag chip.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(80.dp)
                    .height(28.dp)
                    .align(Alignment.Start)
                    .background(shimmerBrush(), shape = RoundedCornerShape(50))
            )
        }
    }
}
