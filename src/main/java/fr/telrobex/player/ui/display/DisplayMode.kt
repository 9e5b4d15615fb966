package fr.telrobex.player.ui.display

/**
 * List of the different display mode handled by the UI.
 */
enum class DisplayMode {

    /**
     * The player is displayed in its layout part, depending on the configuration.
     */
    InLine,

    /**
     * The player is displayed in full mode, covering the whole screen.
     */
    Fullscreen,
}
