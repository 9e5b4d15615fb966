/*
 * Supplies Dagger with a ViewModelProvider.Factory that builds WeatherViewModel through the
 * injected Provider and throws for any other requested class.
 */
package fr.telrobex.outremer.home.weather.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.outremer.home.weather.WeatherViewModel
import javax.inject.Provider

@Module
class WeatherModule {

    @Provides
    fun provideTvViewModelFactory(weatherProvider: Provider<WeatherViewModel>): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                WeatherViewModel::class.java ->
                    (weatherProvider.get() as T)
                else ->
                    throw IllegalArgumentException("modelClass $modelClass not handled")
            }
        }
}
