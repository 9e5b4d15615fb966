/*
 * Supplies the menu-content screen with named configuration values and a factory that builds
 * MenuContentViewModel. Unlike the other screen modules, it builds the ViewModel by hand from
 * dependencies Dagger injects into the provider method.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.domain.usecase.GetCurrentUseCase
import fr.telrobex.presentation.activities.MenuContentViewModel
import fr.telrobex.presentation.events.INotifyHeaderRemoved
import fr.telrobex.presentation.events.INotifyLoadingComplete
import fr.telrobex.presentation.events.IWebViewClickEvent
import fr.telrobex.presentation.usecase.GetArticleContentFromJsonUseCase
import javax.inject.Named

@Module
class MenuContentModule {

    /**
     * These four named values repeat the ones in WebModule, but they are bound separately inside
     * this module's subcomponent.
     */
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

    /**
     * The five collaborators are resolved once, when Dagger calls this method, and the returned
     * factory captures them. Every MenuContentViewModel the factory creates therefore receives
     * those same instances. If MenuContentViewModel's constructor changes, this parameter list and
     * the call below must change with it, because Dagger does not check this hand-written
     * construction.
     */
    @Provides
    fun provideMenuContentViewModelFactory(iNotifyLoadingComplete: INotifyLoadingComplete, iNotifyHeaderRemoved: INotifyHeaderRemoved, webViewClickEvent: IWebViewClickEvent, getArticleContentFromJsonUseCase: GetArticleContentFromJsonUseCase,
                                           getCurrentUseCase: GetCurrentUseCase): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return when (modelClass) {
                    // Arguments are passed positionally, so their order must match the
                    // constructor's parameter order.
                    MenuContentViewModel::class.java -> MenuContentViewModel(iNotifyLoadingComplete, iNotifyHeaderRemoved, webViewClickEvent, getArticleContentFromJsonUseCase, getCurrentUseCase) as T
                    else -> throw IllegalArgumentException("modelClass $modelClass not handled")
                }
            }
        }
    }
}
