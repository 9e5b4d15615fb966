/*
 * Names the three swipe resting positions, each tagged with a signed direction.
 */
package fr.telrobex.player.ui.audio.component

internal enum class CollapsedPlayerSwipeableState(val value: Int) { LEFT(-1), CENTER(0), RIGHT(1) }
