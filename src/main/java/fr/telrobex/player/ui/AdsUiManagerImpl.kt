/*
 * Drives the ad playback UI by switching the shared parent between a loader and an
 * AdsControllerView. init builds both views and shows the loader, and the first impression
 * switches to the controller. Buffering events swap the two views back and forth, and playback
 * callbacks go straight to the controller. Ad-specific calls pass through a safe cast, so they do
 * nothing if the controller is some other type.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import fr.telrobex.player.ads.AdsType
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.extensions.onGlobalLayout
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.views.AbstractFtvControllerView
import fr.telrobex.player.ui.views.AdsControllerView

open class AdsUiManagerImpl(
    context: Context,
    eventsManager: EventsManager
) : AbstractUiManager(context, eventsManager), AdsUiManager {

    /**
     * Both views must exist before setCurrentView, and the loader stays on screen until
     * onFirstImpression or onBufferingEnd.
     */
    override fun init(attrs: FtvPlayerAttrs) {
        attributes = attrs
        controllerView = initControllerView()
        loaderView = initLoaderView(context)

        setCurrentView(loaderView)
    }

    override fun onCountdownUpdated(remaining: Int) {
        getAdsController()?.updateRemainingDuration(remaining)
    }

    override fun displayClickThrough(visible: Boolean) {
        getAdsController()?.displayClickThrough(visible)
    }

    override fun onDisplayModeChanged(displayMode: DisplayMode?) {
        controllerView.onDisplayModeChanged(displayMode)
    }

    override fun onFirstImpression(adsType: AdsType, currentVideo: FtvMedia.FtvVideo?, estimatedAdsDuration: Int?) {
        setCurrentView(controllerView)
        // currentVideo must be non-null here, since the !! assertion throws NullPointerException
        // on null.
        controllerView.onMediaPlayingStarted(currentVideo!!)
        getAdsController()?.onAdsPlayingStarted(adsType)

        // The onGlobalLayout extension defers notifying the UI listener until a layout pass of the
        // controller.
        controllerView.onGlobalLayout { listener?.onAdsControllerDisplayed() }
    }

    override fun onMediaPlaying() {
        controllerView.onMediaPlaying()
    }

    /**
     * The pause cause is ignored, so every pause is treated the same way.
     */
    override fun onMediaPaused(cause: PauseCause?) {
        controllerView.onMediaPaused()
    }

    override fun onMediaStop() {
        controllerView.onMediaStopped()
    }

    override fun onBufferingStart() {
        setCurrentView(loaderView)
    }

    override fun onBufferingEnd() {
        setCurrentView(controllerView)
    }

    // region UI elements
    override fun initControllerView(): AbstractFtvControllerView =
        AdsControllerView(context).apply {
            // This reads the manager's UI listener at build time, so the media route button stays
            // null unless setUiListener was called before init.
            mediaRouteButton = 
                this@AdsUiManagerImpl.listener?.getMediaRouteButton(
                    context,
                    AppCompatResources.getColorStateList(
                        context,
                        R.color.ftv_player_internal_cast_button_tint_color_selector
                    )!!
                )
            
            init(eventsManager)
            // Tapping the controller toggles its visibility through the manager, which subclasses
            // may override.
            setOnClickListener { this@AdsUiManagerImpl.toggle() }
            // Inside apply, listener refers to the view's own listener, and item clicks are
            // forwarded to the manager's UI listener.
            listener = object : AdsControllerView.Listener {
                override fun onItemClick(button: FtvPlayerControllerButton) {
                    this@AdsUiManagerImpl.listener?.onItemClick(button)
                }
            }
        }
    // endregion

    // region Controller items
    override fun addControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            // Only BACK_ARROW and FULLSCREEN affect the ads controller, and every other item is
            // ignored.
            FtvPlayerControllerItem.BACK_ARROW -> getAdsController()?.updateBackArrow(true)
            FtvPlayerControllerItem.FULLSCREEN -> getAdsController()?.updateFullscreenButton(true)
            else -> Unit
        }
    }

    override fun removeControllerItem(item: FtvPlayerControllerItem) {
        when (item) {
            FtvPlayerControllerItem.BACK_ARROW -> getAdsController()?.updateBackArrow(false)
            FtvPlayerControllerItem.FULLSCREEN -> getAdsController()?.updateFullscreenButton(false)
            else -> Unit
        }
    }
    // endregion

    override fun enable(midrollFinished: Boolean) {
        super.enable(midrollFinished)
        // Visibility is switched in addition to the base class's re-attachment, and disable sets
        // INVISIBLE, which keeps the parent's layout space.
        parentView?.visibility = View.VISIBLE
    }

    override fun disable() {
        super.disable()
        parentView?.visibility = View.INVISIBLE
    }

    /**
     * Returns null when the controller is not an AdsControllerView, which turns the ad-specific
     * calls into no-ops.
     */
    private fun getAdsController(): AdsControllerView? = controllerView as? AdsControllerView
}
