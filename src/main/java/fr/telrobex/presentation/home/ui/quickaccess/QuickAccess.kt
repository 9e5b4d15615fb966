/*
 * Renders a pill-shaped outlined button that shows a label supplied by the caller and forwards
 * taps to the given callback. The caller's modifier is kept and extended with a content-sized
 * width and a fixed 38 dp height.
 */
package fr.telrobex.presentation.home.ui.quickaccess

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import fr.telrobex.presentation.R

@Composable
fun QuickAccess(
    modifier: Modifier = Modifier,
    text: String,
    onQuickAccessClicked: () -> Unit
) {

    val buttonBorder = BorderStroke(1.dp, Color.White)
    // The value 50 is a percentage, so each corner radius is half the button height and the ends
    // come out fully round.
    val buttonShape = RoundedCornerShape(50)

    // The container and content colors both resolve the same yellow resource from the current
    // Context. The label below sets black explicitly, so its text does not take on the yellow
    // content color.
    val buttonColor = ButtonDefaults.buttonColors(
        containerColor = Color(
            ContextCompat.getColor(LocalContext.current, R.color.yellow_FFD035)
        ),
        contentColor = Color(
            ContextCompat.getColor(LocalContext.current, R.color.yellow_FFD035)
        )
    )

    OutlinedButton(
        onClick = onQuickAccessClicked,
        modifier = modifier
            .wrapContentWidth()
            .height(38.dp),
        shape = buttonShape,
        colors = buttonColor,
        border = buttonBorder,
    ) {
        Text(
            text = text,
            color = Color.Black,
            fontSize = 13.sp,
            fontFamily = FontFamily(Font(R.font.france_tv_brown_regular))
        )
    }
}
