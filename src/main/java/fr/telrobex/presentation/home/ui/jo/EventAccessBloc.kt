/*
 * Renders a full-width clickable banner with a label on the left and a circular arrow icon on the
 * right, over either a solid color or a remotely loaded image. backgroundColor fills the banner
 * when there is no URL, stands in when the image fails to load, and tints the arrow. contentColor
 * paints both the text and the icon's circle.
 */
package fr.telrobex.presentation.home.ui.jo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EventAccessBloc(
    backgroundUrl: String?,
    backgroundColor: Color,
    label: String,
    contentColor: Color,
    iconContentDescription: String,
    clickAction: () -> Unit,
) {
    // Built once and shared by both background branches, so a tap anywhere on the full width calls
    // clickAction whichever background is used.
    val clickableModifier = Modifier.fillMaxWidth().clickable { clickAction() }

    Box(
        modifier =
            (if (backgroundUrl == null) {
                    // The color is drawn on the Box only when there is no URL; with a URL the Box
                    // stays transparent and the image below provides the background.
                    clickableModifier.background(backgroundColor)
                } else {
                    clickableModifier
                })
                .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        if (backgroundUrl != null) {
            // matchParentSize makes the image take the Box's size without affecting it, so the
            // banner height comes from the 16dp-padded row. FillBounds stretches the image to that
            // size without keeping its aspect ratio, and a failed load paints backgroundColor
            // instead.
            GlideImage(
                model = backgroundUrl,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.FillBounds,
                failure = placeholder { ColorPainter(backgroundColor) },
            )
        }
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            val (textRef, iconRef) = createRefs()
            Box(
                modifier =
                Modifier.constrainAs(iconRef) {
                    // Linking both top and bottom to the parent centres the icon vertically,
                    // pinned to the trailing edge.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }.clip(CircleShape).background(contentColor),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = iconContentDescription,
                    colorFilter = ColorFilter.tint(backgroundColor)
                )
            }
            Text(
                text = label,
                modifier =
                Modifier.constrainAs(textRef) {
                    // Like the icon, the text is centred vertically by its top and bottom links,
                    // pinned to the leading edge.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                color = contentColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_bold)),
                textAlign = TextAlign.Start,
            )
        }
    }
}
