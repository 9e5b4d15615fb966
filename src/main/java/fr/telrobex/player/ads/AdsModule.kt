package fr.telrobex.player.ads

import android.content.Context
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.manager.DaiManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.UiManager
import kotlin.coroutines.CoroutineContext

/**
 * Define the contract to instantiate some classes used for ads management
 */
interface AdsModule {

    /**
     * May return null; no DAI manager is then created.
     */
    fun createDaiRetriever(context: Context): DaiRetriever?

    fun createPlayer(): AdsPlayer

    /**
     * daiRetriever is the non-null result of createDaiRetriever.
     */
    fun createDaiManager(
        context: Context,
        uiManager: UiManager,
        daiRetriever: DaiRetriever,
        coroutineContext: CoroutineContext,
        eventsManager: EventsManager
    ): DaiManager

    /**
     * Tells whether a preroll can be shown for the given video
     * @param ftvVideo
     * @param inPictureInPictureMode whether the player is in picture-in-picture mode
     * @return YES, or NO with its cause
     */
    fun canShowPreroll(ftvVideo: FtvMedia.FtvVideo, inPictureInPictureMode: Boolean) : CanShowPreroll
}
