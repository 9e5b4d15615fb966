/*
 * Declares the ad player that the host player drives and the Listener it reports back through. The
 * host initialises it with attributes, session, root view, listener, optional cue points and the
 * events and audio focus managers. It then forwards playback state, position, activity lifecycle,
 * picture-in-picture, controller visibility, clicks and pauseroll image loading results. The
 * implementation answers through Listener with adapter readiness, errors, ad progress, countdowns,
 * pauseroll data and the moment it hands control back to the content.
 */
package fr.telrobex.player.ads

import android.view.View
import android.widget.FrameLayout
import com.npaw.youbora.lib6.adapter.AdAdapter
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.state.ActivityState
import fr.telrobex.player.manager.AudioFocusManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.webservice.model.gateway.Pauseroll

interface AdsPlayer {

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun initAds(
        attrs: FtvPlayerAttrs,
        ftvPlayerSession: FtvPlayerSession,
        playerRoot: FrameLayout,
        listener: Listener,
        listCuePoints: FloatArray?,
        eventsManager: EventsManager,
        audioFocusManager: AudioFocusManager
    )

    fun setObstructionViews(views: List<View>)

    fun requestAds()

    fun onAdsRetrieved(
        csid: String,
        caid: String,
        afid: String,
        sfid: String,
        duration: Int?,
        isPreview6h: Boolean
    )

    fun switchDisplayView(view: FrameLayout)

    fun play()

    /**
     * Callers that omit the argument are treated as a manual pause.
     */
    fun pause(manual: Boolean = true)

    fun mute(mute: Boolean)

    fun onMediaStateChanged(mediaState: MediaState)

    fun onMediaPositionUpdated(position: Int, inPiPMode: Boolean)

    fun launchPreroll()

    fun onParentActivityStateChanged(playingAds: Boolean, activityState: ActivityState)

    fun onAdsClicked()

    fun onPictureInPictureModeChanged(inPiPMode: Boolean)

    fun onControllerDisplayed()

    fun onControllerHidden()

    fun onPauserollImageLoadingSuccess()

    fun onPauserollHidden()

    fun onPauserollImageLoadingError()

    fun onPauseByUser(inPiPMode: Boolean, pauseroll: Pauseroll?)

    fun release()

    interface Listener {
        fun <T> onAdapterReady(adAdapter: AdAdapter<T>)
        fun onError(error: String)
        // The flags tell the host whether control returns because no ads came back, a midroll
        // ended or the preroll request failed.
        fun releaseControl(emptyAds: Boolean, midrollFinished: Boolean, prerollRequestFailed: Boolean)
        fun onMediaPaused()
        fun onMediaResumed()
        // Reports actual ad count and duration next to the optional estimates, which may be null.
        fun onMediaStopped(actualAdsDuration: Int, actualAdNumber: Int, estimatedAdsDuration: Int?, estimatedAdNumber: Int?)
        fun onBufferingStart()
        fun onBufferingEnd()
        fun onFirstImpression(adsType: AdsType, estimatedAdsDuration: Int?, estimatedAdNumber: Int?)
        fun onStartMidroll()
        fun displayClickThrough(visible: Boolean)
        fun onCountdownUpdated(remaining: Int)
        fun displayMidrollCountdown(firstCountdown: Boolean, duration: Int)
        fun onPauserollListReceived(firstImageUrl: String?)
        fun preloadPauserollImage(imageUrl: String?)
        fun onPauserollConsumed(clickThroughUrl: String, trackingUrl: String)
    }
}
