/*
 * Sealed hierarchy of player tracking events, with one subclass per feature. Each subclass wraps
 * an action or type value from this package, plus optional details. Every subclass inherits the
 * media and position context fields, so a consumer can read context from any event through
 * FtvPlayerTrackEventContext without knowing its concrete type. Consumers branch on the concrete
 * subclass, and PreviousEvent and NextEvent carry no payload.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.InternalApi

@InternalApi
sealed class FtvPlayerTrackEvent : FtvPlayerTrackEventContext {
    /**
     * Overrides the interface's read-only val with a var, so code holding the event can assign the
     * media after construction; it stays null until assigned.
     */
    override var media : FtvMedia? = null
    /**
     * Follows the same rule as media: null means no position has been assigned to this event yet.
     */
    override var position : Int? = null

    class ZappingEvent(val action: ZappingAction, val clicked: FtvMedia.FtvVideo? = null, val programTransition: String? = null) : FtvPlayerTrackEvent()
    class VideoInitEvent(val eventType: MediaInitEventType) : FtvPlayerTrackEvent()
    class MediaEvent(val action: MediaEventType) : FtvPlayerTrackEvent()
    class PlayerStartEvent(val startPlayerAction: StartPlayerAction) : FtvPlayerTrackEvent()
    class AdsPlayerEvent(val eventType: AdsPlayerEventType) : FtvPlayerTrackEvent()
    class PauserollEvent(val action: PauserollAction) : FtvPlayerTrackEvent()
    class MidrollEvent(val action: MidrollAction) : FtvPlayerTrackEvent()
    class DaiEvent(val action: DaiAction) : FtvPlayerTrackEvent()
    class ComingNextEvent(val action: ComingNextAction) : FtvPlayerTrackEvent()
    class ErrorEvent(val action: ErrorAction, val exception: FtvPlayerException?) : FtvPlayerTrackEvent()
    class BufferEvent(val action: BufferType) : FtvPlayerTrackEvent()
    class PreviousEvent : FtvPlayerTrackEvent()
    class NextEvent : FtvPlayerTrackEvent()
    class RecommendationEvent(val action: RecommendationAction) : FtvPlayerTrackEvent()
    class SkipIntroEvent(val action: SkipIntroAction) : FtvPlayerTrackEvent()
    class SkipRecapEvent(val action: SkipRecapAction) : FtvPlayerTrackEvent()
    class TunnelEvent(val action: TunnelAction) : FtvPlayerTrackEvent()
    class ZoomEvent(val action: ZoomAction) : FtvPlayerTrackEvent()
    class ReloadEvent(val eventType: ReloadType) : FtvPlayerTrackEvent()
    /**
     * The error code defaults to -1 when omitted, but it is nullable, so a caller can still pass
     * null explicitly.
     */
    class DownloadErrorEvent(val errorCode: Int? = -1) : FtvPlayerTrackEvent()
    class SeekEvent(val action: SeekAction, val seekPosition: Int) : FtvPlayerTrackEvent()
    class FullScreenEvent(val displayMode: DisplayMode, val fullScreenCauseBy: FullScreenCauseBy, val onFirstImpression: Boolean) : FtvPlayerTrackEvent()
    class TimeshiftEvent(val action: TimeshiftAction) : FtvPlayerTrackEvent()
    class SettingsEvent(val action: SettingsAction, val currentValue: String? = null, val selectedValue: String? = null) : FtvPlayerTrackEvent()
    class AccessibilityEvent(val action: AccessibilityAction) : FtvPlayerTrackEvent()
    /**
     * The property is spelled evenType, not eventType as in VideoInitEvent and the other events.
     */
    class EcoModeEvent(val evenType: EcoModeEventType) : FtvPlayerTrackEvent()
    class FreewheelEvent(val action: FreewheelAction) : FtvPlayerTrackEvent()
    class HighlightEvent(val action : HighlightAction) : FtvPlayerTrackEvent()
    class TvTunnelZappingEvent(val action: TvTunnelZappingAction) : FtvPlayerTrackEvent()
    class PiPEvent(val action: PiPAction) : FtvPlayerTrackEvent()
}
