/*
 * Draws one news-program entry as a horizontal row: a cropped 132 by 180 dp thumbnail on the left,
 * then a 180 dp tall column with the program label and a pill-shaped button. Tapping anywhere on
 * the row and tapping the button both invoke the same onSeeJtClick callback. JtItemShimmer lays
 * out shimmerBrush-filled blocks at the thumbnail's size and the column's height, for display
 * while data is loading. The two composables share no state, and the caller picks which one to
 * show.
 */
package fr.telrobex.presentation.home.ui.videouniverse.jt

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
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
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.ui.components.shimmerBrush
import fr.telrobex.presentation.model.video.VideoItemModel

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun JtItem(
    modifier: Modifier,
    jtItemModel: VideoItemModel,
    onSeeJtClick: () -> Unit
) {
    // The caller's modifier is applied first, so its constraints and padding wrap the fixed 16 dp
    // end padding and the click area.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = 16.dp)
            .clickable {
                onSeeJtClick.invoke()
            },
    ) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 16.dp)
        ) {
            // The image is the w400 URL of the first image whose type is "vignette_3x4". A null
            // programImages, no matching entry or null urls makes the model null.
            // placeholder_video is used for both loading and failure.
            GlideImage(
                model = jtItemModel.programImages
                    ?.firstOrNull { it.type == "vignette_3x4" }
                    ?.urls?.w400,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 24.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .size(width = 132.dp, height = 180.dp),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.placeholder_video),
                failure = placeholder(R.drawable.placeholder_video),
            )
        }
        // The fixed 180 dp height matches the thumbnail height, so Arrangement.Center centres the
        // label and button against the image.
        Column(
            modifier = Modifier
                .height(180.dp)
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label is drawn only when programLabel is non-null. Without it the column holds
            // just the button, still vertically centred. The field is disabled and its
            // onValueChange ignores input, so it only displays the text.
            jtItemModel.programLabel?.let { jtName ->
                BasicTextField(
                    value = jtName,
                    onValueChange = {},
                    enabled = false,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(end = 24.dp, bottom = 24.dp),
                    textStyle = TextStyle(
                        color = colorResource(R.color.black_232323),
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.france_tv_brown_bold)),
                    )
                )
            }
            // align(Alignment.Start) overrides the column's CenterHorizontally for the button
            // only. RoundedCornerShape(50) means 50 percent corners, which gives the 40 dp button
            // a pill shape. Its content comes from seeJtButtonContent.
            OutlinedButton(
                onClick = {
                    onSeeJtClick.invoke()
                },
                modifier = Modifier
                    .height(40.dp)
                    .align(Alignment.Start),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.yellow_FFD035),
                    contentColor = colorResource(R.color.yellow_FFD035),
                ),
                border = BorderStroke(1.dp, Color.White),
                content = seeJtButtonContent
            )
        }
    }
    // This Spacer is emitted after the Row into the caller's layout scope, so where the 24 dp gap
    // appears depends on the parent layout. The shimmer version has no such trailing gap.
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun JtItemShimmer(
    modifier: Modifier = Modifier,
) {
    // The string is read here in composable scope because the semantics lambda below is not
    // composable and cannot call stringResource.
    val shimmerContentDesc =
        stringResource(R.string.content_description_shimmer)

    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(end = 16.dp)
            .semantics(mergeDescendants = false) {
                // The whole placeholder row is announced with this one description. With
                // mergeDescendants false, the child blocks keep their own semantics nodes.
                contentDescription = shimmerContentDesc
            },
    ) {
        // focusable(enabled = false) on each block keeps these placeholders from becoming focus
        // targets.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 16.dp)
                .focusable(enabled = false),
        ) {
            Spacer(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .size(width = 132.dp, height = 180.dp)
                    .background(
                        shimmerBrush(),
                        RoundedCornerShape(10.dp)
                    )
                    .focusable(enabled = false)
            )
        }
        Column(
            modifier = Modifier
                .height(180.dp)
                .wrapContentWidth()
                .focusable(enabled = false),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Padding comes before background, so the painted bar is 70 − 24 = 46 dp tall and
            // stops 24 dp short of the column's end.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .padding(end = 24.dp, bottom = 24.dp)
                    .background(shimmerBrush())
                    .focusable(enabled = false)
            )
            // This 150 by 40 dp block with 50 percent corners stands in for the pill button. Its
            // padding is applied before the size, so it is positioned 24 dp in and 10 dp down.
            Spacer(
                modifier = Modifier
                    .padding(start = 24.dp, top = 10.dp, bottom = 4.dp, end = 24.dp)
                    .align(Alignment.Start)
                    .width(150.dp)
                    .height(40.dp)
                    .background(
                        shimmerBrush(),
                        RoundedCornerShape(50)
                    )
                    .focusable(enabled = false)
            )
        }
    }
}
