/*
 * Draws one live-programme card from a DirectViewElement, and draws nothing when that element is
 * null. A ConstraintLayout places the pieces. The image sits at the top start. To its right, the
 * live badge, start time, title, category and progress slider form a column, each one linked to
 * the bottom of the one before. The full-width play row links below the slider and to the parent's
 * bottom, so it sets the card's height. The only callback is onPlayStopButtonClicked, fired from
 * that row, and sliderIconLambda supplies the slider's thumb.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.tv.epg.viewelement.model.DirectViewElement
import java.util.Locale

/**
 * Padding sits inside the fixed 12 by 12 dp box, leaving the drawable 2 dp wide and 4 dp tall.
 * The slider state is ignored.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val sliderIconLambda: @Composable (SliderState) -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.rectangle_slider_white
        ),
        contentDescription = null,
        modifier = Modifier
            .size(
                12.dp,
                12.dp,
            )
            .padding(top = 8.dp, start = 10.dp),
        tint = Color.White
    )
}

@OptIn(ExperimentalGlideComposeApi::class, ExperimentalMaterial3Api::class)
@Composable
fun DirectItem(
    directViewElement: DirectViewElement?,
    onPlayStopButtonClicked: () -> Unit
) {
    // A null element emits no UI at all, so a caller can pass a state's value straight in without
    // checking it first.
    if (directViewElement != null) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Gray.copy(alpha = 0.1f))
                .padding(horizontal = 16.dp, vertical = 16.dp)
        ) {
            // There are seven references, one for each child below. Each constrainAs needs its own
            // reference, and the links between them build the vertical column.
            val (
                programImage,
                liveIndicator,
                liveSinceText,
                liveTitle,
                liveCategory,
                liveProgress,
                playButton
            ) = createRefs()

            // The same 16:9 drawable is passed to Glide only as the loading placeholder.
            val placeholder = placeholder(R.drawable.placeholder_video_16_9)
            // The image box is fixed at 125 by 70 dp. Every entry in the text column links its
            // start to this box's end.
            GlideImage(
                modifier = Modifier
                    .size(width = 125.dp, height = 70.dp)
                    .constrainAs(programImage) {
                        start.linkTo(parent.start)
                        // The 48 dp top margin lowers the image. Because the live badge links its
                        // top to the image's top, the whole right-hand column starts at that same
                        // offset.
                        top.linkTo(parent.top, margin = 48.dp)
                    }
                    .shadow(
                        shape = RoundedCornerShape(8.dp),
                        elevation = 18.dp,
                        ambientColor = colorResource(R.color.gray_5F7081),
                        spotColor = colorResource(R.color.gray_E6E8ED)
                    )
                    .background(Color.Black),
                model = directViewElement.image.orEmpty(),
                loading = placeholder,
                contentDescription = null,
            )

            Row(
                modifier = Modifier
                    .constrainAs(liveIndicator) {
                        start.linkTo(programImage.end, margin = 16.dp)
                        // Matching the badge top to the image top is what keeps the text column
                        // level with the image.
                        top.linkTo(programImage.top)
                    }
                    .background(
                        color = colorResource(R.color.red_E61E00),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // Tint Unspecified keeps the drawable's own colours. The icon is centred
                // vertically even though the row's default alignment is Top.
                Icon(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .padding(end = 5.dp),
                    painter = painterResource(id = R.drawable.ic_circle_white),
                    contentDescription = null,
                    tint = Color.Unspecified
                )

                Text(
                    text = stringResource(id = R.string.direct_tv_live),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
                )
            }

            // With no starting hour, the line is an empty string. Otherwise the hour is formatted
            // into the tv_start_time resource through the composition's Context.
            val since = directViewElement.startingHour?.let {
                LocalContext.current.getString(R.string.tv_start_time, it)
            }.orEmpty()
            Text(
                modifier = Modifier
                    .constrainAs(liveSinceText) {
                        start.linkTo(programImage.end, margin = 16.dp)
                        top.linkTo(liveIndicator.bottom, margin = 6.dp)
                    }
                    .padding(end = 25.dp),
                text = since,
                color = Color.Black,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_regular)),
            )

            // Here padding comes before constrainAs, unlike in the other texts. The title is the
            // only text stretched with fillToConstraints between the image end and the parent end,
            // so it wraps within that width, up to three lines.
            Text(
                modifier = Modifier
                    .padding(end = 25.dp)
                    .constrainAs(liveTitle) {
                        start.linkTo(programImage.end, margin = 16.dp)
                        top.linkTo(liveSinceText.bottom, margin = 8.dp)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                text = directViewElement.title.orEmpty(),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.font_ftv_brown_bold)),
                lineHeight = 20.sp,
                maxLines = 3
            )

            Text(
                modifier = Modifier
                    .constrainAs(liveCategory) {
                        start.linkTo(programImage.end, margin = 16.dp)
                        top.linkTo(liveTitle.bottom, margin = 4.dp)
                    }
                    .padding(end = 25.dp),
                text = directViewElement.category?.replaceFirstChar {
                    // Only the first character changes, and Locale.ROOT keeps the result the same
                    // on every device locale. For example, "série" becomes "Série". An already
                    // capitalised or empty category stays as it is, and a null category becomes
                    // empty through orEmpty.
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                }.orEmpty(),
                color = Color.Black,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.sf_pro_display))
            )

            // Used as a read-only progress bar: value changes are ignored
            Slider(
                modifier = Modifier
                    .constrainAs(liveProgress) {
                        // The slider starts 10 dp after the image, not 16 dp like the texts, and
                        // ends 25 dp before the parent end. A null progress shows 0, and a
                        // progress of 40f fills 40 percent of the 0 to 100 track.
                        start.linkTo(programImage.end, margin = 10.dp)
                        top.linkTo(liveCategory.bottom, margin = 10.dp)
                        end.linkTo(parent.end, margin = 25.dp)
                        width = Dimension.fillToConstraints
                    }
                    .height(5.dp),
                value = directViewElement.progress ?: 0f,
                onValueChange = { },
                enabled = true,
                valueRange = 0f..100f,
                colors = SliderDefaults.colors(
                    activeTrackColor = colorResource(R.color.red_E61E00),
                    inactiveTrackColor = colorResource(R.color.blue_00495B)
                ),
                thumb = sliderIconLambda
            )

            // The clickable sits before fillMaxWidth and the background in the chain, so the whole
            // 48 dp full-width pill reacts to taps and calls onPlayStopButtonClicked.
            Row(
                modifier = Modifier
                    .constrainAs(playButton) {
                        top.linkTo(liveProgress.bottom, margin = 32.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // This row is linked to the slider above and to the parent bottom, each
                        // with a 32 dp margin, and to both side edges. It is the lowest child, so
                        // it decides how tall the card is.
                        bottom.linkTo(parent.bottom, margin = 32.dp)
                    }
                    .height(48.dp)
                    .clickable(onClick = onPlayStopButtonClicked)
                    .fillMaxWidth()
                    .background(color = colorResource(R.color.red_D0021B), shape = RoundedCornerShape(100.dp))
                    .padding(horizontal = 25.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The Center arrangement centres the icon and label together as one group, with 13
                // dp between them.
                Icon(
                    modifier = Modifier.padding(end = 13.dp),
                    painter = painterResource(id = R.drawable.ic_play_white),
                    contentDescription = null,
                    tint = Color.Unspecified
                )

                Text(
                    text = stringResource(id = R.string.listen_tv),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.france_tv_brown_regular))
                )
            }
        }
    }
}
