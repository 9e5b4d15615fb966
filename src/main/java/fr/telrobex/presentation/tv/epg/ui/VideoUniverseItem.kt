/*
 * Draws a vertical block made of an optional section heading above a horizontally scrolling row of
 * slides. The heading appears only when both the element and its title are non-null. Each slider
 * item is routed by its subtype to one of two slide composables, along with its position, the list
 * size, a black color and the click callback for that subtype. An item of neither subtype draws
 * nothing.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.model.video.VideoItemModel
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoItemViewElement
import fr.telrobex.presentation.tv.epg.viewelement.model.VideoUniverseViewElement

@Composable
fun VideoUniverseItem(
    sliderItems: List<VideoItemViewElement>,
    element: VideoUniverseViewElement?,
    onCollectionOrProgramItemClick: (VideoItemModel, String?) -> Unit,
    onIntegralOrVideoOrExtractClick: (VideoItemModel, String?) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        element?.title?.let {
            // For an element that is not fromDirect, the spoken label carries its place in the
            // list, e.g. title "Sport" with index 2 of 5 gives "Sport, catégorie 2 sur 5".
            val accessibilityLabel = if (element.fromDirect) {
                "${element.title}, titre 3"
            } else {
                "${element.title}, catégorie ${element.categoryIndex} sur ${element.categoryCount}"
            }
            TitleWithYellowBar(
                modifier = Modifier.padding(top = 16.dp),
                titleValue = it,
                contentDescription = accessibilityLabel
            )
        }
        // Content padding insets the first slide by 24dp but scrolls with the content, unlike the
        // outer modifier padding.
        LazyRow(
            contentPadding = PaddingValues(start = 24.dp),
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
        ) {
            items(count = sliderItems.size) { index ->
                val item = sliderItems[index]
                if (item is VideoItemViewElement.CollectionOrProgramItemViewElement) {
                    // The position passed is indexOf(item), the first equal element's index, which
                    // matches index only while items are distinct.
                    CollectionOrProgramSlideItem(
                        item,
                        sliderItems.indexOf(item),
                        sliderItems.size,
                        Color.Black,
                        onCollectionOrProgramItemClick
                    )
                }
                if (item is VideoItemViewElement.IntegralOrVideoOrExtractItemViewElement) {
                    IntegralOrVideoOrExtractSlideItem(
                        item,
                        sliderItems.indexOf(item),
                        sliderItems.size,
                        Color.Black,
                        onIntegralOrVideoOrExtractClick
                    )
                }
            }
        }
    }
}
