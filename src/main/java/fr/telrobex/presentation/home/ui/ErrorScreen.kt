/*
 * Draws a full-screen error state with a retry button, using Jetpack Compose. The outer box fills
 * the space it is given, pads it by 16 dp and centers a column holding an error image, a message
 * and an outlined button. The screen keeps no state of its own: a click only invokes the
 * onTryAgainClick callback, so the caller decides what a retry does.
 */
package fr.telrobex.presentation.home.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.R

/**
 * The modifier parameter is applied only to the outer box. The inner elements build their own
 * modifiers from a fresh Modifier.
 */
@Composable
fun ErrorScreen(modifier: Modifier = Modifier, onTryAgainClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The column centers its children on both axes inside the already centered box, so the
        // whole group stays in the middle of the screen.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null content description, accessibility services treat the image as
            // decorative and read only the message below it.
            Image(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                alignment = Alignment.Center
            )
            // The message comes from a string resource. Its 30 dp top padding separates it from
            // the 100 dp image, and its 16 dp bottom padding from the button.
            Text(
                text = stringResource(id = R.string.layout_error_text_message),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.font_ftv_brown_regular)),
                modifier = Modifier.padding(top = 30.dp, bottom = 16.dp),
                color = Color.Black
            )

            // The container and content colors are the same blue, so the icon and label inside set
            // black themselves to stay visible on the button.
            OutlinedButton(
                onClick = { onTryAgainClick() },
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .wrapContentSize(),
                shape = RoundedCornerShape(24.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.blue_007A97),
                    contentColor = colorResource(id = R.color.blue_007A97)
                ),
                border = BorderStroke(1.dp, colorResource(id = R.color.blue_dbe1ff)),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_refresh),
                            modifier = Modifier.size(20.dp),
                            contentDescription = null,
                            tint = Color.Black
                        )
                        // The 14 dp vertical padding on the label, not on the button, adds to the
                        // button's height around the 20 dp icon.
                        Text(
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 14.dp),
                            text = "Ré-essayer",
                            color = Color.Black,
                            fontFamily = FontFamily(Font(R.font.font_ftv_brown_regular)),
                        )
                    }
                }
            )
        }
    }
}
