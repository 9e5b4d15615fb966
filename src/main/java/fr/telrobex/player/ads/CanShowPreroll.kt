/*
 * Preroll verdict: the single YES object, or NO carrying a NoPrerollCause.
 */
package fr.telrobex.player.ads

import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class CanShowPreroll {
    object YES : CanShowPreroll()
    class NO(val cause: NoPrerollCause) : CanShowPreroll()
}
