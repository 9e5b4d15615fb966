/*
 * Draws one pill-shaped outlined button, centred in a container that fills the available space,
 * and reports taps through the supplied callback.
 */
package fr.telrobex.presentation.home.ui.otherterritories

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

/**
 * The caller's modifier applies only to the button, ahead of its fixed padding, while the
 * surrounding Box always fills the available size.
 */
@Composable
fun SwitchTerritoryItem(
    labelBtn: String,
    modifier: Modifier,
    onSwitchTerritoryClick: () -> Unit
) {
    // TopStart is only the default for children; the button's own align(Center) overrides it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        // A RoundedCornerShape of 50 gives 50 percent corners, so the ends are fully round.
        // Container and content colours share one blue, so the label sets its own white colour to
        // stay visible.
        OutlinedButton(
            onClick = { onSwitchTerritoryClick() },
            modifier = modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .align(Alignment.Center),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.blue_007A97),
                contentColor = colorResource(R.color.blue_007A97)
            ),
            border = BorderStroke(1.dp, Color.White)
        ) {
            // The explicit 13sp size and font family override those from titleSmall. Auto
            // hyphenation lets long words break across lines.
            Text(
                text = labelBtn,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(horizontal = 2.dp, vertical = 5.dp),
                color = Color.White,
                fontSize = 13.sp,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_regular)),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall.copy(hyphens = Hyphens.Auto)
            )
        }
    }
}
