/*
 * Adds a click handler that ignores clicks arriving within debounceInterval milliseconds of the
 * last accepted one.
 */
package fr.telrobex.presentation.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.debounceClickable(
    debounceInterval: Long = 500L, // 500 milliseconds by default
    onClick: () -> Unit
): Modifier = composed {
    var lastClickTime by remember { mutableStateOf(0L) }
    clickable {
        val currentTime = System.currentTimeMillis()
        // lastClickTime starts at 0, so the first click passes; rejected clicks leave it
        // unchanged, so the window counts from the last accepted click. Example with 500 ms:
        // clicks at t, t+300 and t+600 fire at t and t+600.
        if (currentTime - lastClickTime < debounceInterval) {
            return@clickable
        }
        lastClickTime = currentTime
        onClick()
    }
}
