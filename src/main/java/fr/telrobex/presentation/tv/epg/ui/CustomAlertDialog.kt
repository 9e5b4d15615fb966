/*
 * Shows a modal dialog made of a tinted bell icon, a centered message and two stacked full-width
 * buttons, built only from its arguments. It holds no state of its own: the dialog stays on screen
 * as long as the caller keeps composing it, so hiding it after onDismiss or after either button
 * click is the caller's job. Each button forwards its own callback unchanged, and dismissal
 * requests from Dialog reach onDismiss.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import fr.telrobex.presentation.R

/**
 * message is an AnnotatedString, so callers can style ranges of it with spans, while both button
 * labels are plain strings.
 */
@Composable
fun CustomAlertDialog(
    message: AnnotatedString,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveButtonClick: () -> Unit,
    onNegativeButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Under default DialogProperties, onDismissRequest fires on back press and on taps outside the
    // window; it does not remove the dialog by itself.
    Dialog(onDismissRequest = onDismiss) {
        // Surface draws its shape and background after the given modifier, so this 16 dp padding
        // acts as an outer margin around the rounded 30 dp card.
        Surface(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp),
            shape = RoundedCornerShape(30.dp),
            color = colorResource(R.color.gray_e9ecf5)
        ) {
            // spacedBy(4.dp) puts 4 dp between the icon, the message and the button group, but
            // none before the first child or after the last.
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 50 by 40 dp size bounds the icon, and the tint recolors every
                // non-transparent pixel of the drawable to one color.
                Image(
                    painter = painterResource(id = R.drawable.ic_bell_ring_notification),
                    contentDescription = "Image",
                    modifier = Modifier.height(40.dp).width(50.dp),
                    colorFilter = ColorFilter.tint(
                        colorResource(
                            R.color.blue_546290
                        )
                    )
                )
                // Color.Black is the base color, but colors set by spans inside the
                // AnnotatedString still win for their own ranges.
                Text(
                    text = message,
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
                // This inner column stacks the buttons with no gap, because the outer 4 dp spacing
                // applies only to the outer column's children.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Padding comes before fillMaxWidth, so each button fills the width it is
                    // allowed minus 4 dp on each side, and both buttons end up the same width.
                    OutlinedButton(
                        onClick = onPositiveButtonClick,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(R.color.blue_dbe1ff),
                            contentColor = colorResource(R.color.blue_dbe1ff)
                        ),
                        border = BorderStroke(1.dp, colorResource(R.color.blue_dbe1ff))
                    ) {
                        // The label uses 12 sp, smaller than the 16 sp message.
                        Text(
                            text = positiveButtonText,
                            fontSize = 12.sp
                        )
                    }
                    // Styled the same as the positive button, with only the callback and label
                    // differing, so a restyle must change both blocks.
                    OutlinedButton(
                        onClick = onNegativeButtonClick,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colorResource(id = R.color.blue_dbe1ff),
                            contentColor = colorResource(id = R.color.blue_dbe1ff)
                        ),
                        border = BorderStroke(1.dp, colorResource(id = R.color.blue_dbe1ff))
                    ) {
                        // The negative label also uses 12 sp, matching the positive one.
                        Text(
                            text = negativeButtonText,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }
    }
}
