/*
 * Renders the radio screen's podcast section as a heading above a horizontally scrolling row of
 * cards, built from the view model's podcast list state. PodcastList collects that state and
 * passes each item and its index to PodcastItem. PodcastItem draws a rounded image with an
 * optional tag badge, then a title and a subtitle. A tap reports the item and its one-based
 * position through the caller's onClick. The caller's modifier is passed down and reused on
 * several nested elements.
 */
package fr.telrobex.presentation.radio.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.events.EmissionRadioClickEventModel
import fr.telrobex.presentation.model.radio.AudioItemModel
import fr.telrobex.presentation.radio.RadioViewModel

@Composable
fun PodcastList(
    viewModel: RadioViewModel,
    onClick: (EmissionRadioClickEventModel) -> Unit,
    modifier: Modifier
) {
    // The state is collected in a lifecycle-aware way and its current value is read on each
    // recomposition. A null value means nothing is rendered.
    val podcastWrapper = viewModel.podcastList.collectAsStateWithLifecycle().value

    // When the wrapper is null, the whole section is skipped, heading included, so no empty title
    // appears.
    podcastWrapper?.let { podcasts ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(color = Color.White),
            Arrangement.spacedBy(24.dp),
            Alignment.Start
        ) {
            // This reuses the caller's modifier, so any size or padding the caller sets also
            // applies to the heading.
            Text(
                text = stringResource(R.string.podcast_list_title),
                modifier = modifier
                    .padding(
                        start = 24.dp,
                        top = 16.dp
                    )
                    .semantics(mergeDescendants = false) { heading() },
                color = colorResource(id = R.color.black_232323),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = telroBexBrown
            )

            // The 24 dp start padding matches the heading's start padding, so the first card lines
            // up under the title. Scrolled cards can still pass under the edges.
            LazyRow(
                contentPadding = PaddingValues(
                    start = 24.dp,
                    end = 24.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // The index here is zero-based; PodcastItem adds one before reporting it. The
                // color and card width are resolved from resources for every item.
                itemsIndexed(podcasts.items) { index, podcast ->
                    PodcastItem(
                        model = podcast,
                        index,
                        onClick,
                        modifier,
                        textColor = colorResource(id = R.color.black_232323),
                        sizeCel = dimensionResource(id = R.dimen.podcast_in_radio_screen)
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PodcastItem(
    model: AudioItemModel,
    position: Int,
    onClick: (EmissionRadioClickEventModel) -> Unit,
    modifier: Modifier,
    textColor: Color,
    sizeCel: Dp
) {
    // Merging semantics makes accessibility services treat the image, tag, title and subtitle as
    // one clickable element. The position is one-based, so the third card (index 2) reports 3.
    Column(
        modifier = modifier
            .width(sizeCel)
            .padding(horizontal = 10.dp)
            .clickable { onClick(EmissionRadioClickEventModel(model, position + 1)) }
            .semantics(true) {},
        horizontalAlignment = Alignment.Start
    ) {
        Box {
            // The image has no spoken label of its own, because the merged texts describe the
            // card. The placeholder drawable shows while the image loads.
            GlideImage(
                model = model.imageUrl,
                contentDescription = null,
                modifier = modifier
                    .wrapContentSize()
                    .clip(RoundedCornerShape(10.dp)),
                loading = placeholder(R.drawable.placeholder_audio)
            )
            // The tag is copied into a local so the null check below can smart-cast it to a
            // non-null String.
            val tag = model.tag
            // Both null and empty tags skip the badge, but a tag of only spaces still draws one.
            // Inside the Box, the badge sits over the image's top-left corner.
            if (tag != null && tag != "") {
                // The badge starts from a fresh Modifier rather than the caller's. The first
                // padding sets the 8 dp gap from the image edge, and the padding after the
                // background sets the badge's inner spacing.
                Text(
                    text = tag,
                    modifier = Modifier
                        .padding(8.dp)
                        .background(
                            colorResource(id = R.color.gray_F2F4F8),
                            RoundedCornerShape(5.dp)
                        )
                        .padding(
                            start = 7.dp,
                            top = 3.dp,
                            end = 7.dp,
                            bottom = 3.dp
                        ),
                    color = colorResource(id = R.color.gray_5F7081),
                    fontWeight = FontWeight.Bold,
                    fontFamily = telroBexBrown,
                    maxLines = 1
                )
            }
        }

        // A null title becomes an empty string, so the text slot and its padding stay in the
        // layout. The title is capped at two lines.
        Text(
            text = model.title ?: "",
            modifier = modifier.padding(
                start = 10.dp,
                top = 8.dp,
                end = 10.dp,
                bottom = 4.dp
            ),
            color = textColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = telroBexBrown,
            maxLines = 2
        )
        // A null subtitle is also replaced by an empty string. The subtitle may wrap to at most
        // three lines.
        Text(
            text = model.subtitle ?: "",
            modifier = modifier.padding(horizontal = 10.dp),
            color = textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = telroBexBrown,
            maxLines = 3
        )
    }
}
