/*
 * Hands the video's highlightList, as it stands, to the manager's listener.
 */
package fr.telrobex.player.manager

import fr.telrobex.player.core.init.FtvMedia

internal fun notifyHighlightUpdate(manager: FtvPlayerManager, ftvVideo: FtvMedia.FtvVideo) {
    manager.listener.onHighlightUpdated(ftvVideo.highlightList)
}
