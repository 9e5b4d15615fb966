package fr.telrobex.player.ui.views

import android.graphics.drawable.Drawable

/**
 * How a program of the timeshift window is drawn on the seekbar: where it starts (its date, in
 * ms), its size in pixels and its drawable. Segments out of the window are not enabled.
 */
internal class SeekbarSegment(
    var enabled: Boolean = false,
    var startTime: Long = 0L,
    var width: Int = 0,
    var height: Int = 0,
    var drawable: Drawable? = null
)
