/*
 * Runs the subclass's probe() on a java.util.Timer background thread, once per second after an
 * initial one-second delay. startProbe replaces any running timer, so repeated starts never leave
 * two timers running. stopProbe cancels the timer and drops it, and does nothing if none is
 * running.
 */
package fr.evdevio.streamingtagkotlin.behaviors.probe

import android.util.Log
import fr.evdevio.streamingtagkotlin.behaviors.Behavior
import java.util.Timer
import java.util.TimerTask

abstract class GenericProbeBehavior: Behavior {

    companion object {
        private val LOG_TAG = "GENERIC_PROBE_BEHAV"
        private val PROBE_INTERVAL = 1000L
    }


    private var probeTimer: Timer? = null


    fun startProbe() {
        // Cancelling first matters because otherwise the old timer would keep calling probe()
        // alongside the new one.
        if (this.probeTimer != null) this.stopProbe()

        this.probeTimer = Timer()
        val self = this
        this.probeTimer!!.scheduleAtFixedRate(object : TimerTask() {

            override fun run() {
                Log.d(LOG_TAG, "Exec probe function")
                self.probe()
            }
        }, PROBE_INTERVAL, PROBE_INTERVAL)
    }

    protected abstract fun probe()

    fun stopProbe() {
        if (this.probeTimer == null) return

        this.probeTimer!!.cancel()
        this.probeTimer!!.purge()
        this.probeTimer = null
    }
}
