/*
 * Gives the splash screen a ViewModelProvider.Factory fed by the Provider of its view model.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.activities.SplashViewModel
import javax.inject.Provider

@Module
class SplashModule {

    @Provides
    fun provideSplashViewModelFactory(splashViewModelProvider: Provider<SplashViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Only SplashViewModel::class.java is served. Asking for any other class throws
                // IllegalArgumentException with that class in the message.
                return when (modelClass) {
                    SplashViewModel::class.java -> splashViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
