/*
 * Declares a Dagger Android subcomponent for each fragment-level screen, each with the module that
 * supplies its screen-specific bindings. The same module class can appear both here and in
 * activity subcomponents, and each subcomponent then gets its own set of those bindings.
 */
package fr.telrobex.outremer.internal.injection.module.binding

import dagger.Module
import dagger.android.ContributesAndroidInjector
import fr.telrobex.outremer.internal.injection.module.FavoritesModule
import fr.telrobex.outremer.internal.injection.module.HomeModule
import fr.telrobex.outremer.internal.injection.module.RadioModule
import fr.telrobex.outremer.internal.injection.module.TVModule
import fr.telrobex.outremer.internal.injection.module.WebModule
import fr.telrobex.outremer.internal.injection.module.screens.WeatherModule
import fr.telrobex.presentation.favoris.FavoritesFragment
import fr.telrobex.presentation.home.HomeFragment
import fr.telrobex.presentation.home.weather.WeatherActivity
import fr.telrobex.presentation.radio.RadioFragment
import fr.telrobex.presentation.tv.TvFragment
import fr.telrobex.presentation.web.WebFragment

@Module
abstract class FragmentBindingModule {

    @ContributesAndroidInjector(modules = [RadioModule::class])
    abstract fun contributeRadioFragment(): RadioFragment

    @ContributesAndroidInjector(modules = [TVModule::class])
    abstract fun contributeTvFragment(): TvFragment

    @ContributesAndroidInjector(modules = [HomeModule::class])
    abstract fun contributeHomeFragment(): HomeFragment

    /**
     * This entry's return type is WeatherActivity, so the generated injector targets that class
     * and is built with WeatherModule.
     */
    @ContributesAndroidInjector(modules = [WeatherModule::class])
    abstract fun contributeMeteoFragment(): WeatherActivity

    /**
     * WebModule's factory and named values are installed only here, so they are visible to
     * WebFragment alone.
     */
    @ContributesAndroidInjector(modules = [WebModule::class])
    abstract fun contributeWebFragment(): WebFragment

    /**
     * FavoritesModule also appears in activity subcomponents. Each of those subcomponents resolves
     * its bindings independently of this one.
     */
    @ContributesAndroidInjector(modules = [FavoritesModule::class])
    abstract fun contributeFavorisFragment(): FavoritesFragment

}
