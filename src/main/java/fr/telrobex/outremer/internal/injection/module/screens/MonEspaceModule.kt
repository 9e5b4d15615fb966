/*
 * Supplies the personal-space activity's subcomponent with a named version string, a named base
 * URL and a factory that builds MonEspaceViewModel from a Dagger Provider.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.modules.mon_espace.MonEspaceViewModel
import javax.inject.Named
import javax.inject.Provider

@Module
class MonEspaceModule {
    /**
     * The version name is a fixed literal returned by this method, so changing it means editing
     * this line.
     */
    @Provides
    @Named("versionName")
    fun providesVersionName() = "3.9.0"

    @Provides
    @Named("baseUrl")
    fun providesBaseUrl() = "https://news.example/"

    @Provides
    fun provideMonEspaceViewModelFactory(monEspaceViewModelProvider: Provider<MonEspaceViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    // Any class other than MonEspaceViewModel throws IllegalArgumentException.
                    MonEspaceViewModel::class.java -> monEspaceViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
