/*
 * Renders the radio section header as a left-aligned, full-width white column: a decorative
 * separator image, then a bold title marked as an accessibility heading, then a description.
 */
package fr.telrobex.presentation.radio.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

@Composable
fun RadioPresentation(modifier: Modifier) {
    // The Column builds its own Modifier, so the caller's modifier is not applied here; each child
    // starts from it instead. Because background comes before padding, the 24dp start inset is
    // white too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription makes the separator decorative, so screen readers skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_list_separator),
            modifier = modifier.padding(top = 32.dp),
            contentDescription = null
        )

        // Vertical spacing runs 32dp above the separator, 4dp between it and the title, 8dp below
        // the title, then 16dp under the description.
        Text(
            text = stringResource(R.string.radio_universe_title),
            color = colorResource(R.color.black_232323),
            fontSize = 20.sp,
            fontFamily = telroBexBrown,
            fontWeight = FontWeight.Bold,
            modifier = modifier
                .padding(top = 4.dp, bottom = 8.dp)
                .semantics(mergeDescendants = false) {
                    // Marks the title as a heading so screen-reader users can jump straight to it.
                    heading()
                }
        )

        Text(
            text = stringResource(R.string.radio_universe_description),
            color = colorResource(R.color.black_232323),
            fontSize = 18.sp,
            fontFamily = telroBexBrown,
            fontWeight = FontWeight.Normal,
            modifier = modifier.padding(bottom = 16.dp)
        )
    }
}
