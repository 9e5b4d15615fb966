/*
 * Shows a titled section where the user picks one territory tag from a horizontally scrolling row,
 * and asks the HomeViewModel to show that territory's news. OtherNews keeps the selected index in
 * remembered state. It sends a DisplayOtherNews action once for the first territory, then again on
 * every tap, and passes the selection down to each TerritoryItem. Each item shows an image chosen
 * by territory and selection state, and a name label that is bold when selected.
 */
package fr.telrobex.outremer.home.ui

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import fr.telrobex.outremer.R
import fr.telrobex.outremer.home.HomeViewModel
import fr.telrobex.outremer.home.viewstate.HomeScreenAction
import fr.telrobex.outremer.radio.ui.sfProDisplay
import fr.telrobex.outremer.tv.epg.ui.TitleWithYellowBar
import fr.telrobex.outremer.utils.MediaUtils

/**
 * The title, description and row are emitted straight into the caller's layout scope with no
 * wrapping container, so the parent decides how they stack. The passed modifier styles the
 * description and every item, but not the title or the row.
 */
@Composable
fun OtherNews(
    modifier: Modifier,
    otherTerritories: List<String>,
    homeViewModel: HomeViewModel
) {
    TitleWithYellowBar(text = stringResource(id = R.string.other_news_title))
    Text(
        text = stringResource(id = R.string.other_news_description),
        modifier = modifier.padding(start = 24.dp),
        color = colorResource(id = R.color.black_232323),
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = sfProDisplay
    )

    // This flag stays true until the first-territory request is sent. Because it is remembered, it
    // only resets if OtherNews leaves the composition. If the list arrives empty and is filled
    // later, the request fires on the first composition that has items.
    var state by remember {
        mutableStateOf(true)
    }
    var selectedIndex by remember {
        mutableStateOf(0)
    }
    // The index is stored before the list is read, so the action carries the tapped territory; for
    // example, tapping index 2 sends otherTerritories[2]. Tapping the already selected item sends
    // the same action again.
    val onItemClick = { index: Int ->
        selectedIndex = index
        homeViewModel.sendAction(
            HomeScreenAction.DisplayOtherNews(otherTerritories[selectedIndex])
        )
    }
    // Request the first territory's news only once
    if (selectedIndex == 0 && otherTerritories.isNotEmpty() && state) {
        homeViewModel.sendAction(
            HomeScreenAction.DisplayOtherNews(otherTerritories[selectedIndex])
        )
        state = false
    }

    // IntrinsicSize.Max makes the row as tall as its tallest item, so every item's fillMaxHeight
    // resolves to the same height and the labels line up even when one name wraps.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(top = 20.dp)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The branch is chosen by position. Index 0 gets 8dp start padding and 99dp width, the
        // last index gets 16dp end padding and 107dp width, and the rest get 91dp. With a single
        // territory, index 0 matches the first branch, so it never gets the last-item styling.
        otherTerritories.mapIndexed { index, territory ->
            when (index) {
                0 -> {
                    TerritoryItem(
                        modifier
                            .padding(start = 8.dp)
                            .width(99.dp),
                        territory,
                        index,
                        selectedIndex == index,
                        onClick = onItemClick)
                }

                otherTerritories.size - 1 -> {
                    TerritoryItem(
                        modifier
                            .padding(end = 16.dp)
                            .width(107.dp),
                        territory,
                        index,
                        selectedIndex == index,
                        onClick = onItemClick)
                }

                else -> {
                    TerritoryItem(
                        modifier
                            .width(91.dp),
                        territory,
                        index,
                        selectedIndex == index,
                        onClick = onItemClick)
                }
            }
        }
    }
}

/**
 * Lays out one territory as a clickable column that fills the height given by the row and reports
 * its own index back through onClick.
 */
@Composable
fun TerritoryItem(
    modifier: Modifier,
    territory: String,
    index: Int,
    selected: Boolean,
    onClick: (index: Int) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickable {
                onClick(index)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier is chained on the label as well as on the Column, so its width and
        // padding also apply to the label.
        Image(
            painter = painterResource(
                id = MediaUtils.getOtherTerritoryImage(
                    territory,
                    selected
                )
            ),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .size(75.dp)
                .padding(bottom = 6.dp),
            contentDescription = null
        )

        // weight(1f) lets the label take the column height left below the 75dp image. The shown
        // text is derived from the tag by AirshipUtils rather than being the raw territory string.
        Text(
            text = AirshipUtils.getTerritoryNameFromTag(territory),
            modifier = modifier
                .padding(bottom = 4.dp)
                .weight(1f),
            color = colorResource(id = R.color.black_1E1E1E),
            fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            fontFamily = sfProDisplay,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(hyphens = Hyphens.Auto),
        )
    }
}
