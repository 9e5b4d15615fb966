/*
 * Supplies the web fragment's injector with named configuration values and a
 * ViewModelProvider.Factory. The factory builds WebViewModel through a Dagger Provider, so
 * WebViewModel's own dependencies are resolved from this same subcomponent.
 */
package fr.telrobex.outremer.internal.injection.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.web.WebViewModel
import javax.inject.Named
import javax.inject.Provider

@Module
class WebModule {

    @Provides
    @Named("baseUrl")
    fun providesBaseUrl() = "https://news.example/"

    @Provides
    @Named("isDebug")
    fun providesIsDebug(): Boolean = false

    @Provides
    @Named("httpAccessUser")
    fun providesHttpAccessUser(): String = ""

    @Provides
    @Named("httpAccessPassword")
    fun providesHttpAccessPassword(): String = ""

    @Provides
    fun provideWebViewModelFactory(webViewModelProvider: Provider<WebViewModel>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * Instances are fetched from the Provider only when the ViewModelProvider asks for
             * one, not when the module is set up. Any class other than WebViewModel throws
             * IllegalArgumentException.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    WebViewModel::class.java -> webViewModelProvider.get() as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }

}
