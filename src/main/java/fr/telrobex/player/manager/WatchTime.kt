/*
 * Counts each update whose position differs from the last one seen, so update(0) from a fresh
 * instance adds nothing. reset zeroes the count but keeps the last position, and valueInMs turns
 * the count into value times 1000.
 */
package fr.telrobex.player.manager

import fr.telrobex.player.util.InternalApi

@InternalApi
internal class WatchTime {
    var value = 0
        private set
    private var lastPositionUpdate = 0

    fun update(position: Int) {
        if (position != lastPositionUpdate) {
            value++
        }
        lastPositionUpdate = position
    }

    fun reset() {
        value = 0
    }

    val valueInMs: Long
        get() = value * 1000L
}
