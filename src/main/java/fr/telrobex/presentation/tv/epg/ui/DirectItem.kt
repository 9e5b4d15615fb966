package fr.telrobex.presentation.tv.epg.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.telrobex.presentation.R

/**
 * Padding sits inside the fixed 12 by 12 dp box, leaving the drawable 2 dp wide and 4 dp tall.
 * Slider positions are ignored.
 */
internal val sliderIconLambda: @Composable (SliderPositions) -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.rectangle_slider_white
        ),
        contentDescription = null,
        modifier = Modifier
            .size(
                12.dp,
                12.dp,
            )
            .padding(top = 8.dp, start = 10.dp),
        tint = Color.White
    )
}
