package fr.telrobex.player.ui

import androidx.compose.ui.platform.ComposeView

// region Pauseroll
/**
 * Compose UI interface for Pauseroll management
 */
interface PauserollComposeUi {
    /**
     * Initializes the pauseroll view with its callbacks
     * @param adsPauserollView The Compose view to configure
     * @param imageUrl The image URL to preload
     * @param onPreloadError Callback when preload fails
     * @param onPreloadSuccess Callback when preload succeeds
     * @param onPauserollHidden Callback when the pauseroll is hidden
     */
    public fun initPauserollView(
        adsPauserollView: ComposeView,
        imageUrl: String?,
        onPreloadError: () -> Unit,
        onPreloadSuccess: () -> Unit,
        onPauserollHidden: () -> Unit
    )

    /**
     * Preloads a pauseroll image
     * @param imageUrl The image URL to preload
     */
    public fun preloadPauserollImage(imageUrl: String?)

    /**
     * Called when the pauseroll ad has started
     * @param clickThroughUrl The click-through URL
     */
    public fun onAdsPauserollStarted(clickThroughUrl: String)
}
// endregion
