/*
 * Draws the radio screen's header as a vertical stack on a blue background: a red live badge, the
 * player title, the current station's name and a yellow listen button. The only view model state
 * read is radioViewModel.tag, which MediaUtils maps to a station name. The only output is the
 * DisplayDirectRadio action, sent to the view model when the button is tapped.
 */
package fr.telrobex.presentation.radio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R
import fr.telrobex.presentation.radio.RadioViewModel
import fr.telrobex.presentation.radio.viewstate.RadioScreenAction
import fr.telrobex.presentation.utils.MediaUtils

@Composable
fun RadioHeader(
    modifier: Modifier = Modifier,
    radioViewModel: RadioViewModel
) {
    // The background comes before the padding, so the blue fills the full width including the 16dp
    // inset. spacedBy puts 10dp between each pair of the four children, with no gap above the
    // first or below the last.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.blue_006279))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The badge wraps its content rather than filling the column. The rounded background comes
        // before the padding, so the red shape encloses the 7dp horizontal and 3dp vertical inset.
        Row(
            modifier = modifier
                .background(color = Color.Red, shape = RoundedCornerShape(5.dp))
                .padding(7.dp, 3.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 5dp end padding separates the dot from the label. With a null contentDescription,
            // accessibility services skip the dot and read only the text beside it.
            Image(
                modifier = modifier.padding(0.dp, 0.dp, 5.dp, 0.dp),
                painter = painterResource(R.drawable.ic_circle_white),
                contentDescription = null
            )
            Text(
                stringResource(R.string.live),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontFamily = telroBexBrown
            )
        }
        Text(
            stringResource(R.string.radio_player_title),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = telroBexBrown
        )
        // The tag is read again whenever this composable recomposes, and the string
        // MediaUtils.getStationName returns for it is shown unchanged.
        Text(
            MediaUtils.getStationName(radioViewModel.tag),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = telroBexBrown
        )
        // A 100dp radius is clamped to half the row height, giving a pill. Clickable precedes
        // padding, so it covers the whole drawn button, including the padded edge.
        Row(
            modifier = modifier
                .background(
                    colorResource(R.color.yellow_FFC300),
                    shape = RoundedCornerShape(100.dp)
                )
                .clickable { radioViewModel.sendAction(RadioScreenAction.DisplayDirectRadio) }
                .padding(25.dp, 7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This uses the same 5dp end gap as the badge dot. The play icon is decorative, so
            // screen readers rely on the listen_radio text and the row's click action.
            Image(
                modifier = modifier.padding(0.dp, 0.dp, 5.dp, 0.dp),
                painter = painterResource(R.drawable.ic_play),
                contentDescription = null
            )
            Text(
                stringResource(R.string.listen_radio),
                color = Color.Black,
                fontWeight = FontWeight.Normal,
                fontFamily = telroBexBrown
            )
        }
    }
}
