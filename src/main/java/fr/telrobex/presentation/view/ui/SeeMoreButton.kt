package fr.telrobex.presentation.view.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.telrobex.presentation.radio.ui.telroBexBrown

/**
 * Outlined, rounded text button.
 */
@Composable
fun SeeMoreButton(modifier: Modifier = Modifier, title: String, onClick: () -> Unit) {
    // The modifier order sets the look. The border is drawn on the outer edge. The click area
    // covers the whole bordered pill. The inner padding keeps the text 24dp from the border at the
    // sides and 8dp at top and bottom. The caller's modifier applies outside all of these.
    Text(
        text = title,
        modifier = modifier
            .border(1.dp, Color.Black, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 8.dp),
        color = Color.Black,
        fontSize = 16.sp,
        fontFamily = telroBexBrown
    )
}
