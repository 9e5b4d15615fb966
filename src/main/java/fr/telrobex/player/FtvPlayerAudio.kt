/*
 * Shows an audio player whose player object lives in a bound FtvPlayerService for as long as the
 * composable is visible. A change in isVisible binds or stops the service. The connection callback
 * takes the service from its LocalBinder, builds the player, hands it to onSetPlayerSession and
 * stores its session. Rendering reads the shared playerService state, so the view appears once the
 * service connects and disappears when the stop path clears it.
 */
package fr.telrobex.player

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.service.FtvPlayerService
import fr.telrobex.player.service.OnServiceActionListener
import fr.telrobex.player.util.DeviceUtil

/**
 * Audio player bound to [FtvPlayerService] while [isVisible] is true.
 */
@Composable
fun FtvPlayerAudio(
    modifier: Modifier = Modifier,
    isVisible: Boolean,
    isCollapsed: Boolean,
    backgroundColor: Color? = null,
    bottomPadding: Dp = 0.dp,
    session: FtvPlayerSession? = null,
    onSetPlayerSession: (FtvPlayer) -> Unit,
    onLeavePlayer: () -> Unit,
    onStateChanged: (Boolean, Boolean) -> Unit
) {
    val context = LocalContext.current
    val intent = remember { Intent(context, FtvPlayerService::class.java) }
    val playerService: MutableState<FtvPlayerService?> = remember { mutableStateOf(null) }

    val isBound: MutableState<Boolean> = remember { mutableStateOf(false) }
    val currentSession: MutableState<FtvPlayerSession?> = remember(session) { mutableStateOf(session) }

    // Does nothing unless a bind was requested, so repeated stops are harmless.
    val stopService : (Boolean, ServiceConnection) -> Unit = { isLeaving, serviceConnection ->
        if (isBound.value) {
            // Kill the foreground notification
            if (DeviceUtil.hasSdkVersion(Build.VERSION_CODES.N)) {
                // STOP_FOREGROUND_REMOVE needs API 24 (N); older versions fall back to the
                // deprecated boolean form.
                playerService.value?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            } else {
                @Suppress("DEPRECATION")
                playerService.value?.stopForeground(true)
            }
            context.stopService(intent)
            // Unbinding player
            context.unbindService(serviceConnection)
            // Clearing both states makes later stops no-ops and empties the player branch below,
            // which removes the view on the next recomposition.
            isBound.value = false
            playerService.value = null
            if (isLeaving) {
                onLeavePlayer()
            }
        }
    }

    val connection = remember {
        object : ServiceConnection {
            override fun onServiceConnected(
                name: ComponentName?,
                service: IBinder?
            ) {
                isBound.value = true
                // The cast throws if the binder is another type; if it succeeds, Kotlin
                // smart-casts service so getService can be called on it.
                service as FtvPlayerService.Companion.LocalBinder
                // Inside the listener object below, this would mean the listener, so the
                // connection is kept here for unbindService.
                val serviceConnection = this
                playerService.value = service.getService(
                    object : OnServiceActionListener {
                        override fun onActionStop() {
                            // A stop action from the service counts as leaving, so onLeavePlayer
                            // also runs.
                            stopService(true, serviceConnection)
                        }
                    }
                )

                playerService.value?.instantiatePlayer(context = context)
                playerService.value?.player?.let { player ->
                    onSetPlayerSession(player)
                    currentSession.value = player.getPlayerSession()
                }

            }

            /**
             * Runs when the service is lost rather than on a normal unbind, so state is reset
             * without calling unbindService.
             */
            override fun onServiceDisconnected(name: ComponentName?) {
                isBound.value = false
                playerService.value = null
                onLeavePlayer()
            }
        }
    }

    // Restarts whenever isVisible changes; hiding stops with isLeaving false, so onLeavePlayer is
    // not called.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            startService(
                context = context,
                intent = intent,
                connection = connection
            )
            // Set as soon as the bind is requested, so a hide that arrives before
            // onServiceConnected still unbinds.
            isBound.value = true
        } else {
            stopService(false, connection)
        }
    }

    playerService.value?.player?.let { player ->
        val playerAudioContent= player.getPlayerAudioContent(
            modifier = modifier,
            backgroundColor = backgroundColor,
            bottomPadding = bottomPadding,
            isVisible = isVisible,
            isCollapsed = isCollapsed,
            onLeavePlayer = onLeavePlayer,
            onStateChanged = onStateChanged
        )
        val onStop = remember(stopService, connection) {
            {
                // Stopping from the view passes true, so the caller's onLeavePlayer is notified.
                stopService(true, connection)
            }
        }
        FtvPlayerAudioView(player, onStop, playerAudioContent)
    }
}

private fun startService(
    context: Context,
    intent: Intent,
    connection: ServiceConnection
) {
    // BIND_AUTO_CREATE creates the service if it is not already running.
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
}
