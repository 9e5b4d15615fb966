/*
 * Sealed set of accessibility tracking actions, carried by AccessibilityEvent; the variants hold
 * track counts, a chosen track with its origin, or nothing.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class AccessibilityAction {
    class SHOW(val audioTrackNb: Int, val subtitleTrackNb: Int) : AccessibilityAction()
    /**
     * The track is nullable here and in SUBTITLE, so a selection with no track is allowed.
     */
    class AUDIO(val track: TrackFormat?, val actionOrigin: ActionOrigin) : AccessibilityAction()
    class SUBTITLE(val track: TrackFormat?, val actionOrigin: ActionOrigin) : AccessibilityAction()
    object SETTINGS : AccessibilityAction()
}
