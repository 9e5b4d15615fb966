/*
 * Gives the onboarding summary screen a ViewModelProvider.Factory that returns the view model from
 * its Provider.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.activities.OnBoardingSummaryViewModel
import javax.inject.Provider

@Module
class OnBoardingSummaryModule {

    @Provides
    fun provideOnBoardingSummaryViewModelFactory(onBoardingSummaryProvider: Provider<OnBoardingSummaryViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The requested class must be exactly OnBoardingSummaryViewModel to get the
                // Provider's instance. Any other class, subclasses included, throws
                // IllegalArgumentException, so this factory serves that one screen only.
                return when (modelClass) {
                    OnBoardingSummaryViewModel::class.java -> onBoardingSummaryProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
