package fr.telrobex.player.offline

import android.content.Context

/**
 * The offline module of the player: gives the offline provider.
 */
interface OfflineModule {
    fun getOfflineProvider(context: Context): FtvOfflineProvider?
}
