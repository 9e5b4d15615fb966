/*
 * Renders one programme row of the guide as a bordered, clickable card. A ConstraintLayout places
 * its image, title, start time and category/duration line using the constraint objects in this
 * package. When the programme is not clickable, the four parts are dimmed to 30% opacity and
 * clicks are ignored. The reminder toggle on the title is wired to a ReminderToggleClick, which
 * builds a ProgramReminder and forwards it to the enable or disable callback. Both reminder
 * callbacks default to null, and then toggling does nothing.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.draw.alpha
import fr.telrobex.domain.programreminder.entity.ProgramReminder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.model.direct_tv.ProgramModel
import fr.telrobex.presentation.tv.epg.viewelement.model.ProgramViewElement

@Composable
fun ProgramItem(
    modifier: Modifier,
    programViewElement: ProgramViewElement,
    onProgramItemClicked: (program: ProgramModel) -> Unit,
    onEnableReminderSet: ((programReminder: ProgramReminder) -> Unit)? = null,
    onDisableReminderSet: ((programReminder: ProgramReminder) -> Unit)? = null,
) {
    val borderColor = colorResource(R.color.gray_C8CACE)
    // All four gradient stops are the same colour, so the sweep gradient draws a uniform grey
    // border.
    val colorProgList = listOf(
        borderColor,
        borderColor,
        borderColor,
        borderColor
    )
    // The alpha is applied to each child rather than to the Surface, so the white background and
    // the border stay fully opaque when the item is not clickable.
    val alpha = if (programViewElement.isClickable) 1f else 0.3f

    // The lambda is keyed on the element and the callback, so it is rebuilt when either changes.
    // Clickability is checked at click time, so a non-clickable item still takes the click but
    // never calls onProgramItemClicked.
    val onClick = remember(programViewElement, onProgramItemClicked) {
        {
            if (programViewElement.isClickable) {
                onProgramItemClicked(programViewElement.item)
            }
        }
    }

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 16.dp)
            .border(
                border = BorderStroke(1.dp, Brush.sweepGradient(colorProgList)),
                shape = RoundedCornerShape(8.dp)
            )
            .clickable(onClick = onClick),
        tonalElevation = 4.dp,
    ) {
        ConstraintLayout(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The time is linked below the title. The description starts at the image's end, sits
            // under the title and fills the width to the parent's end.
            val (programImg, programTitle, programTime, programDesc) = createRefs()
            ProgramImg(
                image = programViewElement.image,
                modifier = Modifier.constrainAs(programImg, ProgramItemStartTop).alpha(alpha)
            )
            ProgramTitle(
                title = programViewElement.title,
                reminderSetState = programViewElement.reminderSetState,
                onReminderToggle = ReminderToggleClick(
                    programViewElement,
                    onDisableReminderSet,
                    onEnableReminderSet
                ),
                modifier = Modifier.constrainAs(programTitle, ProgramItemEndTop).alpha(alpha)
            )
            ProgramTime(
                programTime = programViewElement.startingHour,
                modifier = Modifier.constrainAs(programTime, ProgramTimeConstraint(programTitle)).alpha(alpha)
            )
            ProgramDescription(
                programDescriptionText = programViewElement.categoryAndDuration,
                modifier = Modifier.constrainAs(
                    programDesc,
                    ProgramTitleConstraint(programImg, programTitle)
                ).alpha(alpha)
            )
        }
    }
}
