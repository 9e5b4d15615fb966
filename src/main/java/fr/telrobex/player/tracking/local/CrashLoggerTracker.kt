/*
 * Turns player tracking events into key/value updates sent to a crash logger through the listener.
 * The class keeps no state of its own, so the latest value for each key lives wherever the
 * listener stores it. A media STARTED event clears every key and then writes the version, state,
 * origin id and video url. Later init, stop, completion and error events only overwrite the state
 * key or the error details key.
 */
package fr.telrobex.player.tracking.local

import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.MediaInitEventType
import fr.telrobex.player.util.InternalApi

/**
 * Tracker reporting the player state, version, origin id, video url and error details
 * as custom keys to a crash logger through [Listener]
 */
@InternalApi
class CrashLoggerTracker(private val listener: Listener) : (FtvPlayerTrackEvent) -> Unit {

    /**
     * Events and sub-actions that match no branch are ignored, so the listener gets no call for
     * them.
     */
    override fun invoke(event: FtvPlayerTrackEvent) {
        when (event) {
            is FtvPlayerTrackEvent.VideoInitEvent -> {
                when (event.eventType) {
                    // TOKENIZER_END is matched by equality, while FIRST_IMPRESSION is matched with
                    // a type check, so any instance of that type sets PLAYBACK_STARTED.
                    MediaInitEventType.TOKENIZER_END -> {
                        listener.onCustomKeyUpdate(
                            Data.PlayerState.key,
                            PlayerState.TokenRequestReceived.value
                        )
                    }

                    is MediaInitEventType.FIRST_IMPRESSION -> {
                        listener.onCustomKeyUpdate(
                            Data.PlayerState.key,
                            PlayerState.PlaybackStarted.value
                        )
                    }

                    else -> {
                        /* no-op */
                    }
                }
            }

            is FtvPlayerTrackEvent.MediaEvent -> {
                when (event.action) {
                    MediaEventType.STARTED -> {
                        // Clearing first keeps values from an earlier media out of the new
                        // session. For example, old error details or an old url would otherwise
                        // stay attached to crashes from the next video.
                        resetData()
                        // Set player version
                        listener.onCustomKeyUpdate(Data.PlayerVersion.key, "7.1.0")
                        // Set player state
                        listener.onCustomKeyUpdate(
                            Data.PlayerState.key,
                            PlayerState.Created.value
                        )
                        // The same key is written twice in a row, so the listener sees CREATED and
                        // then SETUP, and SETUP is the value left.
                        listener.onCustomKeyUpdate(
                            Data.PlayerState.key,
                            PlayerState.Setup.value
                        )
                        // Set origin id and video url
                        event.media?.let { ftvMedia ->
                            listener.onCustomKeyUpdate(Data.PlayerOriginId.key, ftvMedia.value)
                            // The url key is written only when both the internal media and its url
                            // are non-null; otherwise it stays empty from the reset.
                            ftvMedia.internalMedia?.url?.let { finalUrl ->
                                listener.onCustomKeyUpdate(Data.PlayerVideoUrl.key, finalUrl)
                            }
                        }
                    }

                    MediaEventType.STOPPED -> {
                        // STOPPED is reported as KILLED, replacing any earlier state.
                        listener.onCustomKeyUpdate(Data.PlayerState.key, PlayerState.Killed.value)
                    }

                    MediaEventType.COMPLETED -> {
                        // Completion overwrites the state only; the version, origin id and url
                        // keys keep their values.
                        listener.onCustomKeyUpdate(
                            Data.PlayerState.key,
                            PlayerState.PlaybackComplete.value
                        )
                    }

                    else -> {
                        /* no-op */
                    }
                }
            }

            is FtvPlayerTrackEvent.ErrorEvent -> {
                when (event.action) {
                    // Only an exception with a non-null message is recorded; otherwise the
                    // previous error details remain.
                    ErrorAction.ON_ERROR -> {
                        // save error detail
                        event.exception?.message?.let { message ->
                            listener.onCustomKeyUpdate(Data.PlayerErrorDetails.key, message)
                        }
                    }

                    else -> {
                        /* no-op */
                    }
                }
            }

            else -> {
                /* no-op */
            }
        }
    }

    /**
     * Sends an empty string for each of the five keys, one call per key, in the order shown.
     */
    private fun resetData() {
        listener.onCustomKeyUpdate(Data.PlayerVersion.key, "")
        listener.onCustomKeyUpdate(Data.PlayerState.key, "")
        listener.onCustomKeyUpdate(Data.PlayerOriginId.key, "")
        listener.onCustomKeyUpdate(Data.PlayerErrorDetails.key, "")
        listener.onCustomKeyUpdate(Data.PlayerVideoUrl.key, "")
    }

    /**
     * Each value is the text written under the player state key.
     */
    private enum class PlayerState(val value: String) {
        Created("CREATED"),
        Setup("SETUP"),
        TokenRequestReceived("TOKEN_REQUEST_RECEIVED"),
        PlaybackStarted("PLAYBACK_STARTED"),
        PlaybackComplete("PLAYBACK_COMPLETE"),
        Killed("KILLED")
    }

    /**
     * Each key is the custom key name sent to the listener.
     */
    private enum class Data(val key: String) {
        PlayerVersion("FTVP_VERSION"),
        PlayerState("FTVP_PLAYERSTATE"),
        PlayerOriginId("FTVP_ORIGINID"),
        PlayerErrorDetails("FTVP_ERRORDETAILS"),
        PlayerVideoUrl("FTVP_VIDEOURL")
    }

    /**
     * Implementations receive every update in call order and pass it on to the crash logger.
     */
    interface Listener {
        fun onCustomKeyUpdate(key: String, value: String)
    }
}
