/*
 * Adds a horizontal swipe to a composable. The content rests centred or one full screen width to
 * either side, and settling on a side calls onSwipe. The offset modifier moves the content to
 * follow the swipe state.
 */
package fr.telrobex.player.ui.audio.component

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@ExperimentalMaterialApi
internal fun Modifier.collapsedPlayerSwipeable(onSwipe: () -> Unit) = composed {
    // confirmStateChange always returns true, so every target is accepted; onSwipe fires for LEFT
    // or RIGHT, never for snapping back to CENTER.
    val swipeableState = rememberSwipeableState(
        CollapsedPlayerSwipeableState.CENTER,
        confirmStateChange = {
            if (it != CollapsedPlayerSwipeableState.CENTER) {
                onSwipe()
            }
            true
        }
    )
    val density = LocalDensity.current
    val dimens = LocalConfiguration.current
    val width = with(density) { dimens.screenWidthDp.dp.toPx() }
    // Anchors are in pixels: a 360 dp screen at density 2 gives a width of 720f, so the anchors
    // are -720f, 0f and 720f.
    val swipeableAnchors = mapOf(
        -width to CollapsedPlayerSwipeableState.LEFT,
        0f to CollapsedPlayerSwipeableState.CENTER,
        width to CollapsedPlayerSwipeableState.RIGHT,
    )

    this.then(
        Modifier
            .swipeable(
                state = swipeableState,
                anchors = swipeableAnchors,
                orientation = Orientation.Horizontal,
                thresholds = { _, _ -> FractionalThreshold(0.5f) },
            )
            .offset {
                IntOffset(
                    swipeableState.offset.value.roundToInt(), 0
                )
            }
    )
}
