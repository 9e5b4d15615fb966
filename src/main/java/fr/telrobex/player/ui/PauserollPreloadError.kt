package fr.telrobex.player.ui

/**
 * Builds the preload-error callback: sets the image URL LiveData to an empty string, then runs the
 * caller's callback.
 */
internal fun FtvUiManager.PauserollPreloadError(onPreloadError: () -> Unit): () -> Unit =
    {
        pauserollImageUrlLiveData.value = ""
        onPreloadError()
    }
