/*
 * Supplies the consent activity's subcomponent with a ViewModelProvider.Factory. The factory can
 * only create ATInternetConsentViewModel, pulling each instance from a Dagger Provider.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.activities.ATInternetConsentViewModel
import javax.inject.Provider

@Module
class ATInternetConsentModule {

    @Provides
    fun provideATInternetConsentViewModelFactory(atInternetConsentViewModelProvider: Provider<ATInternetConsentViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    // The unchecked cast holds only because this branch is reached exactly when T
                    // is ATInternetConsentViewModel. Any other class falls through to
                    // IllegalArgumentException.
                    ATInternetConsentViewModel::class.java -> atInternetConsentViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
