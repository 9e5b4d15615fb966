package fr.telrobex.player.injection

import android.content.Context
import fr.telrobex.player.FtvPlayer
import fr.telrobex.player.FtvPlayerImpl
import fr.telrobex.player.manager.UserPreferencesRepository

class FtvPlayerProviderImpl : FtvPlayerProvider {
    override fun instantiatePlayer(
        context: Context,
        providers: FtvModuleProvider?,
        userPreferencesRepository: UserPreferencesRepository
    ): FtvPlayer = FtvPlayerImpl(context, providers, userPreferencesRepository)
}
