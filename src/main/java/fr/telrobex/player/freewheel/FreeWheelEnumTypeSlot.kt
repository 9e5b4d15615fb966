/*
 * Names the three ad slot kinds with their slot strings.
 */
package fr.telrobex.player.freewheel

internal enum class FreeWheelEnumTypeSlot(val value: String) {
    PREROLL("pre_slot"),
    MIDROLL("mid_slot"),
    PAUSEROLL("pause_slot")
}
