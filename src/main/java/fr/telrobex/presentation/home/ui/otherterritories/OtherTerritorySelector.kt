/*
 * Shows a title, a description and a horizontally scrolling row of territory tiles. Tapping a tile
 * stores its index in remembered state and sends a DisplayOtherNews action carrying that territory
 * string. Each TerritoryItem picks its image from the territory and selection flag, and bolds its
 * label when selected. The parent's scroll state and first-visibility flag go to TrackOccurrences,
 * with loadNext as its onFirst callback.
 */
package fr.telrobex.presentation.home.ui.otherterritories

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import fr.telrobex.domain.utils.AirshipUtils
import fr.telrobex.presentation.R
import fr.telrobex.presentation.home.viewstate.HomeScreenAction
import fr.telrobex.presentation.radio.ui.sfProDisplay
import fr.telrobex.presentation.tv.epg.ui.TitleWithYellowBar
import fr.telrobex.presentation.utils.MediaUtils
import fr.telrobex.presentation.utils.TrackOccurrences

@Composable
fun OtherTerritorySelector(
    modifier: Modifier,
    otherTerritories: List<String>,
    sendAction: (HomeScreenAction) -> Unit,
    scrollState: LazyListState,
    loadNext: () -> Unit,
    isVisibleForTheFirstTime: MutableState<Boolean>
) {
    TitleWithYellowBar(titleValue = stringResource(id = R.string.other_news_title))
    Text(
        text = stringResource(id = R.string.other_news_description),
        modifier = modifier.padding(start = 24.dp),
        color = colorResource(id = R.color.black_232323),
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = sfProDisplay
    )
    // Starts at 0, so the first tile is highlighted before any tap, even though no
    // DisplayOtherNews has been sent yet. The index is not keyed on otherTerritories, so it is
    // kept if the list changes.
    val selectedIndex = remember { mutableStateOf(0) }
    // The highlight index is updated before the action is sent, so the tile shows as selected
    // whatever the action handler does.
    val onItemClick: (Int, String) -> Unit = { index, territory ->
        selectedIndex.value = index
        sendAction(HomeScreenAction.DisplayOtherNews(territory))
    }
    // IntrinsicSize.Max sizes the row to its tallest tile. Together with fillMaxHeight in
    // TerritoryItem, this gives every tile the same height.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(top = 20.dp)
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        otherTerritories.mapIndexed { index, item ->
            val itemModifier = when (index) {
                // The first tile is 99dp wide with 8dp start padding, the last is 107dp with 16dp
                // end padding, and the rest are 91dp. With a one-item list, index 0 matches the
                // first branch, so that tile gets only the first-tile sizing. Each branch builds
                // on the caller's modifier, so its settings apply to every tile.
                0 -> modifier.padding(start = 8.dp).width(99.dp)
                otherTerritories.size - 1 -> modifier.padding(end = 16.dp).width(107.dp)
                else -> modifier.width(91.dp)
            }
            TerritoryItem(
                modifier = itemModifier,
                territory = item,
                selected = selectedIndex.value == index
            ) { onItemClick(index, item) }
        }
    }
    // The key string identifies this block to TrackOccurrences, and its content lambda is empty.
    TrackOccurrences(
        itemKey = "other_territory_key",
        scrollState = scrollState,
        isBlocOccurredForTheFirstTime = isVisibleForTheFirstTime,
        onFirst = loadNext
    ) {}
}

/**
 * The tile's modifier sets its width, and the Column fills the row height shared with the other
 * tiles.
 */
@Composable
fun TerritoryItem(
    modifier: Modifier,
    territory: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The padding comes after size(75.dp), so the 6dp gap is taken inside the 75dp box rather
        // than added to it.
        Image(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .size(75.dp)
                .padding(bottom = 6.dp),
            painter = painterResource(
                id = MediaUtils.getOtherTerritoryImage(
                    territory,
                    selected
                )
            ),
            contentDescription = null
        )
        // weight(1f) gives the label the height left under the image. Because it reuses the tile's
        // modifier, the tile width and padding apply to the label too. Hyphens.Auto lets long
        // names wrap with a hyphen inside the narrow tile.
        Text(
            modifier = modifier
                .padding(bottom = 4.dp)
                .weight(1f),
            text = AirshipUtils.getTerritoryNameFromTag(
                territory
            ),
            color = colorResource(id = R.color.black_1E1E1E),
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(hyphens = Hyphens.Auto)
        )
    }
}
