/*
 * Stateless header of a podcast page. Every value it shows comes from the caller, and both toggles
 * only report taps: the caller must flip isDescriptionExpanded and the favourite status for the
 * view to change. Items stack in a full-width column. The image spans the full width, and the
 * other items are inset 24dp on each side. A null title or a null description drops that part, and
 * a null description also drops the show/hide toggle.
 */
package fr.telrobex.presentation.view.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.radio.ui.telroBexBrown

/**
 * Header of a podcast page: image, title, favourite toggle and a description that folds to three
 * lines until expanded.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ListHeader(
    modifier: Modifier = Modifier,
    podcastDetailsId: String?,
    podcastDetailsTitle: String?,
    podcastDetailsDescription: String?,
    podcastDetailsImageUrl: String?,
    isDescriptionExpanded: Boolean,
    isInPodcastFavoriteStatus: Boolean,
    onFavoriteTap: () -> Unit,
    onExpandOrCollapseToggle: () -> Unit
) {
    // spacedBy puts 12dp only between the items that are present, so a missing title or
    // description leaves no extra gap.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null URL becomes an empty model. aspectRatio(1f) makes the image a square as tall as
        // the column is wide, cropped to fit.
        GlideImage(
            model = podcastDetailsImageUrl.orEmpty(),
            contentDescription = null,
            loading = placeholder(R.drawable.placeholder_audio),
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        )
        podcastDetailsTitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = colorResource(R.color.black_232323),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = telroBexBrown
            )
        }
        // The whole row, heart and label together, is the tap target. Padding comes before
        // clickable, so the 24dp inset itself cannot be tapped.
        Row(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .clickable(onClick = onFavoriteTap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting the icon with
            // the content colour.
            Icon(
                painter = painterResource(if (isInPodcastFavoriteStatus) R.drawable.ic_heart_selected else R.drawable.ic_heart),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // The label names what a tap will do: remove when the podcast is already a favourite,
            // add otherwise.
            Text(
                text = stringResource(
                    if (isInPodcastFavoriteStatus) R.string.favoris_remove_from_favorite_button
                    else R.string.favoris_add_to_favorite_button
                ),
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(R.color.black_232323),
                fontSize = 14.sp,
                fontFamily = telroBexBrown
            )
        }
        podcastDetailsDescription?.let {
            // Folded, the description shows three lines ending in an ellipsis. Expanded, maxLines
            // is Int.MAX_VALUE, so the full text shows.
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = 24.dp),
                color = colorResource(R.color.gray_5F7081),
                fontSize = 14.sp,
                fontFamily = telroBexBrown,
                maxLines = if (isDescriptionExpanded) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis
            )
            // The show/hide toggle sits inside the description's let block, so it is only built
            // when a description exists.
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .clickable(onClick = onExpandOrCollapseToggle),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label and the arrow below both switch on isDescriptionExpanded, so they
                // always change together.
                Text(
                    text = stringResource(
                        if (isDescriptionExpanded) R.string.program_hide_description else R.string.program_show_description
                    ),
                    color = colorResource(R.color.black_232323),
                    fontSize = 14.sp,
                    fontFamily = telroBexBrown
                )
                Icon(
                    painter = painterResource(
                        if (isDescriptionExpanded) R.drawable.ic_close_description else R.drawable.ic_open_description
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
