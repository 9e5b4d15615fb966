/*
 * Draws one entry of a favourites list: a placeholder image beside a bold title and a grey
 * category, with a delete icon on its own row below, aligned to the end. Tapping anywhere on the
 * entry calls onVideoItemClicked, and tapping the delete icon calls onVideoItemRemoved. The
 * composable holds no state and hands both actions back to the caller through the two lambdas.
 */
package fr.telrobex.presentation.favoris.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R

@Composable
fun MediaElementItem(
    modifier: Modifier,
    label: String?,
    category: String?,
    @DrawableRes placeholderId: Int,
    onVideoItemClicked: () -> Unit,
    onVideoItemRemoved: () -> Unit,
) {

    // The bold font is used only for the label; the category uses the platform default family.
    val fontFamilyFTVBrownBold = FontFamily(Font(R.font.font_ftv_brown_bold))
    val fontFamilyDefault = FontFamily.Default

    // clickable comes before padding, so the 24 dp side padding and the 8 dp vertical padding are
    // tappable too.
    Column(
        modifier = modifier
            .clickable(
                onClick = { onVideoItemClicked() }
            )
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier is chained here and onto the image and spacers as well as the
        // outer Column, so whatever it carries is applied to each of them.
        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The image has a fixed size of 65 by 85 dp, and a null contentDescription leaves it
            // undescribed for accessibility services.
            Image(
                painter = painterResource(id = placeholderId),
                contentDescription = null,
                modifier = modifier.size(65.dp, 85.dp),
            )
            Spacer(modifier = modifier.width(16.dp))
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // A null label draws no text; a long title wraps to at most three lines.
                label?.let {
                    Text(
                        modifier = Modifier,
                        text = it,
                        color = colorResource(id = R.color.black_232323),
                        fontSize = 16.sp,
                        fontFamily = fontFamilyFTVBrownBold,
                        maxLines = 3
                    )
                }

                // This 4 dp gap stays even when the label or the category is null.
                Spacer(modifier = modifier.height(4.dp))

                category?.let {
                    Text(
                        modifier = Modifier,
                        text = it,
                        color = colorResource(id = R.color.gray_5F7081),
                        fontSize = 14.sp,
                        fontFamily = fontFamilyDefault
                    )

                }
            }
        }

        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // This clickable is nested inside the outer one, so a tap on the icon fires
            // onVideoItemRemoved instead of onVideoItemClicked. Because padding is applied before
            // clickable, the 10 dp start and bottom margins fall outside the icon's tap target and
            // still open the item.
            Image(
                painter = painterResource(id = R.drawable.ic_delete_favorite),
                contentDescription = null,
                modifier = modifier
                    .padding(start = 10.dp, bottom = 10.dp)
                    .clickable(
                        onClick = { onVideoItemRemoved() }
                    ),
            )
        }
    }
}
