/*
 * Gives the principal territory screen a ViewModelProvider.Factory that takes its view model from
 * the Provider.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.modules.principal.PrincipalTerritoryViewModel
import javax.inject.Provider

@Module
class PrincipalTerritoryModule {

    @Provides
    fun providePrincipalTerritoryViewModelFactory(principalViewModelProvider: Provider<PrincipalTerritoryViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The class comparison is exact: PrincipalTerritoryViewModel gets the Provider's
                // instance, and any other class, subclasses too, throws IllegalArgumentException.
                return when (modelClass) {
                    PrincipalTerritoryViewModel::class.java -> principalViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
