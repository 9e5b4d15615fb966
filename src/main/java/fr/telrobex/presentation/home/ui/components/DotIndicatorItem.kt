/*
 * Draws one dot of a page indicator for a lazy list item. The dot at selectedIndex gets the
 * selected color and size, and every other dot gets the unselected ones.
 */
package fr.telrobex.presentation.home.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class DotIndicatorItem(
    private val selectedIndex: Int,
    private val selectedColor: Color,
    private val unSelectedColor: Color,
    private val selectedDotSize: Dp,
    private val unselectedDotSize: Dp,
    private val totalDots: Int,
) {

//    Animated color of the dots
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The color animates toward its new target when selectedIndex changes between
        // compositions.
        val color by animateColorAsState(
            targetValue = if (index == selectedIndex) selectedColor else unSelectedColor,
        )
        // Size switches at once and is not animated.
        IndicatorDot(size = if (index == selectedIndex) selectedDotSize else unselectedDotSize, color = color)
        // With totalDots = 5, indices 0 to 3 are each followed by a spacer with 2dp padding per
        // side, which gives a 4dp gap, and index 4 is not.
        if (index != totalDots - 1) { // To avoid adding a padding to the last item
            Spacer(modifier = Modifier.padding(horizontal = 2.dp))
        }
    }
}
