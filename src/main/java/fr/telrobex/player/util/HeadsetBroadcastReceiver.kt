/*
 * Listens for headset plug broadcasts and tells its Listener when a headset is unplugged. register
 * and unregister flip a flag under the receiver's own lock, so repeated calls are no-ops, and the
 * receiver is bound to the application context instead of the caller's. Broadcasts keep arriving
 * until unregister is called.
 */
package fr.telrobex.player.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import fr.telrobex.player.util.logger.Log

class HeadsetBroadcastReceiver(context: Context, val listener: Listener) : BroadcastReceiver() {
    companion object {
        private const val LOG_TAG = "HeadsetBroadcastReceiver"
        /**
         * Value of the broadcast's "state" extra that means unplugged; 1 means plugged.
         */
        const val KEY_UNPLUGGED = 0
    }

    private var register = false
    /**
     * The application context keeps an Activity from being held for the life of the registration.
     */
    private val context: Context = context.applicationContext

    interface Listener {
        fun onUnplugged()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) return // Prevents to trigger when registering the broadcast.
        // A missing extra reads as -1 and, like the plugged state, is ignored.
        when (intent.getIntExtra("state", -1)) {
            KEY_UNPLUGGED -> listener.onUnplugged()
            else -> {}
        }
    }

    fun register() {
        val intentFilter = IntentFilter(Intent.ACTION_HEADSET_PLUG)

        try {
            synchronized(this) {
                if (!register) {
                    // System broadcasts such as headset plug still reach a receiver registered as
                    // not exported.
                    ContextCompat.registerReceiver(
                        context,
                        this,
                        intentFilter,
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )
                    // Set only after a successful call, so a failed registration can be retried.
                    register = true
                }
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error when registering HeadsetBroadcastReceiver.", e)
        }
    }

    fun unregister() {
        try {
            synchronized(this) {
                if (register) {
                    context.unregisterReceiver(this)
                    // If unregistering throws, the flag stays true.
                    register = false
                }
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error when unregistering HeadsetBroadcastReceiver.", e)
        }
    }
}
