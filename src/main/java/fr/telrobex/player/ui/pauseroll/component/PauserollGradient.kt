/*
 * Draws two bands of equal height over a full-size area. The top band fades from the dark color at
 * the top edge to transparent, and the bottom band fades from transparent to the dark color at the
 * bottom edge, which leaves the middle uncovered. The caller picks the band height and color; the
 * preview uses a quarter of the screen height.
 */
package fr.telrobex.player.ui.pauseroll.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fr.telrobex.player.ui.theme.PlayerColors

/**
 * Vertical gradients colored from [darkColor] to Color.Transparent, each [gradientHeight] high
 */
@Composable
fun PauserollGradient(
    modifier: Modifier = Modifier,
    gradientHeight: Dp,
    darkColor: Color,
) {
    // SpaceBetween pins the first Box to the top and the second to the bottom, so a clear middle
    // gap exists only while twice gradientHeight is less than the column's height.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // verticalGradient with no start or end spans the Box's own height, so darkColor sits at
        // the top edge and is fully transparent at gradientHeight.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(gradientHeight)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            darkColor,
                            Color.Transparent
                        )
                    )
                )
        )

        // The bottom band mirrors the top one by reversing the color list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(gradientHeight)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            darkColor
                        )
                    )
                )
        )
    }
}

@com.telrobex.utils.PreviewTest
@Composable
private fun GradientPreview() {
    // For example, screenHeightDp 800 gives 200.dp bands, leaving 400.dp clear in the middle.
    PauserollGradient(gradientHeight = LocalConfiguration.current.screenHeightDp.dp * .25f, darkColor = PlayerColors.Background.tertiary)
}
