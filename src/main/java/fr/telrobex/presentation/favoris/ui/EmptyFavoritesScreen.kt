/*
 * Renders the favorites empty state: a title, an illustration, a description and a pill-shaped
 * button, all centred horizontally on a gray background. The composable holds no state besides
 * scroll position, and each button tap calls the caller's onShowMoreClick.
 */
package fr.telrobex.presentation.favoris.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

@Composable
fun EmptyFavoritesScreen(modifier: Modifier = Modifier, onShowMoreClick: () -> Unit) {
    // The box scrolls vertically and, through the interop connection, shares scroll deltas with an
    // enclosing View-based nested-scrolling parent when the screen is hosted in Android Views.
    Box(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .nestedScroll(rememberNestedScrollInteropConnection())
            .fillMaxSize()
            .background(colorResource(id = R.color.gray_F2F4F8)),
        contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier is applied to the box and again to the list and to each child, so
        // any size, padding or background it carries is repeated on each of them.
        LazyColumn(
            modifier = modifier.matchParentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All content lives in a single item, so the list lays it out as one block rather than
            // as separate rows.
            item {
                TitleItem(modifier = modifier)
                // With no content description, accessibility services treat the image as
                // decorative. Because size comes before padding, the 32dp top padding falls inside
                // the 150dp box, leaving 118dp of height for the drawing.
                Image(
                    painterResource(R.drawable.favoris_empty_list),
                    contentDescription = null,
                    modifier = modifier
                        .size(150.dp)
                        .padding(top = 32.dp)
                )

                Text(
                    text = stringResource(id = R.string.favoris_empty_list_description),
                    modifier = modifier
                        .wrapContentSize(Alignment.Center)
                        .padding(start = 24.dp, top = 32.dp, end = 24.dp),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(R.font.france_tv_brown_regular)),
                    textAlign = TextAlign.Center
                )

                val border = BorderStroke(1.dp, Color.Black)
                // The integer is a percentage of the shorter side, giving a pill shape: a
                // 40dp-tall button gets 20dp corners.
                val shape = RoundedCornerShape(50)
                // Because padding comes before wrapContentSize, the 32dp above and the 70dp below
                // lie outside the button's border.
                OutlinedButton(
                    onClick = { onShowMoreClick() },
                    modifier = modifier
                        .padding(top = 32.dp, bottom = 70.dp)
                        .wrapContentSize(Alignment.Center),
                    shape = shape,
                    border = border
                ) {
                    // The label is upper-cased in code, so the string resource can be written in
                    // any case.
                    Text(
                        text = stringResource(id = R.string.favoris_empty_list_cta).uppercase(),
                        modifier = Modifier
                            .padding(horizontal = 12.dp),
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.font_ge_inspira_black)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
