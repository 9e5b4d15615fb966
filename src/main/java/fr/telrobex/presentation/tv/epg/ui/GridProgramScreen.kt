/*
 * Draws a white "see program" button whose label is a disabled, read-only BasicTextField showing a
 * string resource. The field's decorationBox wraps the text in a 36dp-high Row centred in both
 * directions, with a 1dp black border; a 20dp corner radius on that height gives fully rounded
 * ends. The click handler sits on that Row through debounceClickable and forwards to the caller's
 * callback, so taps reach it even though the field itself is disabled.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import fr.telrobex.presentation.R
import fr.telrobex.presentation.utils.debounceClickable

/**
 * Holds no state of its own; the only link to the rest of the screen is the callback passed in.
 */
@Composable
fun SeeProgramButton(onSeeProgramButtonClicked: () -> Unit) {
    // Padding comes before background in the chain, so the white fill covers only the area inside
    // the 16dp side and 10dp top insets.
    ConstraintLayout(
        modifier = Modifier
            .wrapContentWidth()
            .height(56.dp)
            .padding(start = 16.dp, top = 10.dp, end = 16.dp)
            .background(color = Color.White)
    ) {
        // A single reference is enough because the text field is the layout's only child.
        val (seeProgramText) = createRefs()

        // Disabled, read-only text field used only as a styled button label
        BasicTextField(
            value = stringResource(id = R.string.see_program_tv_btn_text),
            onValueChange = {},
            enabled = false,
            readOnly = true,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .constrainAs(seeProgramText) {
                    // Places the field 1dp below the top of the padded content area.
                    top.linkTo(parent.top, margin = 1.dp)
                    // Only the start edge is linked, so the field is pinned to the left with no
                    // end constraint.
                    start.linkTo(parent.start)
                }
                .background(Color.Transparent, shape = RoundedCornerShape(12.dp)),
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
            ),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .height(36.dp)
                        .border(
                            1.dp,
                            Brush.horizontalGradient(listOf(Color.Black, Color.Black)),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .debounceClickable { onSeeProgramButtonClicked() },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    content = { innerTextField() }
                )
            }
        )
    }
}
