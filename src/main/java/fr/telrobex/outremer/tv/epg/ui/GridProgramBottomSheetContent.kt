/*
 * Shows a scrollable sheet of upcoming programs: a header with a close icon and a title is pinned
 * above one ProgramItem per list element. When the list is null nothing is drawn and no tracking
 * happens. Otherwise the tracking callback runs once when the content first appears. Each row's
 * click hands its ProgramModel to programGridItemClicked together with the row's position as a
 * string.
 */
package fr.telrobex.outremer.tv.epg.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import fr.telrobex.outremer.R
import fr.telrobex.outremer.model.direct_tv.ProgramModel
import fr.telrobex.outremer.tv.epg.viewelement.model.ProgramViewElement

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowGridProgram(
    list: List<ProgramViewElement>?,
    trackProgramGridModalOccurrence: () -> Unit,
    onClosedButtonClicked: () -> Unit,
    programGridItemClicked: (ProgramModel, String) -> Unit
) {
    // A null list composes nothing, so the effect inside never starts and no occurrence is
    // tracked.
    list?.let {
        // Runs once when the content enters composition, not on recompositions or for a null list.
        LaunchedEffect(Unit) { trackProgramGridModalOccurrence() }
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            LazyColumn(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                // A sticky header stays pinned at the top while the items scroll under it, and it
                // needs the ExperimentalFoundationApi opt-in above.
                stickyHeader {
                    ShowGridProgramHeader { onClosedButtonClicked() }
                }
                // The position is zero-based and passed as text, so a click on the third row
                // reports "2".
                items(list.size) { index ->
                    ProgramItem(list[index], { programModel ->
                        programGridItemClicked(programModel, index.toString())
                    })
                }
            }
        }
    }
}

@Composable
fun ShowGridProgramHeader(onClosedButtonClicked: () -> Unit) {
    // The white background keeps rows that scroll under the pinned header from showing through it.
    Column(modifier = Modifier.background(Color.White)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            val closeDescription =
                stringResource(R.string.close_grid_program_bottom_sheet_accessibility)
            Image(painter = painterResource(id = R.drawable.ic_close),
                contentDescription = closeDescription,
                modifier = Modifier
                    .focusRequester(FocusRequester())
                    .padding(5.dp)
                    .clickable { onClosedButtonClicked() }
            )
        }
        val title = stringResource(id = R.string.forthcoming_title_text)
        // getFont can return null, and then family is null, so the Text falls back to the default
        // font family.
        val font = ResourcesCompat.getFont(LocalContext.current, R.font.france_tv_brown_bold)
        val family = font?.let { FontFamily(it) }
        Text(
            text = title,
            modifier = Modifier.padding(bottom = 4.dp),
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = family
        )
        // The one-dp divider sets the header apart from the list rows below it.
        Divider(
            thickness = 1.dp,
            color = colorResource(id = R.color.gray_divider),
        )
    }

}
