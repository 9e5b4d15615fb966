package fr.telrobex.player.manager

import android.os.Handler
import android.os.Looper

/**
 * Asks its listener for the playback position every REFRESH_INTERVAL_MS on the main thread, from
 * start until stop.
 */
internal class RefreshHandler(private val listener: Listener) {

    interface Listener {
        /**
         * @return the new position if it changed, null otherwise
         */
        fun onRefresh(lastPositionUpdated: Long, firstRun: Boolean): Long?
    }

    private val handler = Handler(Looper.getMainLooper())
    private var lastPositionUpdated = -1L
    private var firstRun = true
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            refresh()
            if (running) handler.postDelayed(this, REFRESH_INTERVAL_MS)
        }
    }

    fun start() {
        handler.removeCallbacks(tick)
        running = true
        firstRun = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    /**
     * Asks for the position at once, without waiting for the next tick.
     */
    fun refresh() {
        listener.onRefresh(lastPositionUpdated, firstRun)?.let { lastPositionUpdated = it }
        firstRun = false
    }

    companion object {
        private const val REFRESH_INTERVAL_MS = 1000L
    }
}
