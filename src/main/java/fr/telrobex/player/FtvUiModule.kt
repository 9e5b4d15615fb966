/*
 * Builds a player's UI managers: one FtvUiManager serves as the classic UiManager and, wrapped in
 * a ComposeUiManager, supplies the Compose UI, while ads get their own AdsUiManagerImpl.
 */
package fr.telrobex.player

import android.content.Context
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.ui.AdsUiManagerImpl
import fr.telrobex.player.ui.ComposeUiManager
import fr.telrobex.player.ui.FtvUiManager
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.UiModule

class FtvUiModule : UiModule {
    override fun createUiManager(
        context: Context,
        eventsManager: EventsManager,
        offlineProvider: FtvOfflineProvider?
    ): Pair<UiManager, ComposeUiManager> {
        val ftvUiManager = FtvUiManager(
            context = context,
            eventsManager = eventsManager,
            offlineProvider = offlineProvider
        )

        // Both Compose roles get the same FtvUiManager instance, so the audio and pauseroll UI
        // share its state with the returned UiManager.
        val composeUiManager = ComposeUiManager(
            audioComposeUi = ftvUiManager,
            pauserollComposeUi = ftvUiManager
        )

        return ftvUiManager to composeUiManager
    }

    override fun createAdsUiManager(context: Context, eventsManager: EventsManager): AdsUiManagerImpl {
        return AdsUiManagerImpl(context = context, eventsManager = eventsManager)
    }
}
