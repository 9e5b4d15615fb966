/*
 * Highlight tracking actions wrapped by HighlightEvent; each of the three variants carries the
 * Highlight that the display or click concerns.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.webservice.model.highlights.Highlight

@InternalApi
sealed class HighlightAction {
    class PIN_CLICK(val highlight: Highlight) : HighlightAction()
    class DISPLAYED(val highlight: Highlight) : HighlightAction()
    class TILE_CLICK(val highlight: Highlight) : HighlightAction()
}
