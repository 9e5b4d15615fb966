/*
 * Builds a click callback that reports a fast-backward press to the listener, if one is set.
 */
package fr.telrobex.player.ui

internal fun FtvUiManager.FastBackwardClick(): () -> Unit =
    {
        listener?.onItemClick(FtvPlayerControllerButton.FastBackward())
    }
