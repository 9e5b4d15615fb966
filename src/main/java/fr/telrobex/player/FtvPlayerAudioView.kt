/*
 * Links an FtvPlayer to the host lifecycle while content is shown. Resume and pause events go to
 * the player, and disposing the effect removes the observer, releases the player and calls
 * onDestroy.
 */
package fr.telrobex.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun FtvPlayerAudioView(
    player: FtvPlayer,
    onDestroy: () -> Unit,
    content: @Composable () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentLifecycleOwner by rememberUpdatedState(lifecycleOwner)

    // Keyed on the owner, so a new owner disposes this effect before it registers again.
    DisposableEffect(currentLifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> player.onResume()
                Lifecycle.Event.ON_PAUSE -> player.onPause()
                else -> Unit
            }
        }
        // Captured once, so onDispose detaches from the same lifecycle.
        val lifecycle = currentLifecycleOwner.lifecycle
        lifecycle.addObserver(observer)

        onDispose {
            lifecycle.removeObserver(observer)
            player.release()
            onDestroy()
        }
    }

    content()
}
