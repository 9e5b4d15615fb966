package fr.telrobex.player.injection

import android.content.Context
import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.manager.UserPreferencesRepository

/**
 * Builds the player that FtvPlayer.attachPlayer hands out.
 */
interface FtvPlayerProvider {
    fun instantiatePlayer(
        context: Context,
        providers: FtvModuleProvider?,
        userPreferencesRepository: UserPreferencesRepository
    ): FtvPlayer
}
