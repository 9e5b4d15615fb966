/*
 * Drives an activity's picture-in-picture window for a video player: it checks device support,
 * enters the mode with an aspect ratio and source rect, and fills the window with buttons
 * described by a Listener. Each button is a PendingIntent broadcast to this app; while the
 * activity is in PiP a receiver is registered that forwards those broadcasts to the Listener and
 * then rebuilds the buttons. The host activity must call onPictureInPictureModeChanged on every
 * mode change, since that is what sets ignoreNextOnResume, resets watchTime, registers or
 * unregisters the receiver and hides or restores the player's other views. The activity is held
 * weakly, so most steps quietly do nothing once it is gone.
 */
package fr.telrobex.player.core.pip

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.util.Rational
import android.view.View

import androidx.core.content.ContextCompat

import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.R
import fr.telrobex.player.manager.WatchTime
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.extensions.isInPictureInPictureModeCompat
import fr.telrobex.player.util.logger.Log

import java.lang.ref.WeakReference

class PiPManager(private val listener: Listener, private val activityRef: WeakReference<Activity>, private val ratio: Float) {

    /**
     * Supplies player state and icons to the PiP window and receives the button presses.
     */
    interface Listener {
        val currentPosition: Long
        val videoDuration: Int?
        val playerView: View?
        val playerRect: Rect
        /**
         * When true, the PiP window is given no buttons at all.
         */
        val isPlayerInError: Boolean
        /**
         * Order of this list is the order of buttons in the PiP window.
         */
        fun buildPiPActionList(): List<Pair<PiPActionType, Icon>>
        fun onBackward()
        fun onForward()
        fun onToggleAudio()
        fun onPlayPause()
    }

    companion object {
        /**
         * Broadcast actions, one per button; the receiver filter and the button intents must use
         * the same set.
         */
        private const val ACTION_PIP_PLAY_EVENT = "fr.telrobex.player.ACTION_PIP_PLAY_EVENT"
        private const val ACTION_PIP_PAUSE_EVENT = "fr.telrobex.player.ACTION_PIP_PAUSE_EVENT"
        private const val ACTION_PIP_STOP_EVENT = "fr.telrobex.player.ACTION_PIP_STOP_EVENT"
        private const val ACTION_PIP_AUDIO_EVENT = "fr.telrobex.player.ACTION_PIP_AUDIO_EVENT"
        private const val ACTION_PIP_MUTE_EVENT = "fr.telrobex.player.ACTION_PIP_MUTE_EVENT"
        private const val ACTION_PIP_FORWARD_EVENT = "fr.telrobex.player.ACTION_PIP_FORWARD_EVENT"
        private const val ACTION_PIP_BACKWARD_EVENT = "fr.telrobex.player.ACTION_PIP_BACKWARD_EVENT"
        /**
         * Request codes for the PendingIntents; forward and backward share 994 but stay distinct
         * because their Intent actions differ.
         */
        private const val REQUEST_PIP_PLAY = 997
        private const val REQUEST_PIP_PAUSE = 996
        private const val REQUEST_PIP_STOP = 995
        private const val REQUEST_PIP_MUTE = 998
        private const val REQUEST_PIP_AUDIO = 999
        private const val REQUEST_PIP_FORWARD_BACKWARD = 994

        /**
         * Returns null below Android O or when the device lacks the PiP feature, so callers must
         * handle a missing manager.
         */
        fun buildInstance(activity: Activity, ratio: Float, listener: Listener): PiPManager? {
            return if (isPiPModeAvailable(activity.packageManager)) {
                PiPManager(listener, WeakReference(activity), ratio)
            } else null
        }

        /**
         * A null PackageManager yields false.
         */
        private fun isPiPModeAvailable(packageManager: PackageManager?): Boolean {
            return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                ?: false
        }
    }

    // A receiver gives us the events from the native PIP view (tap on pip button, on close, ...)
    private var pipReceiver: BroadcastReceiver? = null
    /**
     * Reset on entering PiP and fed positions only while in PiP.
     */
    internal val watchTime = WatchTime()

    /**
     * Null below Android O; it is only dereferenced behind an API-level check.
     */
    private val pipParamsBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) PictureInPictureParams.Builder() else null

    /**
     * False when the activity has been collected.
     */
    val inPictureInPictureMode: Boolean
        get() = activityRef.get()?.isInPictureInPictureModeCompat() == true

    /**
     * When PIP is closed and user is back in the app, android triggers a call to onResume
     * We need to ignore that event to not start the content automatically when user return to the app.
     * So we set this value to true at the PIP opening, and to false at the next call
     * to onResume in activity
     */
    var ignoreNextOnResume: Boolean = false

    fun activatePIPMode(): Boolean {
        val weakActivity = activityRef.get()
        if (weakActivity != null && isPiPModeAvailable(weakActivity.packageManager)) {
            // Ratio is scaled by 1000 and truncated, e.g. 16/9 ≈ 1.7778 gives 1777/1000.
            val rational = Rational((ratio * 1000).toInt(), 1000)
            // Non-null here because isPiPModeAvailable already required Android O.
            pipParamsBuilder!!.apply {
                setAspectRatio(rational)
                setSourceRectHint(listener.playerRect)
                val applicationContext = weakActivity.applicationContext
                // If the activity is not yet in PiP this sets nothing; the buttons are filled in
                // later by onPictureInPictureModeChanged.
                updatePIPCustomActions(applicationContext)
                weakActivity.enterPictureInPictureMode(build())
            }
        }
        // Reports the mode as read back from the activity, not whether the request was made.
        return inPictureInPictureMode
    }

    /**
     * Requires the activity to still be alive, since the reference is force-unwrapped.
     */
    fun onPictureInPictureModeChanged(playerView: FtvPlayerFrameLayout?) {
        val weakActivity = activityRef.get()!!

        if (inPictureInPictureMode) {
            // Set on entry so the onResume that follows leaving PiP is ignored by the activity.
            ignoreNextOnResume = true
            watchTime.reset()
            updatePIPCustomActions(weakActivity.applicationContext)
        }

        // Receiver and view updates run both on entering and leaving, unlike the steps above which
        // run only on entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            updateReceiver(
                inPiPMode = inPictureInPictureMode,
                weakActivity = weakActivity
            )
            updatePlayerView(playerView, inPictureInPictureMode)
        }
    }


    /**
     * True only when the decor view exists and is not shown; a missing activity or window gives
     * false.
     */
    fun isClosingAppAfterPiP(): Boolean {
        val weakActivity = activityRef.get()
        return weakActivity?.window?.decorView?.isShown == false
    }

    /**
     * Positions outside PiP are ignored, so watchTime counts only PiP playback.
     */
    internal fun onPositionUpdated(position: Int) {
        if (inPictureInPictureMode) {
            watchTime.update(position)
        }
    }

    private fun updatePlayerView(playerView: FtvPlayerFrameLayout?, inPiPMode: Boolean) {
        // Only inline players are touched; a null view or another display mode is left alone.
        if (playerView?.displayMode == DisplayMode.InLine) {
            if (inPiPMode) playerView.hideOtherViews()
            else playerView.restoreOtherViews()
        }
    }

    private fun updateReceiver(inPiPMode: Boolean, weakActivity: Activity) {
        if (inPiPMode) {
            // Reuses an existing receiver if one was kept.
            createReceiver()
            val filter = IntentFilter().apply {
                addAction(ACTION_PIP_AUDIO_EVENT)
                addAction(ACTION_PIP_MUTE_EVENT)
                addAction(ACTION_PIP_PLAY_EVENT)
                addAction(ACTION_PIP_PAUSE_EVENT)
                addAction(ACTION_PIP_STOP_EVENT)
                addAction(ACTION_PIP_BACKWARD_EVENT)
                addAction(ACTION_PIP_FORWARD_EVENT)
            }
            // Not exported, so only broadcasts from this app (the button intents are
            // package-scoped) reach it.
            ContextCompat.registerReceiver(
                weakActivity,
                pipReceiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )

        } else {
            // Only unregisters a receiver that exists, then drops it so the next entry builds a
            // fresh one.
            pipReceiver?.let {
                weakActivity.unregisterReceiver(it)
                pipReceiver = null
            }
        }
    }

    /**
     * Returns Unit on Android O and above and null below it, whether or not buttons were set.
     */
    internal fun updatePIPCustomActions(context: Context): Unit? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Outside PiP nothing is changed, so calls before entering have no effect.
            if (inPictureInPictureMode) {

                val weakActivity = activityRef.get()
                val actions: List<RemoteAction> = if (listener.isPlayerInError) {
                    emptyList()
                } else {
                    // FLAG_IMMUTABLE fixes each intent's contents; the system cannot alter the
                    // action delivered.
                    val backwardPendingIntent = PendingIntent.getBroadcast(
                        weakActivity,
                        REQUEST_PIP_FORWARD_BACKWARD,
                        getIntent(ACTION_PIP_BACKWARD_EVENT, context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val forwardPendingIntent = PendingIntent.getBroadcast(
                        weakActivity,
                        REQUEST_PIP_FORWARD_BACKWARD,
                        getIntent(ACTION_PIP_FORWARD_EVENT, context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val playPendingIntent = PendingIntent.getBroadcast(
                        weakActivity,
                        REQUEST_PIP_PLAY,
                        getIntent(ACTION_PIP_PLAY_EVENT, context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val pausePendingIntent = PendingIntent.getBroadcast(
                        weakActivity,
                        REQUEST_PIP_PAUSE,
                        getIntent(ACTION_PIP_PAUSE_EVENT, context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val stopPendingIntent = PendingIntent.getBroadcast(
                        weakActivity,
                        REQUEST_PIP_STOP,
                        getIntent(ACTION_PIP_STOP_EVENT, context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val audioPendingIntent = PendingIntent.getBroadcast(
                        weakActivity,
                        REQUEST_PIP_AUDIO,
                        getIntent(ACTION_PIP_AUDIO_EVENT, context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val mutePendingIntent = PendingIntent.getBroadcast(
                        weakActivity,
                        REQUEST_PIP_MUTE,
                        getIntent(ACTION_PIP_MUTE_EVENT, context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    // Assumes the activity is alive whenever the player is not in error.
                    val playDescription = weakActivity!!.getString(R.string.ftv_player_desc_pip_play)
                    val muteDescription = weakActivity.getString(R.string.ftv_player_desc_pip_mute)
                    val backwardDescription = weakActivity.getString(R.string.ftv_player_desc_pip_backward)
                    val forwardDescription = weakActivity.getString(R.string.ftv_player_desc_pip_forward)
                    
                    // The when covers every PiPActionType, so adding an enum value requires a
                    // branch here.
                    listener.buildPiPActionList().map {
                        when (it.first) {
                            PiPActionType.PLAY -> RemoteAction(it.second, playDescription, playDescription, playPendingIntent)
                            PiPActionType.PAUSE -> RemoteAction(it.second, playDescription, playDescription, pausePendingIntent)
                            PiPActionType.STOP -> RemoteAction(it.second, playDescription, playDescription, stopPendingIntent)
                            PiPActionType.MUTE -> RemoteAction(it.second, muteDescription, muteDescription, mutePendingIntent)
                            PiPActionType.AUDIO -> RemoteAction(it.second, muteDescription, muteDescription, audioPendingIntent)
                            PiPActionType.BACKWARD -> RemoteAction(it.second, backwardDescription, backwardDescription, backwardPendingIntent)
                            PiPActionType.FORWARD -> RemoteAction(it.second, forwardDescription, forwardDescription, forwardPendingIntent)
                        }
                    }
                }

                // Empty list in the error case clears any buttons previously shown.
                pipParamsBuilder!!.setActions(actions)

                if (weakActivity != null) {
                    // Failures from the system are logged rather than thrown, leaving the previous
                    // params in place.
                    try {
                        weakActivity.setPictureInPictureParams(pipParamsBuilder.build())
                    } catch (exception: Exception) {
                        Log.e("PiPManager", exception.message)
                    }
                }
            }
            return Unit
        }
        return null
    }

    /**
     * Built once and kept until the mode is left, so repeated entries do not stack receivers.
     */
    private fun createReceiver() {
        if (pipReceiver == null) {
            pipReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    Log.d("PiPManager", "intent received : ${intent.action}")
                    // Play, pause and stop all go to onPlayPause, and audio and mute both go to
                    // onToggleAudio; unknown actions are ignored.
                    when (intent.action) {
                        ACTION_PIP_BACKWARD_EVENT -> listener.onBackward()
                        ACTION_PIP_PLAY_EVENT -> listener.onPlayPause()
                        ACTION_PIP_PAUSE_EVENT -> listener.onPlayPause()
                        ACTION_PIP_STOP_EVENT -> listener.onPlayPause()
                        ACTION_PIP_MUTE_EVENT -> listener.onToggleAudio()
                        ACTION_PIP_AUDIO_EVENT -> listener.onToggleAudio()
                        ACTION_PIP_FORWARD_EVENT -> listener.onForward()
                    }
                    // Rebuilds the buttons after each press so the listener can swap icons, e.g.
                    // play to pause.
                    updatePIPCustomActions(context)
                }
            }
        }
    }

    /**
     * Restricts the broadcast to this app's package, matching the non-exported receiver.
     */
    private fun getIntent(action: String, parentContext: Context) =
        Intent(action).apply {
            setPackage(parentContext.packageName)
        }

}
