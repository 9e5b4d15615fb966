package fr.telrobex.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

interface AudioComposeUi {
    /**
     * Returns the content to render rather than drawing it. onToggleControls receives the target
     * visibility and a delay flag.
     */
    @Composable
    fun getPlayerAudioContent(modifier: Modifier, controlsColor: Color, backgroundAlpha: Float, controlsEnabled: Boolean, controlsVisible: Boolean, onClickSettingsButton: () -> Unit, onToggleControls: (visible: Boolean, delayed: Boolean) -> Unit): @Composable () -> Unit
    fun onTokenAlmostExpired()
}
