/*
 * Defines reusable button content: a black 16 dp play icon followed by the localized see-JT label
 * in 15 sp black regular text. It is a lambda with a RowScope receiver, so it can be passed
 * directly as a button's content slot.
 */
package fr.telrobex.presentation.home.ui.videouniverse.jt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import fr.telrobex.presentation.R

/**
 * The enclosing Row places the icon and label side by side, and the 4 dp start padding separates
 * them. The icon has no content description, so only the label text describes the action.
 */
internal val seeJtButtonContent : @Composable RowScope.() -> Unit = {
    
            Icon(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier.size(height = 16.dp, width = 16.dp),
                tint = Color.Black
            )
            Text(
                text = stringResource(id = R.string.see_jt_title_btn),
                modifier = Modifier.padding(start = 4.dp, end = 2.dp),
                color = Color.Black,
                fontSize = 15.sp,
                fontFamily = FontFamily(Font(R.font.france_tv_brown_regular))
            )
}
