/*
 * Makes a composable clickable but drops any click within debounceInterval ms of the last accepted
 * one; each use site keeps its own timestamp.
 */
package fr.telrobex.outremer.utils

import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.debounceClickable(
    debounceInterval: Long = 500L,
    onClick: () -> Unit
): Modifier = composed {
    val lastClickTime = remember { mutableStateOf(0L) }

    clickable {
        val currentTime = System.currentTimeMillis()
        // With 500 ms, clicks at t, t+300 and t+600 run onClick at t and t+600, because a dropped
        // click does not move the timer.
        if (currentTime - lastClickTime.value < debounceInterval) return@clickable
        lastClickTime.value = currentTime
        onClick()
    }
}
