/*
 * Holds one shared composable lambda that draws a white slider thumb icon with no content
 * description. It ignores the SliderPositions it receives, so the thumb looks the same at every
 * slider position.
 */
@file:Suppress("ktlint:standard:property-naming", "ktlint:standard:package-name", "ktlint:standard:function-naming")

package fr.telrobex.outremer.tv.epg.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.SliderPositions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.telrobex.outremer.R

internal object ComposableSingletonsDirectItem {
    /**
     * Size comes before padding, so the 12 by 12 dp box stays fixed and the padding shrinks the
     * icon inside it, to about 2 dp wide by 4 dp tall.
     */
    val `lambda-1`: @Composable (SliderPositions) -> Unit =
        @Composable
        { _ ->
            Icon(
                painterResource(R.drawable.rectangle_slider_white),
                null,
                Modifier
                    .size(12.dp, 12.dp)
                    .padding(start = 10.dp, top = 8.dp),
                tint = Color.White,
            )
        }
}
