/*
 * Exposes the front page as a stored composable lambda that renders FrontPageItem, so it can be
 * passed around as content.
 */
package fr.telrobex.presentation.tv.videoplayer.view

import androidx.compose.runtime.Composable
import fr.telrobex.presentation.tv.videoplayer.ui.FrontPageItem

internal object VideoPlayerActivityContent {
    val frontPage: @Composable () -> Unit = {
        FrontPageItem()
    }
}
