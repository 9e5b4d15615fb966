/*
 * Both composables scan a LazyListState's visible items for the item keyed itemKey and fire
 * callbacks when it appears. TrackBlocOccurrence tracks each re-entry through a caller-held
 * visibility flag, while TrackOccurrences fires onFirst once through a caller-owned MutableState.
 */
package fr.telrobex.presentation.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

@Composable
fun TrackBlocOccurrence(
    itemKey: String,
    scrollState: LazyListState,
    onBlocVisibilityChanged: (Boolean) -> Unit,
    isBlocVisible: () -> Boolean,
    trackAction: @Composable (String) -> Unit
) {
    // True when the item has just entered the visible items; leaving them resets the visibility flag.
    val isBlocOccurred by remember {
        // Clearing the flag inside the derivation re-arms tracking as soon as the item scrolls
        // out.
        derivedStateOf {
            val isVisible = scrollState.layoutInfo.visibleItemsInfo.any { it.key == itemKey }
            if (!isVisible) {
                onBlocVisibilityChanged(false)
            }
            isVisible && !isBlocVisible()
        }
    }

    // Marking the bloc visible after tracking turns isBlocOccurred false, so each scroll-in yields
    // one trackAction call.
    if (isBlocOccurred) {
        trackAction(itemKey)
        onBlocVisibilityChanged(true)
    }
}

@Composable
fun TrackOccurrences(
    itemKey: String,
    scrollState: LazyListState,
    isBlocOccurredForTheFirstTime: MutableState<Boolean>,
    onFirst: () -> Unit = {},
    onEach: () -> Unit = {},
) {
    // True when the item is visible and its first occurrence has not been recorded yet.
    val hasBeenSeenAtLeastOnce by remember {
        derivedStateOf {
            val isVisible = scrollState.layoutInfo.visibleItemsInfo.any { it.key == itemKey }
            isVisible && !isBlocOccurredForTheFirstTime.value
        }
    }

    // Keyed on Unit, so onEach runs once per entry into composition, not per scroll.
    LaunchedEffect(Unit) {
        onEach()
    }
    // Writing true makes the derived flag false, so onFirst runs only while the shared state is
    // still false.
    LaunchedEffect(hasBeenSeenAtLeastOnce) {
        if (hasBeenSeenAtLeastOnce) {
            isBlocOccurredForTheFirstTime.value = true
            onFirst()
        }
    }
}
