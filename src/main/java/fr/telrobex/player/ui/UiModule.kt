/*
 * Factory for the player's UI: builds a UiManager paired with a ComposeUiManager, and separately
 * an AdsUiManager; offlineProvider may be null.
 */
package fr.telrobex.player.ui

import android.content.Context
import fr.telrobex.player.manager.EventsManager
import fr.telrobex.player.offline.FtvOfflineProvider

interface UiModule {
    fun createUiManager(context: Context, eventsManager: EventsManager, offlineProvider: FtvOfflineProvider?): Pair<UiManager, ComposeUiManager>
    fun createAdsUiManager(context: Context, eventsManager: EventsManager): AdsUiManager
}
