/*
 * Gives the notifications activity's subcomponent a ViewModelProvider.Factory that builds
 * MesNotificationViewModel through a Dagger Provider.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.modules.mes_notifications.MesNotificationViewModel
import javax.inject.Provider

@Module
class MesNotificationsModule {
    @Provides
    fun provideMesNotificationsViewModelFactory(mesNotifsViewModelProvider: Provider<MesNotificationViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    // A fresh request to the Provider happens only when the ViewModelProvider has
                    // no cached instance and calls create. Any other class throws
                    // IllegalArgumentException.
                    MesNotificationViewModel::class.java -> mesNotifsViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
