/*
 * Renders the favourites screen heading as one bold 24 sp text across the full width, inset 24 dp
 * from the start and 32 dp from the top.
 */
package fr.telrobex.presentation.favoris.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

@Composable
fun TitleItem(
    modifier: Modifier
) {
    // Only start and top padding are set, so the spacing below the title comes from whatever the
    // caller places next.
    Text(
        text = stringResource(id = R.string.favoris_title),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 32.dp),
        fontSize = 24.sp,
        fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
    )
}
