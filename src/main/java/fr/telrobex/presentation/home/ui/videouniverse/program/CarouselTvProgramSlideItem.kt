/*
 * Renders one card of a TV program carousel, plus a placeholder of the same width to show while
 * data loads. The card stacks a cropped image with an optional category badge over it, then a
 * title of up to two lines. A click is routed by the element's type string to one of two
 * callbacks, each given the item and its title. Both composables ask DeviceUtils.isTablet() to
 * pick the image height, so the placeholder's image block is the same size as the card's image.
 */
package fr.telrobex.presentation.home.ui.videouniverse.program

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import fr.telrobex.domain.utils.TYPE
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.ui.components.shimmerBrush
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.radio.ui.telroBexBrown
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement
import fr.telrobex.presentation.utils.DeviceUtils

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CarouselTvProgramSliderItem(
    sliderItemViewElement: VideoItemViewElement.CarouselViewElement,
    itemPosition: Int,
    itemCount: Int,
    onProgramClicked: (item: VideoItemModel, title: String?) -> Unit,
    onIntegralClicked: (item: VideoItemModel, title: String?) -> Unit,
) {
    val title = sliderItemViewElement.title
    val type = sliderItemViewElement.type
    // itemPosition is zero-based, hence the +1: title "Info", type "program", position 0 and count
    // 5 give "Info,program, lien 1 sur 5". A null title is printed as "null" here, since string
    // templates stringify null.
    val contentDescription =
        "${title},$type, lien ${itemPosition + 1} sur $itemCount"

    Column(
        modifier =
            Modifier
                .wrapContentHeight()
                .width(dimensionResource(id = R.dimen.vu_item_width))
                .semantics {
                    // The description is published as a custom accessibility action whose handler
                    // only returns true, so services can announce the label. The real click
                    // behaviour comes from the clickable modifier that follows.
                    customActions =
                        listOf(
                            CustomAccessibilityAction(contentDescription) { true },
                        )
                }.clickable {
                    // The element's type is compared with the type string of each TYPE entry:
                    // collection and program go to onProgramClicked, while integral, video and
                    // extract go to onIntegralClicked. A type matching none of these, or a null
                    // item, makes the click do nothing.
                    when (sliderItemViewElement.type) {
                        TYPE.COLLECTION.type,
                        TYPE.PROGRAM.type,
                        -> sliderItemViewElement.item?.let {
                            onProgramClicked.invoke(
                                it,
                                sliderItemViewElement.title,
                            )
                        }

                        TYPE.INTEGRAL.type,
                        TYPE.VIDEO.type,
                        TYPE.EXTRACT.type,
                        -> sliderItemViewElement.item?.let {
                            onIntegralClicked.invoke(it, sliderItemViewElement.title)
                        }

                        else -> { }
                    }
                },
    ) {
        Box {
            // The same drawable serves for loading and failure, so a failed image looks like one
            // still loading. The height is 272dp on tablets and 210dp otherwise, the same values
            // the shimmer uses.
            GlideImage(
                model = sliderItemViewElement.image,
                contentDescription = contentDescription,
                modifier =
                    Modifier
                        .shadow(
                            elevation = 1.dp,
                            shape = RoundedCornerShape(12.dp),
                            ambientColor = Color.White,
                            spotColor = Color.White,
                        ).width(dimensionResource(id = R.dimen.vu_image_width))
                        .height(if (DeviceUtils.isTablet()) 272.dp else 210.dp),
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.placeholder_video),
                failure = placeholder(R.drawable.placeholder_video),
            )
            // takeIf only rejects the empty string. A null item or null label reaches let as null
            // and is skipped, so no badge appears. A label of only spaces still produces a badge.
            sliderItemViewElement.item
                ?.categoryLabel
                .takeIf {
                    it != ""
                }?.let { category ->
                    Text(
                        text = category,
                        modifier =
                            Modifier
                                .padding(8.dp)
                                .background(
                                    color = colorResource(id = R.color.gray_F2F4F8),
                                    shape = RoundedCornerShape(5.dp),
                                ).padding(horizontal = 7.dp, vertical = 3.dp),
                        color = colorResource(id = R.color.gray_5F7081),
                        fontWeight = FontWeight.Bold,
                        fontFamily = telroBexBrown,
                        maxLines = 1,
                    )
                }
        }
        // A null title becomes empty text, so the title row and its padding stay in the layout.
        Text(
            text = title ?: "",
            modifier =
                Modifier
                    .padding(top = 8.dp, bottom = 4.dp)
                    .width(dimensionResource(id = R.dimen.vu_image_width)),
            color = colorResource(id = R.color.white_F2F2F2),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = telroBexBrown,
            maxLines = 2,
        )
    }
}

@Composable
fun CarouselTvProgramSliderItemShimmer(modifier: Modifier = Modifier) {
    // The shimmer column has a fixed height of 312dp on tablets and 280dp otherwise, while the
    // real card wraps its content. The column and both spacers are focusable, so the placeholder
    // can hold focus while loading.
    Column(
        modifier =
            modifier
                .height(if (DeviceUtils.isTablet()) 312.dp else 280.dp)
                .width(dimensionResource(id = R.dimen.vu_item_width))
                .focusable(),
    ) {
        // This block matches the card image's width, height and 12dp corner radius, painted with
        // the shimmer brush.
        Spacer(
            modifier =
                Modifier
                    .width(dimensionResource(id = R.dimen.vu_image_width))
                    .height(if (DeviceUtils.isTablet()) 272.dp else 210.dp)
                    .background(shimmerBrush(), RoundedCornerShape(12.dp))
                    .focusable(),
        )
        // A 40dp bar with the title's padding and width stands in for the title text.
        Spacer(
            modifier =
                Modifier
                    .padding(top = 8.dp, bottom = 4.dp)
                    .height(40.dp)
                    .width(dimensionResource(id = R.dimen.vu_image_width))
                    .background(shimmerBrush())
                    .focusable(),
        )
    }
}
