/*
 * Renders one audio universe as a section made of a separator image, a heading showing the theme,
 * and a horizontally scrolling row of emission cards. EmissionList builds the row and gives each
 * card its zero-based index and the total item count. EmissionItem turns these into a one-based
 * position, used both in the click event and in the spoken description. Clicks are not handled
 * here; they are forwarded as an EmissionRadioClickEventModel to the caller's onClick.
 */
package fr.telrobex.presentation.radio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.events.EmissionRadioClickEventModel
import fr.telrobex.presentation.model.radio.AudioItemModel
import fr.telrobex.presentation.model.radio.AudioUniverseModel

@Composable
fun EmissionList(
    audioUniverseModel: AudioUniverseModel,
    onClick: (EmissionRadioClickEventModel) -> Unit,
    modifier: Modifier
) {
    // The outer Column starts from a fresh Modifier. The caller's modifier goes to the separator,
    // the heading and each card instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_list_separator),
            modifier = modifier.padding(start = 24.dp, top = 32.dp),
            contentDescription = null,
        )
        // The heading semantics let screen readers jump between universes by heading.
        Text(
            text = audioUniverseModel.theme,
            modifier = modifier
                .padding(top = 4.dp, start = 24.dp, bottom = 16.dp)
                .semantics { heading() },
            color = colorResource(R.color.black_232323),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = telroBexBrown
        )
        LazyRow(
            contentPadding = PaddingValues(start = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The list is copied with toList so itemsIndexed can index it. itemCount reads
            // items.size, so both see the same number of entries.
            itemsIndexed(audioUniverseModel.items.toList()) { position, emission ->
                EmissionItem(
                    audioItemModel = emission,
                    onClick = onClick,
                    position = position,
                    itemCount = audioUniverseModel.items.size,
                    modifier = modifier
                )
            }
        }

    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun EmissionItem(
    audioItemModel: AudioItemModel,
    position: Int,
    itemCount: Int,
    onClick: (EmissionRadioClickEventModel) -> Unit,
    modifier: Modifier
) {
    // A null title or subtitle becomes an empty string, so the commas stay. For example, title
    // "A", subtitle null, index 2 of 5 gives "A, . Lien, 3 sur 5".
    val contentDescription = "${audioItemModel.title ?: ""}, ${audioItemModel.subtitle ?: ""}. Lien, ${position + 1} sur ${itemCount}"
    // The 182dp width matches the 182dp square image, so text wraps to the image's width.
    Column(
        modifier
            .width(182.dp)
            .clickable(onClick = {
                onClick(
                    EmissionRadioClickEventModel(
                        emission = audioItemModel,
                        position = position + 1
                    )
                )
            })
            .semantics(true) {
                // Passing true to semantics merges the card's children into one accessibility
                // node. That node exposes the built description as the label of a custom action.
                customActions = listOf(
                    CustomAccessibilityAction(
                        label = contentDescription,
                        action = { true }
                    )
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // The placeholder drawable shows while Glide loads imageUrl.
            GlideImage(
                model = audioItemModel.imageUrl,
                contentDescription = null,
                modifier = modifier
                    .clip(RoundedCornerShape(10.dp))
                    .size(182.dp),
                loading = placeholder(R.drawable.placeholder_audio)
            )
            // The tag chip is drawn only for a non-null, non-empty tag. This check also lets the
            // tag be passed to Text as a non-null String.
            if (!audioItemModel.tag.isNullOrEmpty()) {
                // The outer 8dp padding keeps the chip off the image's corner. The background then
                // fills the area inside it, and the inner padding spaces the text within the gray
                // chip.
                Text(
                    text = audioItemModel.tag,
                    Modifier
                        .padding(8.dp)
                        .background(
                            colorResource(R.color.gray_F2F4F8),
                            shape = RoundedCornerShape(5.dp)
                        )
                        .padding(start = 7.dp, end = 7.dp, top = 3.dp, bottom = 3.dp),
                    color = colorResource(R.color.gray_5F7081),
                    fontWeight = FontWeight.Bold,
                    fontFamily = telroBexBrown,
                    maxLines = 1
                )
            }
        }
        // The title is cut to one line, while the subtitle below may use up to three.
        Text(
            text = audioItemModel.title ?: "",
            modifier = modifier.padding(top = 8.dp, bottom = 4.dp),
            color = colorResource(R.color.black_232323),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = telroBexBrown,
            maxLines = 1
        )
        Text(
            text = audioItemModel.subtitle ?: "",
            color = colorResource(R.color.black_232323),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = telroBexBrown,
            maxLines = 3
        )
    }
}
