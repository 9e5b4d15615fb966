/*
 * Provides the FreeWheel ad module: preroll eligibility, a player, and the MediaTailor-based DAI
 * retriever and manager. Preroll capping compares the time since the last slot end with the
 * video's capping window. The last slot end is kept in a companion field shared by all instances.
 */
package fr.telrobex.player.freewheel

import android.content.Context
import fr.telrobex.player.ads.AdsConfig
import fr.telrobex.player.ads.AdsModule
import fr.telrobex.player.ads.CanShowPreroll
import fr.telrobex.player.core.init.FtvMedia
import fr.telrobex.player.core.scheduler.DaiRetriever
import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.dai.DaiManagerImpl
import fr.telrobex.player.dai.DaiRetrieverImpl
import fr.telrobex.player.dai.MediaTailorWebService
import fr.telrobex.player.manager.DaiManager
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.webservice.model.gateway.InfoOeuvreVideo
import kotlin.coroutines.CoroutineContext

class FreeWheelModule : AdsModule {

    override fun canShowPreroll(ftvVideo: FtvMedia.FtvVideo, inPictureInPictureMode: Boolean): CanShowPreroll {
        // Disabling causes are checked before capping, so a video that fails both reports
        // DISABLED.
        if (ftvVideo.bypassPreroll ||
            ftvVideo.type != FtvMedia.Type.ID ||
            inPictureInPictureMode ||
            !AdsConfig.isAdsPrerollEnabled(ftvVideo.adsConfig?.adsOption)
        ) return CanShowPreroll.NO(NoPrerollCause.DISABLED)

        if (liveCappingFromGateway(ftvVideo)) return CanShowPreroll.NO(NoPrerollCause.CAPPING)

        return CanShowPreroll.YES
    }

    override fun createPlayer(): FreeWheelPlayer = FreeWheelPlayer()

    /**
     * Each call builds a fresh Retrofit service for the retriever.
     */
    override fun createDaiRetriever(context: Context): DaiRetriever = DaiRetrieverImpl(
        context = context,
        mediaTailor = MediaTailorWebService.getService(context)
    )

    override fun createDaiManager(
        context: Context,
        uiManager: UiManager,
        daiRetriever: DaiRetriever,
        coroutineContext: CoroutineContext,
        eventsManager: EventsManager
    ): DaiManager = DaiManagerImpl(
        context = context,
        uiManager = uiManager,
        daiRetriever = daiRetriever,
        coroutineContext = coroutineContext,
        eventsManager = eventsManager
    )

    /**
     * Capping is in seconds and the elapsed time is in milliseconds. A capping of 600 becomes
     * 600000 ms, so a slot that ended 300000 ms ago blocks the preroll. A missing capping gives 0,
     * which blocks only when latestSlotEnd is not in the past.
     */
    private fun liveCappingFromGateway(video: FtvMedia.FtvVideo): Boolean {
        val cappingTime = System.currentTimeMillis() - latestSlotEnd
        val capping = ((video.infoOeuvre as? InfoOeuvreVideo)?.capping
            ?: 0L) * 1000L
        return cappingTime <= capping
    }

    companion object {
        /**
         * Epoch milliseconds. While it stays 0, the elapsed time equals the current epoch time, so
         * only a capping window longer than that would block.
         */
        internal var latestSlotEnd: Long = 0
    }

}
