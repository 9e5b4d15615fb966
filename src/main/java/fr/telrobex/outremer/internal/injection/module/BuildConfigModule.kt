/*
 * Binds the build's debug flag as an InjectedBoolean qualified "isDebug"; with the shown
 * BuildConfig it is false.
 */
package fr.telrobex.outremer.internal.injection.module

import dagger.Module
import dagger.Provides

import fr.telrobex.outremer.BuildConfig
import fr.telrobex.presentation.utils.InjectedBoolean

import javax.inject.Named

@Module
class BuildConfigModule {

    @Provides
    @Named("isDebug")
    fun provideIsDebug(): InjectedBoolean = InjectedBoolean(BuildConfig.DEBUG)
}
