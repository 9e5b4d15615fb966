package fr.telrobex.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface AudioComposeUi {
    /**
     * Returns the content to render rather than drawing it. onStateChanged receives whether the
     * content and the player are displayed.
     */
    @Composable
    fun getPlayerAudioContent(modifier: Modifier, backgroundColor: Color?, bottomPadding: Dp, isVisible: Boolean, isCollapsed: Boolean, onLeavePlayer: () -> Unit, onStateChanged: (Boolean, Boolean) -> Unit): @Composable () -> Unit
    fun onTokenAlmostExpired()
}
