/*
 * Builds the callback run when the pauseroll is hidden: it sends Play, posts false to the display
 * flag, then runs the caller's callback.
 */
package fr.telrobex.player.ui

internal fun FtvUiManager.PauserollHidden(onPauserollHidden: () -> Unit): () -> Unit =
    {
        listener?.onItemClick(FtvPlayerControllerButton.Play)
        canDisplayPauserollLiveData.postValue(false)
        onPauserollHidden()
    }
