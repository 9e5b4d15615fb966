/*
 * Draws one tappable card for an integral, video or extract item in a horizontal EPG slide. The
 * card is a ConstraintLayout that stacks an image with a centred play icon, a title, an optional
 * HTML label and a gray date and duration line, each placed below the previous one. Tapping the
 * card hands the element's item and title to the caller's onClicked callback. The accessibility
 * label carries the item's position in the row.
 */
package fr.telrobex.presentation.tv.epg.ui

import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.HtmlCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement
import fr.telrobex.presentation.utils.DeviceUtils

/**
 * Needs the caller to pass the item's zero-based position and the row's total count for the
 * accessibility label. It also needs the text color used for the title and the label. No state is
 * kept here: all values are read from the view element on each recomposition.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun IntegralOrVideoOrExtractSlideItem(
    integralOrVideoOrExtractItemViewElement: VideoItemViewElement.IntegralOrVideoOrExtractItemViewElement,
    itemPosition: Int,
    itemCount: Int,
    color: Color,
    onClicked: (VideoItemModel, source: String?) -> Unit,
) {
    // Converts the zero-based position into a one-based number for the spoken label, so
    // itemPosition 0 with itemCount 5 reads "lien 1 sur 5".
    val index = itemPosition + 1
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .width(width = dimensionResource(id = R.dimen.vu_item_width))
            .semantics {
                customActions = listOf(
                    CustomAccessibilityAction(
                        label = "${integralOrVideoOrExtractItemViewElement.title}, diffusion unitaire, lien $index sur $itemCount",
                        action = { true },
                    ),
                )
            }
            .clickable {
                // A click does nothing when the element has no item. Otherwise the element's title
                // is passed as the source argument, and that title may be null.
                integralOrVideoOrExtractItemViewElement.item?.let { item ->
                    onClicked.invoke(item, integralOrVideoOrExtractItemViewElement.title)
                }
            },
    ) {
        val (
            image,
            icPlay,
            title,
            integralLabel,
            date,
        ) = createRefs()

        // Anchored to the parent's top-start corner, so every other child is placed relative to
        // this image. Its height is 127dp on tablets and 90dp on other devices. The same
        // placeholder drawable is shown while loading and after a failed load.
        GlideImage(
            integralOrVideoOrExtractItemViewElement.image,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(image) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(12.dp),
                    ambientColor = Color.White,
                    spotColor = Color.White,
                )
                .width(width = dimensionResource(id = R.dimen.vu_image_width))
                .height((if (DeviceUtils.isTablet()) 127 else 90).dp),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder_video_16_9),
            failure = placeholder(R.drawable.placeholder_video_16_9),
        )

        // Linking all four edges to the image's edges centres the fixed 27x23dp icon over the
        // thumbnail.
        Image(
            painter = painterResource(id = R.drawable.ic_play_vu),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icPlay) {
                    top.linkTo(image.top)
                    bottom.linkTo(image.bottom)
                    start.linkTo(image.start)
                    end.linkTo(image.end)
                }
                .width(width = 27.dp)
                .height(height = 23.dp),
        )

        // A null title is shown as empty text. The text fills the width between the parent's edges
        // and is cut to two lines with an ellipsis.
        Text(
            text = integralOrVideoOrExtractItemViewElement.title.orEmpty(),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(image.bottom)
                width = Dimension.fillToConstraints
            },
            color = color,
            fontSize = 16.sp,
            fontFamily = FontFamily(
                Font(R.font.france_tv_brown_bold),
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // Composed only when a label exists. It goes through a TextView so that HTML markup in the
        // string is parsed.
        integralOrVideoOrExtractItemViewElement.integralLabel?.let {
            AndroidView(
                modifier = Modifier.constrainAs(integralLabel) {
                    start.linkTo(image.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom, margin = 10.dp)
                    width = Dimension.fillToConstraints
                },
                factory = { context ->
                    TextView(context).apply {
                        // The factory runs once per view. The update block sets the text and color
                        // again so that later recompositions with a new label or color are shown.
                        text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        setTextColor(color.toArgb())
                        textSize = 14f
                        maxLines = 2
                        ellipsize = TextUtils.TruncateAt.END
                    }
                },
                update = { view ->
                    view.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    view.setTextColor(color.toArgb())
                },
            )
        }

        // The date and duration line is built only when both values are non-null, by formatting
        // the program_details string resource. If either value is missing, the Text below shows an
        // empty string.
        val programDetailsText = integralOrVideoOrExtractItemViewElement.date?.let { dateV ->
            integralOrVideoOrExtractItemViewElement.duration?.let { duration ->
                LocalContext.current.getString(R.string.program_details, dateV, duration)
            }
        }

        Text(
            text = programDetailsText ?: "",
            modifier = Modifier.constrainAs(date) {
                start.linkTo(image.start)
                end.linkTo(parent.end)
                // The top anchor is chosen by whether a label exists: below the label when there
                // is one, otherwise below the title. This keeps the date line from linking to the
                // integralLabel reference when no view was placed for it.
                integralOrVideoOrExtractItemViewElement.integralLabel?.let {
                    top.linkTo(integralLabel.bottom, margin = 6.dp)
                } ?: top.linkTo(title.bottom, margin = 6.dp)
                width = Dimension.fillToConstraints
            },
            color = Color.Gray,
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(R.font.france_tv_brown_regular),
            ),
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun Preview() {
}
