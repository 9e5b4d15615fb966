/*
 * Renders one card of a collection-or-program slider: a cropped image, an optional category chip
 * laid over the image's top-left corner, and a title under the image. One accessibility string,
 * built from the title, the type and the card's 1-based position, serves as both the image
 * description and the label of a custom accessibility action. A tap passes the element's item and
 * title to the caller, but only when the element carries an item. Placement relies on
 * ConstraintLayout references, with the chip and the title both positioned relative to the image.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.radio.ui.telroBexBrown
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement
import fr.telrobex.presentation.utils.DeviceUtils

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CollectionOrProgramSlideItem(
    sliderItemViewElement: VideoItemViewElement.CollectionOrProgramItemViewElement,
    itemPosition: Int,
    itemCount: Int,
    textColor: Color,
    onClicked: (VideoItemModel, String?) -> Unit,
) {
    // Position is shifted to 1-based, so itemPosition 0 with itemCount 5 yields "title,type, lien
    // 1 sur 5". A null title or type is interpolated by Kotlin as the text "null".
    val contentDescription = "${sliderItemViewElement.title}" +
            ",${sliderItemViewElement.type}, lien ${itemPosition + 1} sur $itemCount";
    ConstraintLayout(
        modifier = Modifier
            .wrapContentHeight()
            .width(dimensionResource(id = R.dimen.vu_item_width))
            .semantics(mergeDescendants = false) {
                // The action lambda only returns true, which reports the action as handled; its
                // role here is to expose the description as an action label.
                customActions =
                    listOf(CustomAccessibilityAction(
                        label = contentDescription,
                        action = { true }
                    ))
            }
            .clickable(onClick = {
                sliderItemViewElement.item?.let {
                    // The title is forwarded even when null; nothing is called at all when the
                    // item is null.
                    onClicked(it, sliderItemViewElement.title)
                }
            })
    ) {
        // tvCat is only attached when the category chip is drawn, and no other element links to
        // it, so leaving it unattached does not disturb the layout.
        val (img, tvCat, tvTitle) = createRefs()
        // The image is pinned to the parent's top-left corner. Its height is 272dp on tablets and
        // 205dp otherwise, and its width comes from a dimension resource. The same placeholder
        // shows while loading and on failure.
        GlideImage(
            model = sliderItemViewElement.image,
            contentDescription = contentDescription,
            modifier = Modifier
                .constrainAs(img) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
                .shadow(
                    elevation = 1.dp,
                    shape = RoundedCornerShape(12.dp),
                    ambientColor = Color.White,
                    spotColor = Color.White
                )
                .width(dimensionResource(R.dimen.vu_image_width))
                .height(if (DeviceUtils.isTablet()) 272.dp else 205.dp),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.placeholder_video),
            failure = placeholder(R.drawable.placeholder_video),
        )
        val textCat = sliderItemViewElement.item?.categoryLabel
        // The chip is drawn only for a non-null, non-empty category label.
        if(!textCat.isNullOrEmpty()) {
            Text(
                text = textCat,
                color = Color(ContextCompat.getColor(LocalContext.current, R.color.gray_5F7081)),
                modifier = Modifier
                    .constrainAs(tvCat) {
                        // Linking the chip's top and start to the image's top and start makes it
                        // sit on top of the image rather than beside it.
                        start.linkTo(img.start)
                        top.linkTo(img.top)
                        width = Dimension.fillToConstraints
                    }
                    .padding(8.dp)
                    .background(
                        color = Color(ContextCompat.getColor(LocalContext.current, R.color.gray_F2F4F8)),
                        shape = RoundedCornerShape(5.dp)
                    )
                    .padding(horizontal = 7.dp, vertical = 3.dp),
                fontWeight = FontWeight.Bold,
                fontFamily = telroBexBrown,
                maxLines = 1
            )
        }
        // A null title renders as empty text.
        Text(
            text = sliderItemViewElement.title ?: "",
            modifier = Modifier
                .constrainAs(tvTitle) {
                    start.linkTo(parent.start)
                    // The title is linked to the image bottom, so the card's wrapped height grows
                    // with one or two title lines. The 16dp padding separates the title from the
                    // image, and text beyond two lines ends in an ellipsis.
                    top.linkTo(img.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(top = 16.dp),
            color = textColor,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            fontFamily = FontFamily(Font(R.font.france_tv_brown_bold)),
        )
    }
}

@Preview(showSystemUi = true)
@Composable fun PreviewCustomLayout() {
}
