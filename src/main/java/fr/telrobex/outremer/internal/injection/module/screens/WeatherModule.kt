/*
 * Binds the weather screen's ViewModelProvider.Factory and the base address of its forecast icons.
 */
package fr.telrobex.outremer.internal.injection.module.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import fr.telrobex.presentation.home.weather.WeatherViewModel
import fr.telrobex.presentation.utils.MediaUtils
import javax.inject.Named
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

    /**
     * The address goes through MediaUtils.onBackend before it is bound, so what is injected is the
     * result of that call, not the literal.
     */
    @Provides
    @Named("baseWeatherImageUrl")
    fun providesBaseWeatherImageUrl(): String = MediaUtils.onBackend("https://forecast.example/images/forecast-icons/50/")
}
