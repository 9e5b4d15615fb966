package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.init.FtvMedia

// Support on tracker event for context player information
interface FtvPlayerTrackEventContext {
    /**
     * Both values are nullable, so readers must handle missing media or position.
     */
    val media: FtvMedia?
    val position: Int?
}
