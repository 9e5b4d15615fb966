package fr.telrobex.player.manager

import android.os.Handler
import android.os.Looper

/**
 * Adds up the backward and forward taps made in a row, then seeks once by JUMP_SEC per tap.
 * A tap in the other direction starts a new count.
 */
internal class BackwardForwardManager(private val listener: Listener) {

    interface Listener {
        fun onBackward(position: Int, fromGesture: Boolean)
        fun onForward(position: Int, fromGesture: Boolean)
        fun getDuration(): Int?
        fun getCurrentPosition(): Long
    }

    /**
     * Taps counted so far: negative backward, positive forward.
     */
    var inputCount = 0
        private set

    private val handler = Handler(Looper.getMainLooper())

    fun seekBackward(fromGesture: Boolean = false) {
        if (inputCount > 0) inputCount = 0
        inputCount--
        schedule(fromGesture)
    }

    fun seekForward(fromGesture: Boolean = false) {
        if (inputCount < 0) inputCount = 0
        inputCount++
        schedule(fromGesture)
    }

    private fun schedule(fromGesture: Boolean) {
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ apply(fromGesture) }, APPLY_DELAY_MS)
    }

    private fun apply(fromGesture: Boolean) {
        val count = inputCount
        inputCount = 0
        var position = (listener.getCurrentPosition() + count * JUMP_SEC).coerceAtLeast(0L)
        listener.getDuration()?.takeIf { it > 0 }?.let { position = position.coerceAtMost(it.toLong()) }
        if (count < 0) {
            listener.onBackward(position.toInt(), fromGesture)
        } else if (count > 0) {
            listener.onForward(position.toInt(), fromGesture)
        }
    }

    companion object {
        private const val JUMP_SEC = 10
        private const val APPLY_DELAY_MS = 700L
    }
}
