/*
 * Connects the player UI to the player. Each UiManager.Listener callback either answers a question
 * from the player's current state (picture-in-picture, zoom, next or previous video, cast views)
 * or passes a user action on. Where an action is tracked, the events manager is usually told
 * first, and then the playback, ad, cast, seek or session object that acts on it is called. Every
 * view-dependent handler reads the view through playerView?.get() and does nothing when that
 * returns null. Changing media always goes through setPlayerSession, with a PlayOrigin that names
 * what triggered the change.
 */
package fr.telrobex.player

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import fr.telrobex.player.cast.CastOverlay
import fr.telrobex.player.cast.FtvCastVideo
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.init.FtvPlayerSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.highlights.Highlight

/**
 * Keeps no state of its own: every read and every write goes through player.
 */
class FtvPlayerUiManagerListener(val player: FtvPlayerImpl) : UiManager.Listener {
    override fun onUserZoomIn() {
        player.playerView?.get()?.let {
            // zoomed is read before setZoomIn, so the event carries the zoom state from before the
            // gesture.
            player.eventsManager.onUserZoomIn(it.zoomed)
            it.setZoomIn(true)
        }
    }

    override fun onUserZoomOut() {
        player.playerView?.get()?.let {
            // As with zoom-in, the event gets the zoom state from before the change.
            player.eventsManager.onUserZoomOut(it.zoomed)
            it.setZoomOut(true)
        }
    }

    override fun isInPiPMode(): Boolean {
        // When there is no PiP manager, the player counts as not being in picture-in-picture mode.
        return player.pipManager?.inPictureInPictureMode ?: false
    }

    override fun isZoomed(): Boolean {
        // Reports false once the player view is no longer available.
        return player.playerView?.get()?.zoomed ?: false
    }

    override fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {
        // Tracking and the UI manager's own handling run for every button, including those that
        // the when below drops through else.
        player.eventsManager.onItemClick(ftvPlayerControllerButton)
        player.uiManager?.processItemClick(ftvPlayerControllerButton)
        when (ftvPlayerControllerButton) {
            is FtvPlayerControllerButton.PictureInPicture -> player.startPiPMode(PiPStartOrigin.PLAYER_BUTTON)
            is FtvPlayerControllerButton.ClickThrough -> {
                player.daiManager?.onClickThroughClick()
                player.playerManager.onAdsClicked()
            }
            is FtvPlayerControllerButton.Fullscreen -> {
                // The direction comes from the button's toIn flag, and the cause is recorded as
                // CLICK.
                player.playerView?.get()?.setFullScreen(ftvPlayerControllerButton.toIn, FullScreenCauseBy.CLICK)
            }
            is FtvPlayerControllerButton.ComingNext -> {
                // The coming-next click is tracked before the switch to the next video.
                player.eventsManager.onComingNextEvent(ComingNextAction.CLIC)
                player.playNextVideo(PlayOrigin.COMING_NEXT)
            }
            is FtvPlayerControllerButton.Next -> {
                player.playNextVideo(PlayOrigin.NEXT_BUTTON)
            }
            is FtvPlayerControllerButton.Prev -> {
                player.playPreviousVideo()
            }
            is FtvPlayerControllerButton.Retry,
            is FtvPlayerControllerButton.Reload -> {
                // Retry and Reload restart the current media in a fresh session; nothing happens
                // when there is no current media or no session.
                player.currentMedia?.let { media ->
                    if ((media is FtvMedia.FtvAudio || !(media as FtvMedia.FtvVideo).isLive || media.isTimeshiftable)
                        && player.playerManager.getCurrentPosition() > 0
                    ) {
                        // Reached only for audio, non-live video or timeshiftable live video, and
                        // only when the position is above 0. For example, a replay stopped at 125
                        // gets startPositionSec 125. A live video without timeshift keeps its
                        // earlier start value. The media object is changed in place, so the new
                        // session starts from it.
                        media.startPositionSec = player.playerManager.getCurrentPosition()
                    }
                    player.playerSession?.let {
                        // The new session keeps the previous session's consent. Retry maps to
                        // RETRY_AFTER_ERROR and Reload maps to RELAUNCH_AFTER_INACTIVITY.
                        player.setPlayerSession(
                            FtvPlayerSession(media as FtvMedia, it.consent),
                            if (ftvPlayerControllerButton == FtvPlayerControllerButton.Retry) PlayOrigin.RETRY_AFTER_ERROR else PlayOrigin.RELAUNCH_AFTER_INACTIVITY
                        )
                    }
                }
            }
            is FtvPlayerControllerButton.BackArrow -> {
                // Does nothing when no back-arrow callback has been set.
                player.backArrowClicked?.invoke()
            }
            is FtvPlayerControllerButton.Play,
            is FtvPlayerControllerButton.PlayAgain,
            is FtvPlayerControllerButton.Pause,
            is FtvPlayerControllerButton.Stop,
            is FtvPlayerControllerButton.TimeshiftToBeginning,
            is FtvPlayerControllerButton.TimeshiftToProgramBeginning,
            is FtvPlayerControllerButton.TimeshiftToLive -> {
                // These playback and timeshift buttons are handled entirely by the player manager,
                // which receives the button itself.
                player.playerManager.onMediaItemClick(ftvPlayerControllerButton)
            }
            is FtvPlayerControllerButton.FastBackward -> {
                // fromGesture is passed through to the seek; no seek happens when there is no
                // backward/forward manager.
                player.backwardForwardManager?.seekBackward(ftvPlayerControllerButton.fromGesture)
            }
            is FtvPlayerControllerButton.FastForward -> {
                player.backwardForwardManager?.seekForward(ftvPlayerControllerButton.fromGesture)
            }
            else -> Unit
        }
    }

    override fun onShowAccessibilityScreen(audioTrackNb: Int, subtitleTrackNb: Int) {
        player.eventsManager.onShowAccessibilityScreen(audioTrackNb, subtitleTrackNb)
        player.uiManager?.onShowAccessibilityClick()
    }

    override fun onSeekEvent(position: Int, mode: UiManager.SeekMode, highlight: Highlight?) {
        player.eventsManager.onSeekEvent(position, mode, highlight)
        // ON_START_SEEK is tracked but never applied; the position only changes for the other seek
        // modes.
        if (mode != UiManager.SeekMode.ON_START_SEEK) {
            player.playerManager.seekTo(position)
        }
    }

    override fun onVideoSelected(position: Int) {
        // A negative tunnel position is logged and ignored. For a valid one, playback changes only
        // if the tunnel listener exists and returns a session.
        if (position < 0) {
            Log.e(FtvPlayer.LOG_TAG, "Unable to play video in tunnel, position : $position")
        } else {
            player.tunnelListener?.getPlayerSession(position)?.let {
                player.setPlayerSession(it, PlayOrigin.TUNNEL_VIEW)
            }
        }
    }

    override fun onSubtitleSelected(track: TrackFormat?) {
        // The track may be null and is passed through unchanged; ActionOrigin.UI marks the choice
        // as made in the player UI.
        player.playerManager.onSubtitleSelected(track, ActionOrigin.UI)
    }

    override fun onAudioSelected(track: TrackFormat?) {
        player.playerManager.onAudioSelected(track, ActionOrigin.UI)
    }

    override fun onQualityOpen() {
        player.eventsManager.onQualityOpen()
    }

    override fun onQualitySelected(quality: QualityUtils.Quality?, fromEcoMode: Boolean) {
        player.playerManager.onQualitySelected(quality, fromEcoMode)
    }

    override fun onSpeedOpen() {
        player.eventsManager.onSpeedOpen()
    }

    override fun hasNextVideo(): Boolean {
        return player.hasNextVideo()
    }

    override fun hasPreviousVideo(): Boolean {
        return player.hasPreviousVideo()
    }

    override fun getMediaRouteButton(context: Context, colorStateList: ColorStateList): View? {
        // Returns null when there is no cast manager, so the UI gets no route button.
        return player.castManager?.provideMediaRoute(context, colorStateList)
    }

    override fun getCastOverlayLayout(context: Context): CastOverlay? {
        return player.castManager?.getCastOverlayLayout(context)?.apply {
            // Copies the player's back-arrow setting onto the cast overlay.
            if (player.backArrowAdded) {
                addControllerItem(FtvPlayerControllerItem.BACK_ARROW)
            }
        }
    }

    override fun onCastVideo() {
        // Only video media can be cast, so audio or missing media returns before any cast call.
        if (player.playerSession?.media == null || player.playerSession?.media !is FtvMedia.FtvVideo) {
            return
        }
        // Casts a list holding just the current video, converted through FtvCastVideo's
        // toFtvCastVideo extension.
        player.castManager?.castVideos(listOf(with(FtvCastVideo) { (player.playerSession?.media as FtvMedia.FtvVideo).toFtvCastVideo() }))
    }

    override fun onCurrentViewSet(viewType: UiManager.ViewType) {
        // CONTROLLER reports the controls as shown. ECO_MODE, ACCESSIBILITY, SETTINGS and
        // INTERRUPTION report them as hidden. Any other view type makes neither call.
        if (viewType == UiManager.ViewType.CONTROLLER) {
            player.playerManager.onControllerDisplayed()
        } else if (viewType == UiManager.ViewType.ECO_MODE || viewType == UiManager.ViewType.ACCESSIBILITY || viewType == UiManager.ViewType.SETTINGS || viewType == UiManager.ViewType.INTERRUPTION) {
            player.playerManager.onControllerHidden()
        }
    }

    override fun onAdsControllerDisplayed() {
        // Gives the player manager five layers of the player view when the ad controls appear;
        // nothing is passed once the view is gone.
        player.playerView?.get()?.let { view ->
            player.playerManager.onAdsControllerDisplayed(
                listOf(
                    view.subtitleView,
                    view.widgetsFrameLayout,
                    view.adsWidgetsFrameLayout,
                    view.consoleFrameLayout,
                    view.coordinatorLayout
                )
            )
        }
    }

    override fun onSpeedSelected(speed: Float) {
        // The speed is applied before it is tracked.
        player.playerManager.onSpeedSelected(speed)
        player.eventsManager.onSpeedSelected(speed)
    }

    override fun onRecommendationSelected(recommendation: Recommendation) {
        player.eventsManager.onRecommendationClick(recommendation.origin)
        // The click is tracked even when the recommendation has no session, in which case nothing
        // new plays.
        recommendation.playerSession?.also {
            player.setPlayerSession(it, PlayOrigin.RECOMMENDATION)
        }
    }

    override fun onPlayAgainCurrentVideo() {
        player.eventsManager.onPlayAgainClick(true)
        // Replays by submitting the current session again, unchanged, with PLAY_AGAIN_BUTTON as
        // the origin.
        player.playerSession?.also {
            player.setPlayerSession(it, PlayOrigin.PLAY_AGAIN_BUTTON)
        }
    }
}
