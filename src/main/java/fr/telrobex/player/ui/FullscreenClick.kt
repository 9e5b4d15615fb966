/*
 * Builds a click callback that calls the manager's onFullscreenClick when pressed.
 */
package fr.telrobex.player.ui

internal fun FtvUiManager.FullscreenClick(): () -> Unit =
    {
        onFullscreenClick()
    }
