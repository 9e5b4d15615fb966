/*
 * Connects highlight view callbacks to the player controller and the events manager. A tile click
 * seeks to the highlight time and briefly shows the seek bar. A shown tile hides the seek bar and
 * the live preview. A filtered list is forwarded to the accessibility view only when accessibility
 * is on.
 */
package fr.telrobex.player.ui.views

import android.view.View

import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.util.AccessibilityUtils
import fr.telrobex.player.webservice.model.highlights.Highlight

class FtvControllerViewHighlightListener(private val eventsManager: EventsManager,
                                         private val controllerView: FtvControllerView) : HighlightView.Listener {
    override fun onHighlightDisplayed(highlight: Highlight) {
        eventsManager.onHighlightDisplayed(highlight)
    }

    override fun onHighlightTileClicked(highlight: Highlight) {
        // Seeks to the highlight's timestamp, passing the controller's server delay, in highlight
        // seek mode.
        controllerView.seekTo(highlight.highlightedAt, controllerView.highlightServerDelay, UiManager.SeekMode.HIGHLIGHT)
        controllerView.setVisibilityTemporarilyForSeekbarGroup(View.VISIBLE)
        eventsManager.onHighlightTileClicked(highlight)
    }

    override fun onHighlightTileShown(highlight: Highlight, fromClick: Boolean) {
        // Clears the seek bar group and the live preview so they do not overlap the shown tile.
        controllerView.setVisibilityTemporarilyForSeekbarGroup(View.GONE)
        controllerView.livePreviewView.hide()
        // A pin click is reported only when the tile appeared because of a click.
        if (fromClick) {
            eventsManager.onHighlightPinClicked(highlight)
        }
    }

    override fun onHighlightsFiltered(highlights: List<Highlight>?) {
        // The list, which may be null, is passed on only when accessibility is enabled.
        if (AccessibilityUtils.isAccessibilityEnabled(controllerView.context)) {
            controllerView.highlightAccessibilityView?.updateHighlights(highlights)
        }
    }
}
