/*
 * Building blocks of a program card in the EPG: the poster, the title with an optional reminder
 * bell, the start-time badge and the description line. Each part takes the caller's modifier and
 * adds its own size and padding to it, so the caller places the part and the part sets its look.
 * The title part holds no reminder state of its own. It draws the ReminderSetState it is given and
 * reports taps through onReminderToggle, so the caller must change that state.
 */
package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import fr.telrobex.presentation.R
import fr.telrobex.presentation.tv.epg.viewelement.model.ReminderSetState

/**
 * Poster of a program card.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProgramImg(image: String, modifier: Modifier) {
    // The poster is fixed at 70 by 94 dp and cropped to fill that box, with placeholder_video
    // shown while it loads.
    GlideImage(
        model = image,
        contentDescription = null,
        modifier = modifier.size(70.dp, 94.dp),
        contentScale = ContentScale.Crop,
        loading = placeholder(R.drawable.placeholder_video),
    )
}

/**
 * Title of a program card, with the reminder bell when a reminder can be set (filled while set).
 */
@Composable
fun ProgramTitle(
    title: String,
    reminderSetState: ReminderSetState,
    onReminderToggle: () -> Unit,
    modifier: Modifier
) {
    // Top alignment keeps the bell level with the first line when the title wraps.
    Row(modifier = modifier.padding(start = 8.dp, end = 8.dp), verticalAlignment = Alignment.Top) {
        // The title is capped at 220dp wide and three lines, which leaves room in the row for the
        // 8dp gap and the 24dp bell.
        Text(
            text = title,
            modifier = Modifier.widthIn(max = 220.dp),
            color = Color.Black,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.font_ftv_brown_bold)),
            maxLines = 3
        )
        // A state other than Visible draws no bell, so the title has the row to itself.
        if (reminderSetState is ReminderSetState.Visible) {
            // isSelected chooses the ringing bell over the plain one. The whole 24dp icon is the
            // tap target for onReminderToggle.
            Icon(
                painter = painterResource(
                    if (reminderSetState.isSelected) R.drawable.ic_bell_ring_notification else R.drawable.ic_notification
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .clickable(onClick = onReminderToggle),
                tint = colorResource(R.color.blue_00495B)
            )
        }
    }
}

/**
 * Starting hour of a program card.
 */
@Composable
fun ProgramTime(programTime: String, modifier: Modifier) {
    // The order matters here. The first padding is the outer margin. The background is painted
    // after it. The second padding sits inside the rounded blue box, so the box reaches 8dp past
    // the text on each side and 4dp above and below it.
    Text(
        text = programTime,
        modifier = modifier
            .padding(start = 8.dp, top = 8.dp)
            .background(color = colorResource(R.color.blue_E5F2F5), shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = colorResource(R.color.blue_00495B),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.france_tv_brown_bold))
    )
}

/**
 * Category and duration line of a program card.
 */
@Composable
fun ProgramDescription(programDescriptionText: String, modifier: Modifier) {
    // The 16dp end padding keeps a long description off the card's right edge. With no maxLines
    // set, the text wraps freely.
    Text(
        text = programDescriptionText,
        modifier = modifier.padding(start = 8.dp, top = 2.dp, end = 16.dp),
        color = Color.Black,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.sf_pro_display))
    )
}
