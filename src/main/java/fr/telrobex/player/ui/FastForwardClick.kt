/*
 * Builds a click callback that reports a fast-forward press to the listener, if one is set.
 */
package fr.telrobex.player.ui

internal fun FtvUiManager.FastForwardClick(): () -> Unit =
    {
        listener?.onItemClick(FtvPlayerControllerButton.FastForward())
    }
