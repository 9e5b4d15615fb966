/*
 * Turns player tracking events into Piano Analytics hits. The class is itself a function of
 * FtvPlayerTrackEvent, and invoke routes each event type to a handler that picks a feature name,
 * builds the properties for that feature and hands them to sendEvent. The Piano client, its site
 * configuration and the general properties are set up by init. init runs when a VideoInitEvent of
 * type K7_END carries a media whose Piano marker enables tracking, provided consent is not
 * DISABLED. sendEvent checks each hit against the current media's Piano marker and against
 * per-media capping, merges the specific and general properties, sends the hit and restarts a
 * 25-minute keep-alive coroutine. Some boolean flags cap one-off events for the life of the
 * instance, sessionCappedEvents is cleared on every MEDIA_SET, and release stops the keep-alive
 * that onPlayerResumed can restart for the time left.
 */
package fr.telrobex.player.tracking.piano

import android.content.Context

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPianoTrackingData
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.NoRecommendationCause
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.EcoModeEventType
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEventContext
import fr.telrobex.player.tracking.tracker.HighlightAction
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.MediaInitEventType
import fr.telrobex.player.tracking.tracker.MidrollAction
import fr.telrobex.player.tracking.tracker.PauserollAction
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.RecommendationAction
import fr.telrobex.player.tracking.tracker.ReloadType
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.SettingsAction
import fr.telrobex.player.tracking.tracker.SkipIntroAction
import fr.telrobex.player.tracking.tracker.SkipRecapAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.tracking.tracker.TunnelAction
import fr.telrobex.player.tracking.tracker.TvTunnelZappingAction
import fr.telrobex.player.tracking.tracker.ZappingAction
import fr.telrobex.player.tracking.tracker.ZoomAction
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.AnalyticsUtil.slugify
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.VersionUtil
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import fr.telrobex.player.webservice.model.gateway.Piano

import io.piano.analytics.Configuration
import io.piano.analytics.Event
import io.piano.analytics.PianoAnalytics

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Constructor inputs: context serves the Piano singleton lookup, the visitor ID and the app
 * version, and ftvConsentState decides both whether init may create a client and whether the user
 * ID is added. coroutineContext doubles as this CoroutineScope's context, so keep-alive jobs run
 * in, and are cancelled with, whatever context the owner passes.
 */
@InternalApi
class PianoTracker(
    internal val context: Context,
    internal val attributes: FtvPlayerAttrs,
    private val ftvConsentState: FtvConsent.ConsentState,
    internal val loginRequired: Boolean?,
    override val coroutineContext: CoroutineContext,
) : (FtvPlayerTrackEvent) -> Unit, CoroutineScope {

    /**
     * Site, collect domain and visitor ID, built by init only when canInitTracker passes, and
     * passed to the client with every event it sends.
     */
    private var configuration: Configuration? = null
    /**
     * Set by init either to the library's client or to null. While it is null, sendEvent still
     * runs its checks, logging and keep-alive steps but emits nothing.
     */
    internal var pianoAnalytics: PianoAnalytics? = null
    /**
     * Holds at most one pending keep-alive coroutine. rescheduleKeepAlive cancels the previous job
     * before storing the new one, and release cancels it.
     */
    internal var keepAliveJob: Job? = null
    /**
     * Copied from FtvPlayerConfiguration at each successful init, so a change of that setting
     * takes effect only on the next init.
     */
    private var logEnabled = false
    /**
     * Site, page, version, content and optional user properties from buildGeneralProperties. They
     * are added to every hit except the keep-alive after the specific properties, so on a key
     * clash the general value wins.
     */
    private var generalProperties: Map<String, String> = emptyMap()
    /**
     * Capped features already sent for the current media. Set.add returning false marks a repeat,
     * and a MEDIA_SET init event empties the set.
     */
    private val sessionCappedEvents = mutableSetOf<String>()


    /**
     * True until the first timeshift seek onto a highlight. That seek is reported as
     * tempsforts_premier and later ones as tempsforts. Nothing in the class sets it back to true,
     * so "first" means first for this tracker instance.
     */
    private var firstHighlightSeekOn = true

    /**
     * Marks the first highlight pin click of this tracker instance, which gets the feature status
     * premier. It is set to false after that click whether or not sendEvent let the hit through.
     */
    private var firstHighlighPinClick = true
    /**
     * Same rule as the pin-click flag, for clicks on highlight tiles: only the first tile click of
     * the instance carries premier, and later ones carry an empty status.
     */
    private var firstHighlighTileClick = true
    /**
     * Limits the recommendation-displayed hit to one per tracker instance. It is set after the
     * sendEvent call even when that call sends nothing.
     */
    private var recommendationDisplayedCapped = false
    /**
     * Limits the recommendation-not-displayed hit to one per tracker instance, independently of
     * the displayed flag, so each of the two outcomes is reported once.
     */
    private var recommendationNotDisplayedCapped = false

    // Deferred timeshifting states are sent only once each
    private var beforeLiveProgramDeferredCapped = false
    /**
     * Flipped by shouldSendTimeshiftingStateChangedEvent rather than by sendEvent, so a state
     * whose hit was then filtered out by shouldSendEvent still counts as sent.
     */
    private var programLiveDeferredCapped = false

    // Based on a 25 min timer, counting when an event is triggered
    private var lastHitTimestamp: Long = 0


    /**
     * Stops the pending keep-alive and zeroes the last-hit time. With lastHitTimestamp at 0,
     * onPlayerResumed sees an elapsed time about equal to the current epoch millis, far above the
     * period, and does not restart the timer.
     */
    internal fun release() {
        keepAliveJob?.cancel()
        lastHitTimestamp = 0
    }

    // Resumes the keep-alive timer for the time left since the last hit
    internal fun onPlayerResumed(currentVideo: FtvMedia.FtvVideo?, currentPosition: Int?) {
        // Worked example: with the 1,500,000 ms period and a last hit 600,000 ms ago, the
        // remaining 900,000 ms are scheduled, so the keep-alive fires 25 minutes after that hit
        // rather than 25 minutes after the resume.
        val timeElapsedSinceLastHit = System.currentTimeMillis() - lastHitTimestamp
        // When 25 minutes or more have passed, nothing is scheduled here, and the next hit that
        // passes sendEvent's checks restarts the timer.
        if (timeElapsedSinceLastHit < KEEP_ALIVE_TIMER_PERIOD) {
            // The keep-alive only needs a media and a position, so an anonymous context wraps the
            // values passed in. shouldSendEvent later reads this media's Piano marker, and a null
            // currentVideo therefore makes that keep-alive send nothing.
            val keepAliveContext =
                object : FtvPlayerTrackEventContext {
                    override val media: FtvMedia? = currentVideo
                    override val position: Int? = currentPosition
                }
            rescheduleKeepAlive(keepAliveContext, KEEP_ALIVE_TIMER_PERIOD - timeElapsedSinceLastHit)
        }
    }

    /**
     * Builds the properties shared by every hit of a media from the site ID and the integrator
     * data. Most values are slugified, but the app version from VersionUtil and contentId are
     * stored as given. A null visitorLoginStatus becomes an empty string before slugify.
     */
    internal fun buildGeneralProperties(
        idSite: String,
        integratorInfo: FtvPianoTrackingData,
    ): Map<String, String> {
        val properties: MutableMap<String, String> =
            mutableMapOf(
                PROPERTY_SITE to slugify(idSite),
                PROPERTY_PAGE to slugify(integratorInfo.page),
                PROPERTY_PAGE_TYPE to slugify(integratorInfo.pageType),
                PROPERTY_LOGIN_STATUS to slugify(integratorInfo.visitorLoginStatus?.toString() ?: ""),
                PROPERTY_APP_VERSION to VersionUtil.getApplicationVersionName(context),
                PROPERTY_PLAYER_VERSION to slugify("7.1.0"),
                PROPERTY_CONTENT_ID to integratorInfo.contentId,
            )
        // The user ID is attached only with explicit ENABLED consent and a known ID. Any other
        // consent state, or a null ID, leaves the user_id key out of the map entirely.
        if (ftvConsentState == FtvConsent.ConsentState.ENABLED && FtvPlayerConfiguration.userId != null) {
            // The !! repeats the null check above because userId is a property of another object,
            // which Kotlin cannot smart-cast between the check and this read.
            properties[PROPERTY_USER_ID] = FtvPlayerConfiguration.userId!!
        }
        return properties
    }

    // Features sent at most once per media session
    private val cappedFeatures =
        listOf<String>(
            FEATURE_SHOW_ZAPETTE,
            FEATURE_SHOW_ZAPETTE_METADATA,
            FEATURE_SCROLL_ZAPETTE,
            FEATURE_SCROLL_ZAPETTE_METADATA,
            FEATURE_SHOW_TUNNEL_AMORCE,
            FEATURE_SHOW_TUNNEL,
            FEATURE_SCROLL_TUNNEL,
            FEATURE_TV_SHOW_TUNNEL_ZAPPING,
            FEATURE_TV_SCROLL_TUNNEL_ZAPPING,
            FEATURE_HIGHLIGHT_DISPLAYED,
        )

    /**
     * Entry point when the tracker is used as a listener function. Each event class maps to one
     * handler, and event types not listed fall to else and are ignored. PreviousEvent and
     * NextEvent share trackPrevNextEvent and differ only in the status string passed to it.
     */
    override fun invoke(event: FtvPlayerTrackEvent) {
        when (event) {
            is FtvPlayerTrackEvent.VideoInitEvent -> handleVideoInitEvent(event = event)
            is FtvPlayerTrackEvent.ComingNextEvent -> trackComingNextEvent(event)
            is FtvPlayerTrackEvent.SkipRecapEvent -> trackSkipRecapEvent(event)
            is FtvPlayerTrackEvent.SkipIntroEvent -> trackSkipIntroEvent(event)
            is FtvPlayerTrackEvent.ErrorEvent -> trackErrorEvent(event)
            is FtvPlayerTrackEvent.DownloadErrorEvent -> trackDownloadErrorEvent(event)
            is FtvPlayerTrackEvent.ReloadEvent -> trackReloadEvent(event)
            is FtvPlayerTrackEvent.EcoModeEvent -> trackEcoModeEvent(event)
            is FtvPlayerTrackEvent.MediaEvent -> trackMediaEvent(event)
            is FtvPlayerTrackEvent.AccessibilityEvent -> trackAccessibilityEvent(event)
            is FtvPlayerTrackEvent.ZappingEvent -> trackZappingEvent(event)
            is FtvPlayerTrackEvent.TunnelEvent -> trackTunnelEvent(event)
            is FtvPlayerTrackEvent.TvTunnelZappingEvent -> trackTvTunnelZappingEvent(event)
            is FtvPlayerTrackEvent.PreviousEvent -> trackPrevNextEvent(event, VALUE_PREV)
            is FtvPlayerTrackEvent.NextEvent -> trackPrevNextEvent(event, VALUE_NEXT)
            is FtvPlayerTrackEvent.PiPEvent -> trackPiPEvent(event)
            is FtvPlayerTrackEvent.PlayerStartEvent -> trackPlayerStartEvent(event)
            is FtvPlayerTrackEvent.ZoomEvent -> trackZoomEvent(event)
            is FtvPlayerTrackEvent.SettingsEvent -> trackSettingsEvent(event)
            is FtvPlayerTrackEvent.FullScreenEvent -> trackFullscreenEvent(event)
            is FtvPlayerTrackEvent.MidrollEvent -> trackMidrollEvent(event)
            is FtvPlayerTrackEvent.PauserollEvent -> trackPauserollEvent(event)
            is FtvPlayerTrackEvent.DaiEvent -> trackDaiEvent(event)
            is FtvPlayerTrackEvent.SeekEvent -> trackSeekEvent(event)
            is FtvPlayerTrackEvent.TimeshiftEvent -> trackTimeshiftEvent(event)
            is FtvPlayerTrackEvent.HighlightEvent -> trackHighlightEvent(event)
            is FtvPlayerTrackEvent.RecommendationEvent -> trackRecommendationEvent(event)
            else -> Unit
        }
    }

    // region FtvPlayerTrackEvent hook
    internal fun init(ftvMedia: FtvMedia) {
        // Reads the Piano marker of the media being initialised. handleVideoInitEvent calls this
        // on K7_END, so each new media reconfigures the client with its own site and collect
        // domain.
        val piano = ftvMedia.infoOeuvre?.markers?.piano
        // When this passes, canInitTracker has already ruled out a null marker, a null idSite and
        // a null server, which is why the !! operators below hold.
        if (canInitTracker(piano)) {
            logEnabled = FtvPlayerConfiguration.logEnabled
            // Obtains the client through the library's getInstance accessor with the Android
            // context.
            pianoAnalytics = PianoAnalytics.getInstance(context)
            // The same visitor ID source is read again for the debug log line in sendEvent.
            val visitorID = UserPrefsUtils.getSafePianoVisitorId(context)
            // The configuration is passed alongside each event in sendEvent, tying every hit to
            // this media's site and collect domain.
            configuration =
                Configuration.Builder()
                    .withSite(piano!!.idSite!!)
                    .withCollectDomain(piano.server!!)
                    .withVisitorID(visitorID)
                    .build()
            // General properties are rebuilt for each initialised media from that media's own
            // pianoTrackingData, so page and content values follow the media being played.
            generalProperties =
                buildGeneralProperties(
                    idSite = piano.idSite!!.toString(),
                    integratorInfo = ftvMedia.pianoTrackingData,
                )
        } else {
            // Clearing the client makes later sendEvent calls skip the network send, although
            // their marker and capping checks still run.
            pianoAnalytics = null
        }
    }

    // piano tracking condition
    private fun canInitTracker(piano: Piano?) =
        piano != null && piano.isTrackingEnabled && piano.idSite != null && piano.server != null && ftvConsentState != FtvConsent.ConsentState.DISABLED

    // region FtvPlayerTrackEvent hook: VideoInitEvent
    private fun handleVideoInitEvent(event: FtvPlayerTrackEvent.VideoInitEvent) {
        // Only two init stages matter here: MEDIA_SET empties the per-media capping set, and
        // K7_END triggers init with the event's media. All other stages are ignored.
        when (event.eventType) {
            // A new media resets the capped features
            is MediaInitEventType.MEDIA_SET -> {
                sessionCappedEvents.clear()
            }


            is MediaInitEventType.K7_END -> {
                // A K7_END event without a media skips init, leaving any client and configuration
                // from an earlier init in place.
                val media = event.media
                if (media != null) {
                    init(media)
                }
            }

            else -> {}
        }
    }
    // endregion FtvPlayerTrackEvent hook: VideoInitEvent

    // region FtvPlayerTrackEvent hook: EcoModeEvent
    private fun trackEcoModeEvent(event: FtvPlayerTrackEvent.EcoModeEvent) {
        // Three eco-mode hits share the default event name. The displayed layout reports active or
        // desactive, the user choice reports activation or desactivation, and the Wi-Fi settings
        // entry carries no feature status.
        when (val evenType = event.evenType) {
            is EcoModeEventType.LAYOUT_DISPLAYED -> {
                val eventStatus =
                    if (evenType.enable) {
                        VALUE_ENABLED
                    } else {
                        VALUE_DISABLED
                    }
                val actionName = ECO_MODE_MODAL_SHOW

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = eventStatus,
                    )
                }
            }

            is EcoModeEventType.ENABLE_DISABLE -> {
                val eventStatus =
                    if (evenType.enable) {
                        VALUE_ENABLE
                    } else {
                        VALUE_DISABLE
                    }
                val actionName = ECO_MODE_ENABLED_DISABLED
                sendEvent(
                    actionName = actionName,
                    pianoContext = event,
                ) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = eventStatus,
                    )
                }
            }

            is EcoModeEventType.WIFI_SETTING -> {
                val actionName = ECO_MODE_WIFI_SETTING
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: EcoModeEvent

    // region FtvPlayerTrackEvent hook: SkipRecapEvent
    private fun trackSkipRecapEvent(knownEvent: FtvPlayerTrackEvent.SkipRecapEvent) {
        // SHOW and CLICK each map to their own feature and carry no status or interaction. Any
        // other action value sends nothing.
        when (knownEvent.action) {
            SkipRecapAction.SHOW -> {
                val actionName = FEATURE_SHOW_SKIP_RECAP
                sendEvent(actionName, knownEvent) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = knownEvent,
                    )
                }
            }

            SkipRecapAction.CLICK -> {
                val actionName = FEATURE_CLICK_SKIP_RECAP
                sendEvent(actionName, knownEvent) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = knownEvent,
                    )
                }
            }

            else -> {
                // not handled
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: SkipRecapEvent

    // region FtvPlayerTrackEvent hook: ComingNextEvent
    private fun trackComingNextEvent(event: FtvPlayerTrackEvent.ComingNextEvent) {
        // The show and click actions (the latter named CLIC) map to their own features with no
        // status. Other action values fall through and send nothing.
        when (event.action) {
            ComingNextAction.SHOW -> {
                val actionName = FEATURE_SHOW_COMING_NEXT
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            ComingNextAction.CLIC -> {
                val actionName = FEATURE_CLICK_COMING_NEXT
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            else -> {
                // not handled
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: ComingNextEvent

    // region FtvPlayerTrackEvent hook : SkipIntroEvent
    private fun trackSkipIntroEvent(event: FtvPlayerTrackEvent.SkipIntroEvent) {
        // Skip-intro display and click each send their own feature without status. Any other
        // action is dropped by the empty else branch.
        when (event.action) {
            SkipIntroAction.SHOW -> {
                val actionName = FEATURE_SHOW_SKIP_INTRO
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            SkipIntroAction.CLICK -> {
                val actionName = FEATURE_CLICK_SKIP_INTRO
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            else -> {}
        }
    }
    // endregion FtvPlayerTrackEvent hook: SkipIntroEvent

    // region FtvPlayerTrackEvent hook : ErrorEvent
    private fun trackErrorEvent(event: FtvPlayerTrackEvent.ErrorEvent) {
        // Only the retry screen is tracked. Its status is the error code from the exception, or an
        // empty string when the exception or its error is null, since the elvis applies before
        // string interpolation.
        when (event.action) {
            ErrorAction.ON_SHOW_RETRY -> {
                val actionName = FEATURE_ERROR_RETRY

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = "${event.exception?.getError()?.code ?: ""}",
                    )
                }
            }

            else -> {}
        }
    }
    // endregion FtvPlayerTrackEvent hook : ErrorEvent

    // region FtvPlayerTrackEvent hook : DownloadErrorEvent
    private fun trackDownloadErrorEvent(event: FtvPlayerTrackEvent.DownloadErrorEvent) {
        // Download errors use a single feature whose status is the error code turned into text and
        // then slugified. For example, an errorCode of 500 gives the slugified form of "500".
        val actionName = FEATURE_DOWNLOAD_ERROR
        sendEvent(actionName, event) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
                featureStatus = "${event.errorCode}",
            )
        }
    }
    // endregion FtvPlayerTrackEvent hook : DownloadErrorEvent

    // region FtvPlayerTrackEvent hook : ReloadEvent

    private fun trackReloadEvent(event: FtvPlayerTrackEvent.ReloadEvent) {
        // Only the SHOW type of reload is reported. Every other reload type is ignored.
        when (event.eventType) {
            ReloadType.SHOW -> {
                val actionName = FEATURE_SHOW_RELOAD
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            else -> {}
        }
    }
    // endregion FtvPlayerTrackEvent hook : ReloadEvent

    // region FtvPlayerTrackEvent hook : MediaEvent
    private fun trackMediaEvent(event: FtvPlayerTrackEvent.MediaEvent) {
        // Only the back-arrow press is tracked, always with the click interaction value.
        when (event.action) {
            MediaEventType.BACK_ARROW_PRESSED -> {
                val actionName = FEATURE_BACK

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction = VALUE_INTERACTION_CLICK,
                    )
                }
            }

            else -> {}
        }
    }
    // endregion FtvPlayerTrackEvent hook : MediaEvent

    // region FtvPlayerTrackEvent hook : PrevNextEvent
    private fun trackPrevNextEvent(
        event: FtvPlayerTrackEventContext,
        position: String,
    ) {
        // The status is the previous or next string chosen in invoke, so both buttons share one
        // feature and are told apart by feature_status.
        sendEvent(FEATURE_PREV_NEXT, event) {
            buildSpecificProperties(
                feature = FEATURE_PREV_NEXT,
                context = event,
                featureStatus = position,
            )
        }
    }
    // endregion FtvPlayerTrackEvent hook : PrevNextEvent

    // region FtvPlayerTrackEvent hook : AccessibilityEvent
    private fun trackAccessibilityEvent(event: FtvPlayerTrackEvent.AccessibilityEvent) {
        // Four accessibility actions are handled. The audio and subtitle choices carry both the
        // interaction mapped from the action's origin and a track label built by a two-argument
        // slugify.
        when (event.action) {
            is AccessibilityAction.SHOW -> {
                val actionName = FEATURE_ACCESSIBILITY_SETTINGS
                // Multi-language means more than one audio track or more than one subtitle track.
                // With 2 audio tracks and 1 subtitle track the status is multi_langue; with 1 and
                // 1 the status is null and the feature_status key is left out.
                val isMultiLang = event.action.audioTrackNb > 1 || event.action.subtitleTrackNb > 1

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = if (isMultiLang) VALUE_MULTI_LANG else null,
                    )
                }
            }

            is AccessibilityAction.SETTINGS -> {
                val actionName = FEATURE_DEVICE_ACCESSIBILITY_SETTINGS

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            is AccessibilityAction.AUDIO -> {
                val actionName = FEATURE_ACCESSIBILITY_AUDIO
                // getInteraction maps the origin to clic for UI, cast for CAST and mediasession
                // for MEDIA_SESSION.
                val interaction = event.action.actionOrigin.getInteraction()
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction = interaction,
                        // already slugified, not slugified again
                        featureStatus = slugify(event.action.track?.lang, event.action.track?.trackingName),
                        slugifyFeatureStatus = false,
                    )
                }
            }

            is AccessibilityAction.SUBTITLE -> {
                // Mirrors the audio branch with the subtitle feature. The interaction is computed
                // inside the lambda, so it runs only if the hit passes the checks.
                val actionName = FEATURE_ACCESSIBILITY_SUBTITLES

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction = event.action.actionOrigin.getInteraction(),
                        featureStatus = slugify(event.action.track?.lang, event.action.track?.trackingName),
                        slugifyFeatureStatus = false,
                    )
                }
            }
        }
    }


    // endregion FtvPlayerTrackEvent hook : AccessibilityEvent

    // region FtvPlayerTrackEvent hook: ZappingEvent
    private fun trackZappingEvent(event: FtvPlayerTrackEvent.ZappingEvent) {
        // SWIPE_SHOW_METADATA and CLIC_SHOW_METADATA report the same metadata feature and differ
        // only in interaction. Because that feature is capped per media, only the first of the two
        // on a media reaches Piano.
        when (event.action) {
            ZappingAction.SHOW_AMORCE -> {
                val actionName = FEATURE_SHOW_ZAPETTE

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            ZappingAction.SWIPE_SHOW_METADATA -> {
                val actionName = FEATURE_SHOW_ZAPETTE_METADATA

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction = VALUE_INTERACTION_SWIPE,
                    )
                }
            }

            ZappingAction.CLIC_SHOW_METADATA -> {
                val actionName = FEATURE_SHOW_ZAPETTE_METADATA

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction = VALUE_INTERACTION_CLICK,
                    )
                }
            }

            // The amorce scroll feature is in cappedFeatures, so repeated scrolls on one media
            // send a single hit.
            ZappingAction.SCROLL_AMORCE -> {
                val actionName = FEATURE_SCROLL_ZAPETTE

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            ZappingAction.SCROLL_METADATA -> {
                val actionName = FEATURE_SCROLL_ZAPETTE_METADATA

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            // Clicks are not capped and carry the event's programTransition as feature status,
            // which is slugified like other statuses.
            ZappingAction.CLIC_AMORCE -> {
                val actionName = FEATURE_CLICK_ZAPETTE

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = event.programTransition,
                    )
                }
            }

            // Same as the amorce click, with the metadata click feature. It is also uncapped.
            ZappingAction.CLIC_METADATA -> {
                val actionName = FEATURE_CLICK_ZAPETTE_METADATA

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = event.programTransition,
                    )
                }
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: ZappingEvent

    // region FtvPlayerTrackEvent hook: TunnelEvent
    private fun trackTunnelEvent(event: FtvPlayerTrackEvent.TunnelEvent) {
        // ENABLED, SCROLL and EXPANDED map to capped features, so each is sent once per media.
        // CLICK and AUTO_NEXT_CLICK are sent on every occurrence.
        when (event.action) {
            TunnelAction.ENABLED -> {
                val actionName = FEATURE_SHOW_TUNNEL_AMORCE

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            TunnelAction.SCROLL -> {
                val actionName = FEATURE_SCROLL_TUNNEL

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            is TunnelAction.EXPANDED -> {
                // The expanded tunnel reports clic when the user clicked to open it and swipe
                // otherwise. Its feature is capped, so only the first opening per media is
                // counted, whichever way it happened.
                val actionName = FEATURE_SHOW_TUNNEL

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction =
                            if (event.action.fromUserClick) {
                                VALUE_INTERACTION_CLICK
                            } else {
                                VALUE_INTERACTION_SWIPE
                            },
                    )
                }
            }

            TunnelAction.CLICK -> {
                val actionName = FEATURE_CLICK_TUNNEL

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            is TunnelAction.AUTO_NEXT_CLICK -> {
                // The auto-next toggle reports activation or desactivation from the action's
                // enabled flag.
                val actionName = FEATURE_AUTO_NEXT_TUNNEL

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = if (event.action.enabled) VALUE_ENABLE else VALUE_DISABLE,
                    )
                }
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: TunnelEvent

    // region FtvPlayerTrackEvent hook: TvTunnelZappingEvent
    private fun trackTvTunnelZappingEvent(event: FtvPlayerTrackEvent.TvTunnelZappingEvent) {
        // The TV tunnel show and scroll features are capped per media. The click is not capped and
        // adds the tab property built by PianoHelper.
        when (event.action) {
            TvTunnelZappingAction.SHOW -> {
                val actionName = FEATURE_TV_SHOW_TUNNEL_ZAPPING

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            TvTunnelZappingAction.SCROLL -> {
                val actionName = FEATURE_TV_SCROLL_TUNNEL_ZAPPING

                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            is TvTunnelZappingAction.CLICK -> {
                val actionName = FEATURE_TV_CLICK_TUNNEL_ZAPPING

                sendEvent(actionName, event) {
                    // Map plus map lets the tab property keys override any equal key among the
                    // specific properties.
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        featureStatus = event.action.programTransition,
                    ) + PianoHelper.buildTabProperty(event.action)
                }
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: TvTunnelZappingEvent

    // region PiPEvent
    private fun trackPiPEvent(event: FtvPlayerTrackEvent.PiPEvent) {
        // The when is exhaustive over the three PiP actions: start gives activation, stop gives
        // desactivation and closing the app gives fermeture.
        val status =
            when (event.action) {
                is PiPAction.START -> VALUE_ENABLE
                is PiPAction.STOP -> VALUE_DISABLE
                is PiPAction.CLOSE_APP -> VALUE_CLOSE
            }

        // Only a START carries an origin. The player button counts as clic, home as home and back
        // as back, while STOP and CLOSE_APP always report clic.
        val interaction =
            if (event.action is PiPAction.START) {
                when (event.action.origin) {
                    PiPStartOrigin.PLAYER_BUTTON -> VALUE_INTERACTION_CLICK
                    PiPStartOrigin.HOME -> VALUE_INTERACTION_HOME
                    PiPStartOrigin.BACK -> VALUE_INTERACTION_BACK
                }
            } else {
                VALUE_INTERACTION_CLICK
            }

        sendEvent(FEATURE_PIP, event) {
            buildSpecificProperties(
                feature = FEATURE_PIP,
                context = event,
                interaction = interaction,
                featureStatus = status,
            )
        }
    }
    // endregion PiPEvent

    // region ZoomEvent
    private fun trackZoomEvent(event: FtvPlayerTrackEvent.ZoomEvent) {
        // Zooming in reports fill and zooming out reports fit. The when covers both actions, so no
        // status is ever null here.
        val featureStatus =
            when (event.action) {
                ZoomAction.ZOOM_IN -> VALUE_STATUS_FILL
                ZoomAction.ZOOM_OUT -> VALUE_STATUS_FIT
            }
        sendEvent(FEATURE_ZOOM, event) {
            buildSpecificProperties(
                feature = FEATURE_ZOOM,
                context = event,
                featureStatus = featureStatus,
            )
        }
    }
    // endregion ZoomEvent

    // region SettingsEvent
    private fun trackSettingsEvent(event: FtvPlayerTrackEvent.SettingsEvent) {
        // Settings display has no status. The speed statuses come preformatted from PianoHelper
        // and the quality statuses from the event's currentValue, and all four skip slugify so
        // they keep their own format.
        when (event.action) {
            SettingsAction.SHOW -> {
                sendEvent(FEATURE_SHOW_SETTINGS, event) {
                    buildSpecificProperties(
                        feature = FEATURE_SHOW_SETTINGS,
                        context = event,
                    )
                }
            }

            SettingsAction.SHOW_SPEED -> {
                sendEvent(FEATURE_SHOW_SETTINGS_SPEED, event) {
                    buildSpecificProperties(
                        feature = FEATURE_SHOW_SETTINGS_SPEED,
                        context = event,
                        featureStatus = PianoHelper.formatCurrentSettingsSpeed(event),
                        slugifyFeatureStatus = false,
                    )
                }
            }

            SettingsAction.CLIC_SPEED -> {
                sendEvent(FEATURE_CLICK_SETTINGS_SPEED, event) {
                    buildSpecificProperties(
                        feature = FEATURE_CLICK_SETTINGS_SPEED,
                        context = event,
                        featureStatus = PianoHelper.formatSettingsSpeedTransition(event),
                        slugifyFeatureStatus = false,
                    )
                }
            }

            SettingsAction.SHOW_QUALITY -> {
                sendEvent(FEATURE_SHOW_QUALITY, event) {
                    buildSpecificProperties(
                        feature = FEATURE_SHOW_QUALITY,
                        context = event,
                        featureStatus = event.currentValue,
                        slugifyFeatureStatus = false,
                    )
                }
            }

            SettingsAction.CLIC_QUALITY -> {
                sendEvent(FEATURE_CLICK_QUALITY, event) {
                    buildSpecificProperties(
                        feature = FEATURE_CLICK_QUALITY,
                        context = event,
                        featureStatus = event.currentValue,
                        slugifyFeatureStatus = false,
                    )
                }
            }

            else -> {
                // nothing to do for this event
            }
        }
    }
    // endregion SettingsEvent

    // region FullScreenEvent
    private fun trackFullscreenEvent(event: FtvPlayerTrackEvent.FullScreenEvent) {
        // Entering fullscreen is reported only for the click or orientation causes, so fullscreen
        // reached through any other cause sends nothing. Returning to inline also reports exits
        // caused by back.
        when (event.displayMode) {
            DisplayMode.Fullscreen -> {
                if (event.fullScreenCauseBy == FullScreenCauseBy.CLICK) {
                    sendEvent(FEATURE_FULLSCREEN, event) {
                        buildSpecificProperties(
                            feature = FEATURE_FULLSCREEN,
                            context = event,
                            interaction = VALUE_INTERACTION_CLICK,
                            featureStatus = VALUE_ENABLE,
                        )
                    }
                } else if (event.fullScreenCauseBy == FullScreenCauseBy.ORIENTATION) {
                    sendEvent(FEATURE_FULLSCREEN, event) {
                        buildSpecificProperties(
                            feature = FEATURE_FULLSCREEN,
                            context = event,
                            interaction = VALUE_INTERACTION_ORIENTATION,
                            featureStatus = VALUE_ENABLE,
                        )
                    }
                }
            }

            // Inline mode means fullscreen was left, so every branch here reports desactivation,
            // with the interaction naming the cause.
            DisplayMode.InLine -> {
                when (event.fullScreenCauseBy) {
                    FullScreenCauseBy.CLICK -> {
                        sendEvent(FEATURE_FULLSCREEN, event) {
                            buildSpecificProperties(
                                feature = FEATURE_FULLSCREEN,
                                context = event,
                                interaction = VALUE_INTERACTION_CLICK,
                                featureStatus = VALUE_DISABLE,
                            )
                        }
                    }

                    FullScreenCauseBy.ORIENTATION -> {
                        sendEvent(FEATURE_FULLSCREEN, event) {
                            buildSpecificProperties(
                                feature = FEATURE_FULLSCREEN,
                                context = event,
                                interaction = VALUE_INTERACTION_ORIENTATION,
                                featureStatus = VALUE_DISABLE,
                            )
                        }
                    }

                    FullScreenCauseBy.BACK -> {
                        sendEvent(FEATURE_FULLSCREEN, event) {
                            buildSpecificProperties(
                                feature = FEATURE_FULLSCREEN,
                                context = event,
                                interaction = VALUE_INTERACTION_BACK,
                                featureStatus = VALUE_DISABLE,
                            )
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // nothing to do for this event
            }
        }
    }

    // endregion FullScreenEvent

    // region FtvPlayerTrackEvent hook: PlayerStartEvent
    private fun trackPlayerStartEvent(knownEvent: FtvPlayerTrackEvent.PlayerStartEvent) {
        // Each start variant has its own feature under the player.start event name and adds
        // category and video properties from PianoHelper.
        when (knownEvent.startPlayerAction) {
            is StartPlayerAction.WITHOUT_ADS -> sendStartPlayerWithoutAdsEvent(knownEvent)
            is StartPlayerAction.BEFORE_ADS -> sendStartPlayerBeforeAdsEvent(knownEvent)
            is StartPlayerAction.AFTER_ADS -> sendStartPlayerAfterAdsEvent(knownEvent)

            else -> {}
        }
    }
    // endregion FtvPlayerTrackEvent hook: PlayerStartEvent

    // region FtvPlayerTrackEvent hook: MidrollEvent
    private fun trackMidrollEvent(event: FtvPlayerTrackEvent.MidrollEvent) {
        // ON_CAPPING is handled exactly like START_WITHOUT_ADS. The no-ads cause then comes from
        // PianoHelper.getMidrollNoAdsCause.
        when (event.action) {
            is MidrollAction.START_WITHOUT_ADS -> sendMidrollWithoutAds(event)
            MidrollAction.ON_CAPPING -> sendMidrollWithoutAds(event)
            is MidrollAction.START_BEFORE_ADS -> sendMidrollBeforeAds(event)
            is MidrollAction.START_AFTER_ADS -> sendMidrollAfterAds(event)
        }
    }
    // endregion FtvPlayerTrackEvent hook: MidrollEvent

    // region FtvPlayerTrackEvent hook: PauserollEvent
    private fun trackPauserollEvent(event: FtvPlayerTrackEvent.PauserollEvent) {
        // The three pauseroll outcomes go to their own senders under the player.pauseroll event
        // name.
        when (event.action) {
            is PauserollAction.START_WITHOUT_ADS -> sendPauserollWithoutAds(event)
            is PauserollAction.START_BEFORE_ADS -> sendPauserollBeforeAds(event)
            is PauserollAction.START_AFTER_ADS -> sendPauserollAfterAds(event)
        }
    }
    // endregion FtvPlayerTrackEvent hook: PauserollEvent

    // region FtvPlayerTrackEvent hook: DaiEvent
    private fun trackDaiEvent(event: FtvPlayerTrackEvent.DaiEvent) {
        // The start and stop of dynamic ad insertion map to the before-ads and after-ads senders
        // under the player.dai event name.
        when (event.action) {
            is DaiAction.DAI_START -> sendDaiBeforeAdsEvent(event)
            is DaiAction.DAI_STOP -> sendDaiAfterAdsEvent(event)
        }
    }
    // endregion FtvPlayerTrackEvent hook: DaiEvent

    // region FtvPlayerTrackEvent hook: SeekEvent
    private fun trackSeekEvent(event: FtvPlayerTrackEvent.SeekEvent) {
        // The start of a seek is ignored. Only the end of a seek and the discrete forward and
        // backward clicks are reported.
        if (event.action == SeekAction.ON_START_SEEK) {
            return
        }

        // Button clicks report clic and gesture-driven clicks report gesture. Any other action,
        // including ON_END_SEEK, yields null, so no interaction key is added.
        val interaction: String? =
            when (event.action) {
                SeekAction.CLICK_BACKWARD,
                SeekAction.CLICK_FORWARD,
                -> VALUE_INTERACTION_CLICK

                SeekAction.CLICK_BACKWARD_FROM_GESTURE,
                SeekAction.CLICK_FORWARD_FROM_GESTURE,
                -> VALUE_INTERACTION_GESTURE

                else -> null
            }

        // At the end of a seek the status is seek_ plus the position bucket from getPositionRange,
        // and the !! means ON_END_SEEK requires a media. The other actions use the forward and
        // backward formatter.
        val featureStatus =
            if (event.action == SeekAction.ON_END_SEEK) {
                val position = PianoHelper.getPositionRange(event.media!!, event.seekPosition)
                VALUE_SEEK_PREFIX + position
            } else {
                PianoHelper.formatForwardBackwardSeekStatus(event)
            }

        // ON_END_SEEK, and any seek on a media not known to be timeshiftable, use the plain seek
        // feature. For example, CLICK_FORWARD with isTimeshiftable true gives timeshifting_seek,
        // while with a null media it gives seek.
        val actionName =
            if (event.action == SeekAction.ON_END_SEEK || event.media?.isTimeshiftable != true) {
                FEATURE_SEEK
            } else {
                FEATURE_SEEK_TIMESHIFTING
            }

        // The status is sent as built and is not slugified.
        sendEvent(actionName, event) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
                interaction = interaction,
                featureStatus = featureStatus,
                slugifyFeatureStatus = false,
            )
        }
    }
    // endregion FtvPlayerTrackEvent hook: SeekEvent

    // region FtvPlayerTrackEvent hook: TimeshiftEvent
    private fun trackTimeshiftEvent(event: FtvPlayerTrackEvent.TimeshiftEvent) {
        // Click and seek actions each send a timeshifting feature. A state change is delegated to
        // handleTimeshiftingStateChanged, which sends each deferred state only once.
        when (event.action) {
            is TimeshiftAction.CLICK_LIVE -> {
                val actionName = FEATURE_BACK_TO_LIVE_TIMESHIFTING
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            is TimeshiftAction.CLICK_BEGINNING -> {
                val actionName = FEATURE_BACK_TO_PROGRAM_START_TIMESHIFTING
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                    )
                }
            }

            is TimeshiftAction.SEEK_LIVE -> {
                // A seek to live always reports the click interaction with the retour_au_direct
                // status.
                val actionName = FEATURE_SEEK_TIMESHIFTING
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction = VALUE_INTERACTION_CLICK,
                        featureStatus = VALUE_SEEK_TO_LIVE,
                    )
                }
            }

            is TimeshiftAction.SEEK -> {
                val actionName = FEATURE_SEEK_TIMESHIFTING

                // Without a highlight, the status is the seek percentage bucketed by
                // formatSeekPositionRange. With one, the status depends on whether this is the
                // first highlight seek of the instance.
                val featureStatus =
                    if (event.action.highlight == null) {
                        PianoHelper.formatSeekPositionRange(event.action.seekPercent)
                    } else {
                        if (firstHighlightSeekOn) VALUE_HIGHLIGHT_FIRST else VALUE_HIGHLIGHT
                    }
                // Without a highlight, Pair("", "") is appended, adding an entry with an empty key
                // and value. With a highlight, the first-seek flag is cleared here, after
                // featureStatus has already read it, and before sendEvent runs.
                val highlightProperties =
                    if (event.action.highlight == null) {
                        Pair("", "")
                    } else {
                        firstHighlightSeekOn = false
                        PianoHelper.buildHighlightProperty(event.action.highlight)
                    }
                sendEvent(actionName, event) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = event,
                        interaction = VALUE_INTERACTION_CLICK,
                        featureStatus = featureStatus,
                    ) + highlightProperties
                }
            }

            is TimeshiftAction.STATE_CHANGE -> {
                // The state change is handed over with the whole event, because the handler
                // re-reads the action by a safe cast.
                handleTimeshiftingStateChanged(event)
            }
            else -> Unit
        }
    }
    // endregion FtvPlayerTrackEvent hook: TimeshiftEvent

    // region FtvPlayerTrackEvent hook: HighlightEvent
    private fun trackHighlightEvent(knownEvent: FtvPlayerTrackEvent.HighlightEvent) {
        // The displayed feature is capped per media. Pin and tile clicks are not capped, but only
        // the first click of each kind per instance carries the premier status.
        when (knownEvent.action) {
            is HighlightAction.DISPLAYED -> {
                val actionName = FEATURE_HIGHLIGHT_DISPLAYED
                val highlightProperty = PianoHelper.buildHighlightProperty(knownEvent.action.highlight)
                sendEvent(actionName, knownEvent) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = knownEvent,
                    ) + highlightProperty
                }
            }

            is HighlightAction.PIN_CLICK -> {
                val actionName = FEATURE_HIGHLIGHT_PIN_CLICK
                // Later clicks pass an empty string, which is still set as feature_status after
                // slugify.
                val featureStatus = if (firstHighlighPinClick) VALUE_FIRST else ""
                val highlightProperty = PianoHelper.buildHighlightProperty(knownEvent.action.highlight)
                sendEvent(actionName, knownEvent) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = knownEvent,
                        featureStatus = featureStatus,
                    ) + highlightProperty
                }
                // Cleared after sending, so only the first pin click of the instance is marked
                // premier, even if that hit was filtered out.
                firstHighlighPinClick = false
            }

            is HighlightAction.TILE_CLICK -> {
                val actionName = FEATURE_HIGHLIGHT_TILE_CLICK
                val featureStatus = if (firstHighlighTileClick) VALUE_FIRST else ""
                val highlightProperty = PianoHelper.buildHighlightProperty(knownEvent.action.highlight)
                sendEvent(actionName, knownEvent) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = knownEvent,
                        featureStatus = featureStatus,
                    ) + highlightProperty
                }
                // Cleared after sending, as for pins, so the premier status goes to the first tile
                // click of this instance only.
                firstHighlighTileClick = false
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: HighlightEvent

    // region FtvPlayerTrackEvent hook: RecommendationEvent
    private fun trackRecommendationEvent(knownEvent: FtvPlayerTrackEvent.RecommendationEvent) {
        // Both display outcomes share one feature, told apart by status, and each is sent once per
        // instance. Clicks and replays share the click feature and are not capped.
        when (knownEvent.action) {
            is RecommendationAction.DISPLAYED -> {
                if (!recommendationDisplayedCapped) {
                    val actionName = FEATURE_RECOMMENDATION_DISPLAY
                    // The number is the available count as text, and the origin is the origin list
                    // joined with underscores, so [a, b] gives reco_origin a_b. These two keys are
                    // added after the specific map and are not passed through slugify.
                    val displayedRecommendations =
                        mapOf(
                            VALUE_RECOMMENDATION_NUMBER to knownEvent.action.number.toString(),
                            VALUE_RECOMMENDATION_ORIGIN to
                                knownEvent.action.origin
                                    .joinToString("_"),
                        )
                    sendEvent(actionName, knownEvent) {
                        buildSpecificProperties(
                            feature = actionName,
                            context = knownEvent,
                            featureStatus = VALUE_RECOMMENDATION_DISPLAYED,
                        ) + displayedRecommendations
                    }
                    recommendationDisplayedCapped = true
                }
            }

            is RecommendationAction.NOT_DISPLAYED -> {
                if (!recommendationNotDisplayedCapped) {
                    val actionName = FEATURE_RECOMMENDATION_DISPLAY
                    val displayedRecommendations =
                        mapOf(
                            VALUE_RECOMMENDATION_NUMBER to knownEvent.action.number.toString(),
                            VALUE_RECOMMENDATION_ORIGIN to knownEvent.action.origin.joinToString("_"),
                        )
                    // The exhaustive when turns the cause into fullscreen_desactive when
                    // fullscreen is disabled and absence_recommandation when no data was received.
                    val cause =
                        when (knownEvent.action.cause) {
                            NoRecommendationCause.FULLSCREEN_DISABLED -> CAUSE_INLINE
                            NoRecommendationCause.NO_DATA_RECEIVED -> CAUSE_NO_RECOMMENDATION
                        }
                    sendEvent(actionName, knownEvent) {
                        buildSpecificProperties(
                            feature = actionName,
                            context = knownEvent,
                            featureStatus = VALUE_RECOMMENDATION_NOT_DISPLAYED,
                            cause = cause,
                        ) + displayedRecommendations
                    }
                    recommendationNotDisplayedCapped = true
                }
            }

            is RecommendationAction.CLICKED -> {
                // For a click, the single origin value is slugified, unlike the joined origin list
                // of the display hits.
                val actionName = FEATURE_RECOMMENDATION_CLICK
                val clickedRecommendations = mapOf(VALUE_RECOMMENDATION_ORIGIN to slugify(knownEvent.action.origin))
                sendEvent(actionName, knownEvent) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = knownEvent,
                        featureStatus = VALUE_RECOMMENDATION_WATCH,
                    ) + clickedRecommendations
                }
            }
            is RecommendationAction.PLAY_AGAIN -> {
                val actionName = FEATURE_RECOMMENDATION_CLICK
                // A replay from outside the recommendation layout gets the rejouer_only cause;
                // from inside the layout the cause is null and its key is omitted.
                val cause =
                    if (!knownEvent.action.fromRecommendationLayout) {
                        CAUSE_NO_OTHER_OPTION
                    } else {
                        null
                    }
                sendEvent(actionName, knownEvent) {
                    buildSpecificProperties(
                        feature = actionName,
                        context = knownEvent,
                        featureStatus = VALUE_PLAY_AGAIN,
                        cause = cause,
                    )
                }
            }
        }
    }
    // endregion FtvPlayerTrackEvent hook: RecommendationEvent
    // endregion FtvPlayerTrackEvent hook

    private fun handleTimeshiftingStateChanged(event: FtvPlayerTrackEvent.TimeshiftEvent) {
        // The safe cast returns early on any other action, so this can receive any TimeshiftEvent.
        val action = event.action as? TimeshiftAction.STATE_CHANGE ?: return
        when (action.state) {
            // Only the current-program and before-program states are reported; other timeshift
            // states send nothing.
            TimeshiftState.CURRENT_PROGRAM, TimeshiftState.BEFORE_PROGRAM -> {
                // This check also records the state as sent, so it must run only when a hit is
                // about to be built.
                if (shouldSendTimeshiftingStateChangedEvent(action)) {
                    val stateValue =
                        if (action.state === TimeshiftState.CURRENT_PROGRAM) {
                            VALUE_LIVE_PROGRAM
                        } else {
                            VALUE_BEFORE_LIVE_PROGRAM
                        }
                    val actionName = FEATURE_DEFERRED_TIMESHIFTING
                    sendEvent(actionName, event) {
                        buildSpecificProperties(
                            feature = actionName,
                            context = event,
                            featureStatus = stateValue,
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Sends player.keepalive with no properties, because sendEvent skips the property lambda for
     * this feature. sendEvent reschedules after every hit, so this hit schedules the next one,
     * giving one keep-alive every 25 minutes while the media's marker keeps tracking on.
     */
    internal fun trackKeepAliveEvent(context: FtvPlayerTrackEventContext) {
        val actionName = FEATURE_KEEP_ALIVE
        sendEvent(
            actionName,
            context,
            EVENT_NAME_KEEP_ALIVE,
        ) {
            emptyMap()
        }
    }

    /**
     * daiType is read only when the media's infoOeuvre is an InfoOeuvreVideo. Otherwise the status
     * is null and feature_status is left out.
     */
    private fun sendDaiBeforeAdsEvent(event: FtvPlayerTrackEvent.DaiEvent) {
        val actionName = FEATURE_DAI_BEFORE_ADS
        val daiType = (event.media?.infoOeuvre as? InfoOeuvreVideo)?.video?.daiType
        sendEvent(actionName, event, EVENT_NAME_DAI) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
                featureStatus = daiType,
            ) + PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * Same as sendDaiBeforeAdsEvent apart from the feature name, so the two DAI hits differ only
     * in their feature value.
     */
    private fun sendDaiAfterAdsEvent(event: FtvPlayerTrackEvent.DaiEvent) {
        val actionName = FEATURE_DAI_AFTER_ADS
        val daiType = (event.media?.infoOeuvre as? InfoOeuvreVideo)?.video?.daiType
        sendEvent(actionName, event, EVENT_NAME_DAI) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
                featureStatus = daiType,
            ) + PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * Combines the specific, category, video and midroll ad properties. Maps further right win on
     * duplicate keys.
     */
    private fun sendMidrollBeforeAds(event: FtvPlayerTrackEvent.MidrollEvent) {
        val actionName = FEATURE_MIDROLL_BEFORE_ADS
        sendEvent(actionName, event, EVENT_NAME_MIDROLL) {
            buildSpecificProperties(feature = actionName, context = event) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event) +
                PianoHelper.buildMidrollAdsProperties(event)
        }
    }

    /**
     * No-ads midrolls carry a cause from PianoHelper and no ad properties, since no ad break ran.
     */
    private fun sendMidrollWithoutAds(event: FtvPlayerTrackEvent.MidrollEvent) {
        val actionName = FEATURE_MIDROLL_WITHOUT_ADS

        sendEvent(actionName, event, EVENT_NAME_MIDROLL) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
                cause = PianoHelper.getMidrollNoAdsCause(event),
            ) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * After-ads midrolls carry the same ad property set as the before-ads hit, under a different
     * feature name.
     */
    private fun sendMidrollAfterAds(event: FtvPlayerTrackEvent.MidrollEvent) {
        val actionName = FEATURE_MIDROLL_AFTER_ADS
        sendEvent(actionName, event, EVENT_NAME_MIDROLL) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
            ) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event) +
                PianoHelper.buildMidrollAdsProperties(event)
        }
    }

    /**
     * Pauseroll hits add category and video properties; unlike midrolls, no pauseroll sender adds
     * ad-break properties.
     */
    private fun sendPauserollBeforeAds(event: FtvPlayerTrackEvent.PauserollEvent) {
        val actionName = FEATURE_PAUSEROLL_BEFORE_ADS
        sendEvent(actionName, event, EVENT_NAME_PAUSEROLL) {
            buildSpecificProperties(feature = actionName, context = event) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * The no-ads cause comes from PianoHelper.getPauserollNoAdsCause and is slugified inside
     * buildSpecificProperties.
     */
    private fun sendPauserollWithoutAds(event: FtvPlayerTrackEvent.PauserollEvent) {
        val actionName = FEATURE_PAUSEROLL_WITHOUT_ADS
        sendEvent(actionName, event, EVENT_NAME_PAUSEROLL) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
                cause = PianoHelper.getPauserollNoAdsCause(event),
            ) + PianoHelper.buildCategoriesProperties(event) + PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * After-ads pauseroll hit under the player.pauseroll event name with category and video
     * properties.
     */
    private fun sendPauserollAfterAds(event: FtvPlayerTrackEvent.PauserollEvent) {
        val actionName = FEATURE_PAUSEROLL_AFTER_ADS
        sendEvent(actionName, event, EVENT_NAME_PAUSEROLL) {
            buildSpecificProperties(
                feature = actionName,
                context = event,
            ) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * The start hit before ads reuses the default specific properties plus category and video
     * properties.
     */
    private fun sendStartPlayerBeforeAdsEvent(event: FtvPlayerTrackEvent.PlayerStartEvent) {
        val actionName = FEATURE_START_BEFORE_ADS
        sendEvent(actionName, event, EVENT_NAME_START) {
            buildSpecificProperties(feature = actionName, context = event) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * The start hit after ads has the same shape as the before-ads hit, with only the feature
     * differing.
     */
    private fun sendStartPlayerAfterAdsEvent(event: FtvPlayerTrackEvent.PlayerStartEvent) {
        val actionName = FEATURE_START_AFTER_ADS
        sendEvent(actionName, event, EVENT_NAME_START) {
            buildSpecificProperties(feature = actionName, context = event) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    /**
     * The start hit without ads has the same property set as the other start variants.
     */
    private fun sendStartPlayerWithoutAdsEvent(event: FtvPlayerTrackEvent.PlayerStartEvent) {
        val actionName = FEATURE_START_WITHOUT_ADS
        sendEvent(actionName, event, EVENT_NAME_START) {
            buildSpecificProperties(feature = actionName, context = event) +
                PianoHelper.buildCategoriesProperties(event) +
                PianoHelper.buildVideoAdditionalProperties(event)
        }
    }

    // region PRIVATE UTILS FUNCTION
    private fun shouldSendEvent(
        feature: String,
        context: FtvPlayerTrackEventContext,
    ): Boolean {
        // The check uses the Piano marker of the media carried by the event, not the state left by
        // init. A media without a marker, or with tracking off, sends nothing and does not restart
        // the keep-alive.
        val piano = context.media?.infoOeuvre?.markers?.piano
        if (piano == null || !piano.isTrackingEnabled) {
            return false
        }

        // Order matters: add runs only for capped features, and because it inserts while it
        // checks, the first call records the feature and passes while repeats fail. For example,
        // with two SCROLL_AMORCE events on one media, the first sends and the second is dropped
        // until MEDIA_SET clears the set.
        if (cappedFeatures.contains(feature) && !sessionCappedEvents.add(feature)) {
            return false
        }

        return true
    }

    /**
     * Returns true once per state per instance and records that state at the same time. Any other
     * state, or one already recorded, yields false.
     */
    private fun shouldSendTimeshiftingStateChangedEvent(action: TimeshiftAction.STATE_CHANGE) =
        when {
            action.state === TimeshiftState.BEFORE_PROGRAM && !beforeLiveProgramDeferredCapped -> {
                beforeLiveProgramDeferredCapped = true
                true
            }

            action.state === TimeshiftState.CURRENT_PROGRAM && !programLiveDeferredCapped -> {
                programLiveDeferredCapped = true
                true
            }

            else -> false
        }

    /**
     * Builds the properties for one hit: the feature, plus content type, status, channel and
     * program from the media's Piano marker, each slugified and set to an empty string when the
     * marker or value is missing. Optional keys are added only for non-null arguments.
     */
    private fun buildSpecificProperties(
        feature: String,
        context: FtvPlayerTrackEventContext,
        interaction: String? = null,
        featureStatus: String? = null,
        slugifyFeatureStatus: Boolean = true,
        cause: String? = null,
    ): MutableMap<String, String> {
        val piano = context.media?.infoOeuvre?.markers?.piano
        val properties: MutableMap<String, String> =
            mutableMapOf(
                PROPERTY_FEATURE to slugify(feature),
                PROPERTY_CONTENT_TYPE to slugify(piano?.contentType ?: ""),
                PROPERTY_CONTENT_STATUS to slugify(piano?.contentStatus ?: ""),
                PROPERTY_CHANNEL to slugify(piano?.channel ?: ""),
                PROPERTY_PROGRAM to slugify(piano?.programName ?: ""),
            )
        // Progression is added only when both flags are explicitly false, so a null media or null
        // flags skip it. The bucket comes from getPositionRange with the context position.
        if (context.media?.isLive == false && context.media?.isTimeshiftable == false) {
            properties[PROPERTY_PROGRESSION] =
                slugify(context.media?.let { PianoHelper.getPositionRange(it, context.position) } ?: "")
        }
        // slugifyFeatureStatus lets callers pass values that must keep their own format, such as
        // formatted speeds, qualities or seek statuses.
        featureStatus?.let {
            properties[PROPERTY_FEATURE_STATUS] =
                if (slugifyFeatureStatus) slugify(featureStatus) else featureStatus
        }
        // Interaction and cause values are always slugified, unlike feature_status.
        interaction?.let { properties[PROPERTY_INTERACTION] = slugify(it) }
        cause?.let { properties[PROPERTY_CAUSE] = slugify(it) }
        return properties
    }

    /**
     * Central send path: checks, optional debug log, property merge, send, then keep-alive
     * restart. The properties lambda runs only after the checks pass and never for the keep-alive,
     * so handlers can build their maps lazily.
     */
    private fun sendEvent(
        actionName: String,
        pianoContext: FtvPlayerTrackEventContext,
        name: String = EVENT_NAME_DEFAULT,
        properties: () -> Map<String, String>,
    ) {
        if (shouldSendEvent(actionName, pianoContext)) {
            // The log line reads the visitor ID again for each logged hit.
            if (logEnabled) {
                Log.d("Piano", "$name on : $actionName for visitorID : ${UserPrefsUtils.getSafePianoVisitorId(context)}")
            }
            // In properties() + generalProperties the right-hand map overrides equal keys, so
            // general values such as site_id replace any specific key of the same name. The merged
            // map then goes through PianoHelper.removeEmptyItems.
            val eventProperties: Map<String, String> =
                if (actionName != FEATURE_KEEP_ALIVE) {
                    PianoHelper.removeEmptyItems(
                        (properties() + generalProperties),
                    )
                } else {
                    emptyMap()
                }
            // Without a client the hit is dropped, but the timestamp and keep-alive below are
            // still updated.
            if (pianoAnalytics != null) {
                pianoAnalytics?.sendEvent(Event(name, eventProperties), configuration)
            }
            // The recorded hit time lets onPlayerResumed work out the remaining keep-alive delay.
            lastHitTimestamp = System.currentTimeMillis()
            rescheduleKeepAlive(pianoContext)
        }
    }

    /**
     * Maps where a user action came from to an interaction value, used by the audio and subtitle
     * hits.
     */
    internal fun ActionOrigin.getInteraction(): String =
        when (this) {
            ActionOrigin.UI -> VALUE_INTERACTION_CLICK
            ActionOrigin.CAST -> "cast"
            ActionOrigin.MEDIA_SESSION -> "mediasession"
        }

    /**
     * Cancels any pending keep-alive, then starts a coroutine in this scope that waits timeout ms
     * and sends the keep-alive with the given context. A cancel during the delay stops it before
     * anything is sent.
     */
    private fun rescheduleKeepAlive(
        context: FtvPlayerTrackEventContext,
        timeout: Long = KEEP_ALIVE_TIMER_PERIOD,
    ) {
        keepAliveJob?.cancel()
        keepAliveJob =
            launch(coroutineContext) {
                delay(timeout)
                trackKeepAliveEvent(context)
            }
    }
    // endregion PRIVATE UTILS FUNCTION

    companion object {
        /**
         * Piano event names: interactions use player.interaction by default, while starts,
         * keep-alives and ad rolls pass their own names to sendEvent.
         */
        const val EVENT_NAME_DEFAULT = "player.interaction"
        const val EVENT_NAME_START = "player.start"
        const val EVENT_NAME_KEEP_ALIVE = "player.keepalive"

        // Events
        const val ECO_MODE_MODAL_SHOW = "affichage_player_green"
        /**
         * Eco-mode features; the display and choice hits add a feature status, the Wi-Fi settings
         * hit does not.
         */
        const val ECO_MODE_ENABLED_DISABLED = "choix_player_green"
        const val ECO_MODE_WIFI_SETTING = "parametres_wifi"
        const val FEATURE_BACK = "back"

        // Ad rolls
        const val EVENT_NAME_PAUSEROLL = "player.pauseroll"
        /**
         * Ad-roll event names passed to sendEvent by the midroll, pauseroll and DAI senders.
         */
        const val EVENT_NAME_MIDROLL = "player.midroll"
        const val EVENT_NAME_DAI = "player.dai"

        // Start causes tag
        const val FEATURE_START_WITHOUT_ADS = "lancement_sans_pub"
        /**
         * Feature values for the three player.start variants selected by trackPlayerStartEvent.
         */
        const val FEATURE_START_BEFORE_ADS = "lancement_avant_pub"
        const val FEATURE_START_AFTER_ADS = "lancement_apres_pub"

        // ROLL - without Start causes tag
        const val FEATURE_MIDROLL_WITHOUT_ADS = "midroll_sans_pub"
        /**
         * Ad-roll feature values, one per outcome, each sent under the matching ad-roll event
         * name.
         */
        const val FEATURE_MIDROLL_BEFORE_ADS = "midroll_avant_pub"
        const val FEATURE_MIDROLL_AFTER_ADS = "midroll_apres_pub"
        const val FEATURE_PAUSEROLL_WITHOUT_ADS = "pauseroll_sans_pub"
        const val FEATURE_PAUSEROLL_BEFORE_ADS = "pauseroll_avant_pub"
        const val FEATURE_PAUSEROLL_AFTER_ADS = "pauseroll_apres_pub"

        // DAI
        const val FEATURE_DAI_BEFORE_ADS = "dai_avant_pub"
        const val FEATURE_DAI_AFTER_ADS = "dai_apres_pub"

        // without Start causes value
        const val CAUSE_ADS_ERROR = "publicite_erreur"
        /**
         * Cause strings for hits without ads; when used as a cause they are slugified again by
         * buildSpecificProperties.
         */
        const val CAUSE_NO_ADS = "pas_de_publicite_renvoyee"
        const val CAUSE_CAPPING = "capping_client"
        const val CAUSE_ADS_BLOCKED = "publicite_bloquee"

        // without Stop causes
        const val CAUSE_ADS_USED = "publicite_consommee"
        const val CAUSE_ADS_NOT_CHARGED = "publicite_non_chargee"
        const val CAUSE_ADS_DEACTIVATED = "publicite_desactivee"

        /**
         * sendEvent compares actionName with this value to send keep-alives with an empty property
         * map.
         */
        const val FEATURE_KEEP_ALIVE = "keep_alive"
        const val FEATURE_SHOW_COMING_NEXT = "affichage_coming_next"
        const val FEATURE_CLICK_COMING_NEXT = "clic_coming_next"
        const val FEATURE_SHOW_SKIP_RECAP = "affichage_skip_previously"
        const val FEATURE_CLICK_SKIP_RECAP = "clic_skip_previously"
        const val FEATURE_SHOW_SKIP_INTRO = "affichage_skip_intro"
        const val FEATURE_CLICK_SKIP_INTRO = "clic_skip_intro"
        const val FEATURE_DOWNLOAD_ERROR = "erreur_telechargement"
        const val FEATURE_ERROR_RETRY = "reessayer"
        const val FEATURE_SHOW_RELOAD = "affichage_interface_reload"
        const val FEATURE_PREV_NEXT = "next_previous_tunnel"

        // Accessibility  event
        const val FEATURE_ACCESSIBILITY_SUBTITLES = "choix_sous_titres"
        const val FEATURE_ACCESSIBILITY_AUDIO = "choix_audio"
        const val FEATURE_ACCESSIBILITY_SETTINGS = "affichage_sous_titres_audio"
        const val FEATURE_DEVICE_ACCESSIBILITY_SETTINGS = "parametres_accessibilite"

        // Zapping event
        const val FEATURE_SHOW_ZAPETTE = "affichage_zapette"
        /**
         * Four of the zapping features (show and scroll, with and without metadata) are listed in
         * cappedFeatures; the two click features are not.
         */
        const val FEATURE_SHOW_ZAPETTE_METADATA =
            "affichage_metadonnees_zapette"
        const val FEATURE_SCROLL_ZAPETTE = "scroll_zapette"
        const val FEATURE_SCROLL_ZAPETTE_METADATA =
            "scroll_metadonnees_zapette"
        const val FEATURE_CLICK_ZAPETTE = "clic_zapette"
        const val FEATURE_CLICK_ZAPETTE_METADATA =
            "clic_metadonnees_zapette"

        // tunnel event
        const val FEATURE_AUTO_NEXT_TUNNEL = "enchainement_auto_tunnel"
        /**
         * The tunnel amorce, interface display and interface scroll features are capped per media;
         * the video choice and auto-next features are not.
         */
        const val FEATURE_SHOW_TUNNEL_AMORCE = "affichage_amorce_tunnel"
        const val FEATURE_SHOW_TUNNEL = "affichage_interface_tunnel"
        const val FEATURE_SCROLL_TUNNEL = "scroll_interface_tunnel"
        const val FEATURE_CLICK_TUNNEL = "choix_video_tunnel"

        // tunnel zapping  TV events
        const val FEATURE_TV_SHOW_TUNNEL_ZAPPING = "affichage_zapette_tunnel_tv"
        /**
         * The TV tunnel show and scroll features are capped per media, the click feature is not.
         */
        const val FEATURE_TV_SCROLL_TUNNEL_ZAPPING = "scroll_zapette_tunnel_tv"
        const val FEATURE_TV_CLICK_TUNNEL_ZAPPING = "clic_zapette_tunnel_tv"

        // Pip event
        const val FEATURE_PIP = "pip"

        // Zoom event
        private const val FEATURE_ZOOM = "zoom"

        // Settings event
        private const val FEATURE_SHOW_SETTINGS = "affichage_parametres"
        const val FEATURE_SHOW_SETTINGS_SPEED =
            "affichage_vitesse_de_lecture"
        const val FEATURE_CLICK_SETTINGS_SPEED = "choix_vitesse_de_lecture"
        const val FEATURE_SHOW_QUALITY = "affichage_qualite"
        const val FEATURE_CLICK_QUALITY = "choix_qualite"

        // FullScreen event
        private const val FEATURE_FULLSCREEN = "fullscreen"

        // Seek event
        const val FEATURE_SEEK = "seek"
        /**
         * Used for forward and backward seeks on timeshiftable media, for seek-to-live and for
         * timeshift seeks.
         */
        const val FEATURE_SEEK_TIMESHIFTING = "timeshifting_seek"
        const val FEATURE_BACK_TO_PROGRAM_START_TIMESHIFTING =
            "timeshifting_debut_du_programme"
        const val FEATURE_BACK_TO_LIVE_TIMESHIFTING =
            "timeshifting_retour_au_direct"

        /**
         * Sent at most once per deferred state for the life of the tracker, with programme_antenne
         * or programme_passe as status.
         */
        const val FEATURE_DEFERRED_TIMESHIFTING = "timeshifting_passage_differe"

        // HighLights
        const val FEATURE_HIGHLIGHT_DISPLAYED = "affichage_tempsforts"
        /**
         * Pin and tile click features; neither is capped, only the first of each carries premier.
         */
        const val FEATURE_HIGHLIGHT_PIN_CLICK = "clic_marqueur_tempsforts"
        const val FEATURE_HIGHLIGHT_TILE_CLICK = "clic_tempsforts"

        // Recommendation
        const val FEATURE_RECOMMENDATION_DISPLAY =
            "affichage_interface_reco"
        /**
         * Shared by recommendation clicks and replays, which are told apart by feature status.
         */
        const val FEATURE_RECOMMENDATION_CLICK = "choix_interface_reco"

        // -- Properties
        const val PROPERTY_CATEGORY = "category"
        const val PROPERTY_SUB_CATEGORY = "sub_category"
        const val PROPERTY_SITE = "site_id"
        const val PROPERTY_PAGE = "page"
        const val PROPERTY_USER_ID = "user_id"
        const val PROPERTY_PAGE_TYPE = "page_type"
        const val PROPERTY_CONTENT_ID = "content_id"
        const val PROPERTY_APP_VERSION = "app_version"
        const val PROPERTY_VIDEO_FACTORY_ID = "video_factory_id"
        const val PROPERTY_CONTENT_TITLE = "content_title"
        const val PROPERTY_CAUSE = "cause"
        const val PROPERTY_FEATURE = "feature"
        const val PROPERTY_ZONE = "zone"
        const val PROPERTY_FEATURE_STATUS = "feature_status"
        const val PROPERTY_POSITION = "position"
        const val PROPERTY_PROGRAM = "program"
        const val PROPERTY_PROGRESSION = "progression"
        const val PROPERTY_CHANNEL = "channel"
        const val PROPERTY_SEASON = "season"
        const val PROPERTY_INTERACTION = "interaction"
        const val PROPERTY_TAB = "tab"
        const val PROPERTY_PLACE_TUNNEL = "place_tunnel"
        const val PROPERTY_CONTENT_STATUS = "content_status"
        const val PROPERTY_CONTENT_TYPE = "content_type"
        const val PROPERTY_CONTENT_DIFFUSION_DATE = "content_diffusion_date"
        const val PROPERTY_CONTENT_LOGGED = "content_logged"
        const val PROPERTY_PLAYER_VERSION = "player_version"
        const val PROPERTY_ORIGIN_PAGE = "origin_page"
        const val PROPERTY_ORIGIN_PAGE_TYPE = "origin_page_type"
        const val PROPERTY_LOGIN_STATUS = "visitor_login_status"
        const val VALUE_INTERACTION_BACK = "back"
        const val VALUE_INTERACTION_HOME = "home"
        /**
         * Also returned by getInteraction for ActionOrigin.UI and used as the fallback interaction
         * for PiP stop and close.
         */
        const val VALUE_INTERACTION_CLICK = "clic"
        const val VALUE_INTERACTION_SWIPE = "swipe"
        const val VALUE_INTERACTION_ORIENTATION = "changement_orientation"
        const val VALUE_INTERACTION_GESTURE = "gesture"
        const val VALUE_PLAY_AGAIN = "rejouer"

        // -- playback start properties of Piano Analytics
        const val PROPERTY_BREAK_ADS_NUMBER = "break_ads_number"
        const val PROPERTY_BREAK_ADS_NUMBER_EXPECTED = "break_ads_number_expected"
        const val PROPERTY_BREAK_ADS_DURATION = "break_duration"
        const val PROPERTY_BREAK_ADS_DURATION_EXPECTED = "break_duration_expected"

        // Live default start properties of Piano Analytics
        const val PROPERTY_AUTO_START = "option_autostart"
        const val PROPERTY_START_AUDIO = "langue_demarrage"
        const val PROPERTY_START_SUBTITLES = "sous_titres_demarrage"
        const val PROPERTY_START_ACCESSIBILITY = "accessibilite_demarrage"
        const val PROPERTY_START_QUALITY = "qualite_demarrage"
        const val PROPERTY_START_SPEED = "vitesse_demarrage"
        const val KEY_START_PREF = "preference_"
        const val VALUE_MULTI_LANG = "multi_langue"
        const val KEY_START_DEFAULT = "defaut_"
        const val KEY_START_LANG_DEFAULT = "fra"
        const val KEY_START_LANGUAGE_NAME_DEFAULT = "français"
        const val KEY_START_SUBTITLE_LANG_DEFAULT = "null"
        const val KEY_START_SUBTITLE_DEFAULT = "aucun"

        const val VALUE_LIVE_DEFAULT_SPEED = "defaut_1"

        // --Values
        const val VALUE_ENABLE = "activation"
        const val VALUE_CLOSE = "fermeture"
        const val VALUE_DISABLE = "desactivation"
        const val VALUE_ENABLED = "active"
        const val VALUE_NEXT = "next"
        const val VALUE_DISABLED = "desactive"
        /**
         * 25 × 60 × 1000 = 1,500,000 ms. It is both the default keep-alive delay and the threshold
         * in onPlayerResumed.
         */
        private const val KEEP_ALIVE_TIMER_PERIOD: Long = 25 * 60 * 1000
        const val PROPERTY_HIGHLIGHT = "highlight"
        const val VALUE_HIGHLIGHT = "tempsforts"
        const val VALUE_FIRST = "premier"
        /**
         * Status for the first highlight seek of the instance; later highlight seeks use the
         * shorter value above.
         */
        const val VALUE_HIGHLIGHT_FIRST = "tempsforts_premier"
        /**
         * The number and origin keys are added as extra properties outside
         * buildSpecificProperties, so they are not slugified there.
         */
        const val VALUE_RECOMMENDATION_NUMBER = "reco_available"
        const val VALUE_RECOMMENDATION_DISPLAYED = "reco_affichee"
        const val VALUE_RECOMMENDATION_NOT_DISPLAYED = "reco_non_affichee"
        const val VALUE_RECOMMENDATION_ORIGIN = "reco_origin"
        const val VALUE_RECOMMENDATION_WATCH = "regarder"
        const val VALUE_ORIGIN_ZAPPING = "zapette"
        const val VALUE_ORIGIN_TUNNEL_UI = "tunnel"
        const val VALUE_ORIGIN_COMING_NEXT = "tunnel_comingnext"
        const val VALUE_ORIGIN_TV_ZAPPING_TUNNEL = "zapette_tunnel_tv"
        const val VALUE_ORIGIN_NEXT_BUTTON = "tunnel_next"
        const val VALUE_ORIGIN_PREVIOUS_BUTTON = "tunnel_previous"
        const val VALUE_ORIGIN_RECOMMENDATION = "recommandation"
        const val VALUE_ORIGIN_PLAY_AGAIN_BUTTON = "rejouer"
        const val VALUE_ORIGIN_RETRY_ERROR = "reessayer"
        const val VALUE_ORIGIN_RETRY_INACTIVITY = "relancer"
        const val VALUE_ORIGIN_TUNNEL_AUTO_NEXT = "tunnel_auto"
        const val VALUE_PREV = "previous"
        /**
         * Prefixed to the position bucket for end-of-seek hits, so a bucket value b is sent as
         * seek_b.
         */
        const val VALUE_SEEK_PREFIX = "seek_"
        const val VALUE_SEEK_TO_LIVE = "retour_au_direct"
        const val VALUE_BACKWARD_PREFIX = "moins_10_x"
        const val VALUE_FORWARD_PREFIX = "plus_10_x"
        /**
         * Feature statuses for the current-program and before-program timeshift states.
         */
        const val VALUE_LIVE_PROGRAM = "programme_antenne"
        const val VALUE_BEFORE_LIVE_PROGRAM = "programme_passe"

        // Player zoom
        const val VALUE_STATUS_FILL = "fill"
        const val VALUE_STATUS_FIT = "fit"

        // Recommendation causes
        const val CAUSE_INLINE = "fullscreen_desactive"
        /**
         * Cause for a replay triggered outside the recommendation layout.
         */
        const val CAUSE_NO_OTHER_OPTION = "rejouer_only"
        const val CAUSE_NO_RECOMMENDATION = "absence_recommandation"

        /**
         * These two hold the same strings as VALUE_ENABLE and VALUE_DISABLE.
         */
        const val VALUE_STATUS_ACTIVATION = "activation"
        const val VALUE_STATUS_DESACTIVATION = "desactivation"
    }
}
