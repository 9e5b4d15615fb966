/*
 * Gives the other territories screen a ViewModelProvider.Factory backed by the Provider of its
 * view model.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.modules.other_territories.OtherTerritoriesViewModel
import javax.inject.Provider

@Module
class OtherTerritoriesModule {

    @Provides
    fun provideOtherTerritoriesViewModelFactory(otherTerritoriesViewModelProvider: Provider<OtherTerritoriesViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only a request for exactly OtherTerritoriesViewModel::class.java returns the
                // Provider's instance. Any other class throws IllegalArgumentException naming the
                // class that was asked for.
                return when (modelClass) {
                    OtherTerritoriesViewModel::class.java -> otherTerritoriesViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
