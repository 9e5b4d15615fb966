/*
 * Builds the pauseroll click callback, which opens the click-through URL held in the given state.
 */
package fr.telrobex.player.ui

import androidx.compose.runtime.State

import fr.telrobex.player.util.IntentUtil

internal fun FtvUiManager.pauserollClickThrough(pauserollClickThroughUrlDelegate: State<String?>): () -> Unit =
    {
        pauserollClickThroughUrlDelegate.value?.let {
            IntentUtil.openUrl(context, it)
        }
    }
