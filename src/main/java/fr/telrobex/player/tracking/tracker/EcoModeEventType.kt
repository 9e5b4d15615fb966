/*
 * Eco mode event variants: the first two carry an enable flag, and WIFI_SETTING carries none.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class EcoModeEventType {
    class LAYOUT_DISPLAYED(val enable: Boolean) : EcoModeEventType()
    class ENABLE_DISABLE(val enable: Boolean) : EcoModeEventType()
    class WIFI_SETTING() : EcoModeEventType()
}
