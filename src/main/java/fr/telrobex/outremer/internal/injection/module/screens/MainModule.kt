/*
 * Gives MainActivity's subcomponent two named base URLs and a ViewModelProvider.Factory that
 * builds MainViewModel from a Dagger Provider.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.MainViewModel
import javax.inject.Named
import javax.inject.Provider

@Module
class MainModule {

    /**
     * Other screen modules provide the same name, which is allowed only because each module is
     * installed in a separate subcomponent.
     */
    @Provides
    @Named("baseUrl")
    fun providesBaseUrl() = "https://news.example/"

    @Provides
    @Named("baseYattaUrl")
    fun providesYattaUrl() = "https://api.example/"

    @Provides
    fun provideMainViewModelFactory(mainViewModelProvider: Provider<MainViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    // Requesting any class other than MainViewModel throws
                    // IllegalArgumentException.
                    MainViewModel::class.java -> mainViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
