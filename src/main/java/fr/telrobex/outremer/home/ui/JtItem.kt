/*
 * Draws one row of a video list: a portrait thumbnail on the left, and on the right an optional
 * label above a pill-shaped play button. Tapping the row or the button runs the same callback.
 * JtItemShimmer lays out placeholder blocks in the same thumbnail and column sizes as JtItem, so
 * the list keeps its layout while data is loading. Image loading is left to Glide, with one
 * placeholder drawable for both the loading and failure states.
 */
package fr.telrobex.outremer.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.outremer.R
import fr.telrobex.outremer.model.video.VideoItemModel

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun JtItem(
    modifier: Modifier,
    jtItemModel: VideoItemModel,
    onSeeJtClick: () -> Unit
) {
    // Takes the w400 URL of the first program image whose type is "vignette_3x4". The result is
    // null if the list is absent, no entry matches, or urls or w400 is null, and GlideImage then
    // receives a null model.
    val image =
        jtItemModel.programImages?.find { it.type == "vignette_3x4" }?.urls?.w400
    // The click handler sits on the whole row and runs the same callback as the button, so a tap
    // anywhere on the row works the same as pressing the button.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = 16.dp)
            .clickable(onClick = onSeeJtClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = modifier
                .wrapContentSize()
                .padding(end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The 24dp start padding comes before clip, so it stays outside the rounded corners.
            // Crop scales the image to fill the fixed 132x180dp frame and cuts off the overflow
            // instead of letterboxing it.
            GlideImage(
                model = image,
                contentDescription = null,
                modifier = modifier
                    .padding(start = 24.dp)
                    .clip(shape = RoundedCornerShape(10.dp))
                    .size(132.dp, 180.dp),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.placeholder_video),
                failure = placeholder(R.drawable.placeholder_video)
            )
        }

        // The column is 180dp tall, the same as the thumbnail, so the label and button sit centred
        // against the image.
        Column(
            modifier = modifier.height(180.dp).wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no label, the button is the only child and is centred on its own in the 180dp
            // column.
            jtItemModel.programLabel?.let {
                // With a no-op onValueChange and enabled set to false, the field can never change
                // and serves as read-only styled text.
                BasicTextField(
                    value = it,
                    onValueChange = {},
                    enabled = false,
                    textStyle = TextStyle(
                        color = colorResource(id = R.color.black_232323),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
                    ),
                    modifier = modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = 24.dp,
                            bottom = 24.dp
                        ),
                )
            }
            // RoundedCornerShape(50) is a percentage, so at 40dp height the corner radius is 20dp
            // and the button ends are fully round. align(Start) overrides the column's horizontal
            // centring for this child.
            OutlinedButton(
                modifier = modifier
                    .height(40.dp)
                    .align(Alignment.Start),
                border = BorderStroke(1.dp, Color.White),
                shape = RoundedCornerShape(50),
                onClick = onSeeJtClick,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.yellow_FFD035),
                    contentColor = colorResource(id = R.color.yellow_FFD035)
                )
            ) {
                // The button content is a row, so the 16dp icon sits to the left of the label
                // text.
                Icon(
                    modifier = modifier
                        .size(16.dp, 16.dp),
                    painter = painterResource(id = R.drawable.ic_play),
                    contentDescription = null,
                    tint = Color.Black,
                )
                Text(
                    modifier = modifier
                        .padding(start = 4.dp, end = 2.dp),
                    text = stringResource(id = R.string.see_jt_title_btn),
                    fontSize = 15.sp,
                    color = Color.Black,
                    fontFamily = FontFamily(Font(R.font.france_tv_brown_regular))
                )
            }
        }
    }
}

/**
 * Mirrors the size of each JtItem part with blocks painted by shimmerBrush, and marks those blocks
 * not focusable.
 */
@Composable
fun JtItemShimmer(modifier: Modifier) {
    // stringResource is a composable, so it is read here, because the non-composable semantics
    // lambda below cannot call it.
    val shimmerDescription = stringResource(R.string.content_description_shimmer)
    // The row carries a single content description, so accessibility services announce the
    // placeholder once instead of reading each block.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = 16.dp)
            .semantics { contentDescription = shimmerDescription },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = modifier
                .wrapContentSize()
                .padding(end = 16.dp)
                .focusable(false),
            contentAlignment = Alignment.TopStart
        ) {
            // Matches the JtItem thumbnail: a 24dp start inset followed by a 132x180dp block with
            // 10dp rounded corners.
            Spacer(
                modifier = modifier
                    .padding(start = 24.dp)
                    .size(132.dp, 180.dp)
                    .background(
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(10.dp)
                    ).focusable(false)
            )
        }
        Column(
            modifier = modifier.height(180.dp).wrapContentWidth().focusable(false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes after height and before background, so of the 70dp height only 46dp is
            // painted (70 minus 24 bottom), and the painted width stops 24dp short of the end.
            Spacer(
                modifier = modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 24.dp,
                        bottom = 24.dp
                    )
                    .background(brush = shimmerBrush()).focusable(false)
            )

            // Because padding comes before the size, the painted pill is exactly 150x40dp and the
            // whole footprint is 198x54dp. The 40dp height and the 50 percent corners match the
            // real button.
            Spacer(
                modifier = modifier
                    .padding(
                        start = 24.dp,
                        end = 24.dp,
                        top = 10.dp,
                        bottom = 4.dp
                    )
                    .align(Alignment.Start)
                    .width(150.dp)
                    .height(40.dp)
                    .background(
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(50)
                    ).focusable(false)
            )
        }
    }
}
