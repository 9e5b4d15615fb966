package fr.telrobex.player.core.state

import fr.telrobex.player.util.InternalApi

/**
 * Which point of the timeshift broadcast the player was initialized at.
 */
@InternalApi
enum class TimeshiftState {
    /**
     * Currently Initialized in "LIVE" global + "Timeshift" broadcast
     */
    LIVE,

    /**
     * Currently Initialized in "Current Program" global + "Timeshift" broadcast
     */
    CURRENT_PROGRAM,

    /**
     * Currently Initialized in "Live Program previously watched" global + "Timeshift" broadcast
     */
    BEFORE_PROGRAM
}
