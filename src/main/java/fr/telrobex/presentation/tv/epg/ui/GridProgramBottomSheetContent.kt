/*
 * Builds a scrolling bottom-sheet list of programs topped by a pinned header. ShowGridProgram
 * fires a tracking callback once, then, only when the list is non-null, draws
 * ShowGridProgramHeader as a sticky header followed by one ProgramItem per element. Row clicks go
 * back to the caller with the program and its zero-based row index as a string. Reminder toggles
 * go to optional callbacks. The header holds a close button, an information banner, a title and a
 * divider.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowGridProgram(
    modifier: Modifier,
    list: List<ProgramViewElement>?,
    trackProgramGridModalOccurrence: () -> Unit,
    onClosedButtonClicked: () -> Unit,
    programGridItemClicked: (program: ProgramModel, position: String) -> Unit,
    onEnableReminderSet: ((ProgramReminder) -> Unit)? = null,
    onDisableReminderSet: ((ProgramReminder) -> Unit)? = null
) {
    // This runs once when ShowGridProgram enters the composition, so the tracking callback fires
    // once per opening.
    LaunchedEffect(Unit) {
        trackProgramGridModalOccurrence()
    }
    // When list is null no column is drawn at all, but the tracking effect above still runs.
    list?.let { programs ->
        LazyColumn(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // stickyHeader is the API that needs the ExperimentalFoundationApi opt-in; the header
            // stays pinned at the top while program rows scroll beneath it.
            stickyHeader {
                ShowGridProgramHeader(modifier, onClosedButtonClicked)
            }
            // Items are keyed only by position, and that same index is reported as the click
            // position, so the third row reports "2".
            items(programs.size) { index ->
                val item = programs[index]
                // The caller's modifier is reused for every row, and the reminder lambdas wrap
                // nullable callbacks, so toggling a reminder does nothing when the caller passed
                // none.
                ProgramItem(
                    modifier,
                    programViewElement = item,
                    onProgramItemClicked = {
                        programGridItemClicked(it, index.toString())
                    },
                    onEnableReminderSet = { onEnableReminderSet?.invoke(it) },
                    onDisableReminderSet = { onDisableReminderSet?.invoke(it) }
                )
            }
        }
    }
}

@Composable
fun ShowGridProgramHeader(modifier: Modifier, onClosedButtonClicked: () -> Unit) {
    val context = LocalContext.current
    // If getFont returns null, fontRegular stays null and the title below falls back to the
    // default font family.
    val fontRegular = ResourcesCompat.getFont(
        context,
        R.font.france_tv_brown_bold
    )?.let {
        FontFamily(it)
    }
    // The white background makes the pinned header opaque, so rows scrolling under it are hidden.
    Column(
        modifier = modifier
            .background(Color.White)
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before clickable, so only the area inside the 5dp padding responds to
            // the tap that calls onClosedButtonClicked.
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = stringResource(id = R.string.close_grid_program_bottom_sheet_accessibility),
                modifier = modifier
                    .focusRequester(FocusRequester())
                    .padding(5.dp)
                    .clickable(onClick = onClosedButtonClicked)
            )
        }
        // Padding is applied before background, so the 10dp above and 16dp below stay uncoloured
        // and only the inner banner area gets the tinted colour.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 16.dp)
                .background(colorResource(id = R.color.blue_E5F2F5)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The 12dp start and top padding lines the icon up with the 12dp top padding of the
            // message beside it.
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "",
                modifier = modifier
                    .padding(
                        start = 12.dp, top = 12.dp, end = 0.dp, bottom = 0.dp
                    )
            )
            // The 8dp start padding places the message 8dp right of the icon, with 12dp on the
            // remaining sides inside the banner.
            Text(
                text = stringResource(id = R.string.geoblocking_message_information),
                modifier = modifier
                    .padding(
                        start = 8.dp, top = 12.dp, end = 12.dp, bottom = 12.dp
                    ),
                color = colorResource(
                    id = R.color.tundoraapprox
                ),
                fontFamily = FontFamily(
                    Font(R.font.sf_pro_display)
                ),
                fontSize = 14.sp
            )
        }
        Text(
            text = stringResource(id = R.string.forthcoming_title_text),
            modifier =
            modifier
                .padding(bottom = 4.dp),
            color = Color.Black,
            fontFamily = fontRegular,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp
        )
        // A 1dp divider closes the header, separating it from the program rows below.
        Divider(
            color = colorResource(id = R.color.gray_divider),
            thickness = 1.dp
        )
    }
}
