package fr.telrobex.player.ui.display

/**
 * Why the display mode changed, including the return to inline.
 */
enum class FullScreenCauseBy {
    CLICK, // User has clicked on the fullscreen button
    ORIENTATION, // Device orientation has changed
    FULLSCREEN_ONLY, // Player can only be display in fullscreen
    BACK, // back button to go back in inline mode
    CAST,
}
