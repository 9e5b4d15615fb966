/*
 * Top bar of a scrolling page that holds no state. The title appears or hides on the recomposition
 * after the caller changes isHeaderVisible or title.
 */
package fr.telrobex.presentation.view.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.R
import fr.telrobex.presentation.radio.ui.telroBexBrown

/**
 * Top bar with a back button. The title only shows once the list header has scrolled away.
 */
@Composable
fun Toolbar(isHeaderVisible: Boolean, title: String?, onBackPressed: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tap on the back arrow goes straight to onBackPressed. Its contentDescription is null,
        // so the button has no spoken label.
        IconButton(onClick = onBackPressed) {
            Icon(
                painter = painterResource(id = R.drawable.arrow_left),
                contentDescription = null,
                tint = colorResource(R.color.black_232323)
            )
        }
        // A null title draws nothing even after the header has scrolled away, which leaves the
        // back button alone in the bar.
        if (!isHeaderVisible && title != null) {
            // One line with an ellipsis keeps a long title within the fixed 56dp height, and the
            // end padding keeps it off the right edge.
            Text(
                text = title,
                modifier = Modifier.padding(end = 16.dp),
                color = colorResource(R.color.black_232323),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = telroBexBrown,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
