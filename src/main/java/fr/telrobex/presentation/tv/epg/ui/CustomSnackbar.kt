/*
 * Renders a white, rounded snackbar for the program guide that shows a caller-supplied tinted
 * icon, a message and a close icon. The caller owns the snackbar's visibility and hides it through
 * onDismiss.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * onDismiss runs only when the close icon is tapped; nothing here dismisses the snackbar on its
 * own.
 */
@Composable
fun CustomSnackBar(
    message: String, icon: Painter, iconTint: Color,
    onDismiss: () -> Unit
) {
    // Padding comes before background, so the white 32dp-rounded shape is drawn inside a 16dp
    // outer margin.
    Snackbar(
        modifier = Modifier
            .wrapContentSize()
            .padding(16.dp)
            .background(
                Color.White,
                RoundedCornerShape(32.dp)
            ),
        backgroundColor = Color.White,
        contentColor = Color.Black
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 6dp start and top padding sits inside the 34dp box, leaving a 28dp area for the
            // icon image.
            Icon(
                painter = icon,
                contentDescription = "Icon",
                modifier = Modifier
                    .height(34.dp)
                    .width(34.dp)
                    .padding(start = 6.dp, top = 6.dp),
                tint = iconTint
            )
            // The 1f weight gives the text all the width left between the two icons, so long
            // messages wrap instead of pushing the close icon out.
            Text(
                text = message,
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 6.dp)
                    .weight(1f),
                color = colorResource(id = fr.telrobex.presentation.R.color.lead),
                fontSize = 14.sp,
            )
            // No tint is passed, so the icon takes the black content color. clickable follows the
            // padding, so the touch area is the inner 18dp square.
            Icon(
                painter = painterResource(id = fr.telrobex.presentation.R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp)
                    .padding(start = 6.dp, top = 6.dp)
                    .clickable { onDismiss() }
            )
        }
    }
}
