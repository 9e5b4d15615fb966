/*
 * Renders one message as a full-width text block in a bold custom font and a fixed color, inset
 * 24dp on each side, with 32dp below and none above.
 */
package fr.telrobex.presentation.favoris.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

@Composable
internal fun EmptyItem(text: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Not wrapped in remember, so a new FontFamily around the single bold font resource is
        // built each time this content recomposes.
        val fontFamily = FontFamily(
            Font(R.font.france_tv_brown_bold)
        )
        // Filling the width lets long messages wrap inside the 24dp side insets.
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.blue_48484D),
            fontSize = 16.sp,
            fontFamily = fontFamily
        )
    }
}
