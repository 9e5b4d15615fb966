/*
 * Shows a full-width row with a message confirming that a favourite is being deleted, next to a
 * pill-shaped cancel button. Tapping the button calls onCanceledRemove, the only callback, so what
 * cancelling does is up to the caller.
 */
package fr.telrobex.presentation.favoris.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

@Composable
fun RemoveConfirmationItem(
    modifier: Modifier,
    onCanceledRemove: () -> Unit
) {
    // SpaceBetween together with the weighted message pushes the cancel button to the row's end
    // edge. CenterVertically keeps both texts centred when the message wraps onto several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message whatever width is left once the button is measured, so a
        // long message wraps instead of squeezing the button. The end padding keeps a 12 dp gap
        // before the button.
        Text(
            text = stringResource(id = R.string.favoris_delete_fav_confirmation_message),
            modifier = modifier
                .weight(1f)
                .padding(end = 12.dp, bottom = 12.dp),
            color = colorResource(id = R.color.black_232323),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
        )

        // RoundedCornerShape(50) sets a 50 percent corner radius, which turns the border into a
        // pill. Because the border comes before the padding in the chain, it encloses the 23 by 10
        // dp margin around the label.
        Text(
            text = stringResource(id = R.string.common_cancel),
            modifier = modifier
                .border(1.dp, Color.Black, RoundedCornerShape(50))
                .padding(horizontal = 23.dp, vertical = 10.dp)
                .clickable(onClick = { onCanceledRemove.invoke() }),
            color = Color.Black,
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
        )
    }
}
