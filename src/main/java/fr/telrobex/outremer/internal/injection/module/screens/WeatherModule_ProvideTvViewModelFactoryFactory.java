/*
 * Supplies a ViewModelProvider.Factory built from a WeatherViewModel Provider by calling
 * WeatherModule.provideTvViewModelFactory. The module and provider are stored at construction, and
 * each get passes them to the static method with a null check.
 */
package fr.telrobex.outremer.internal.injection.module.screens;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.presentation.home.weather.WeatherViewModel;

import javax.inject.Provider;

public final class WeatherModule_ProvideTvViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final WeatherModule module;

  /**
   * Forwarded as a Provider, so no WeatherViewModel is built by this class.
   */
  private final Provider<WeatherViewModel> weatherProvider;

  public WeatherModule_ProvideTvViewModelFactoryFactory(WeatherModule module,
      Provider<WeatherViewModel> weatherProvider) {
    this.module = module;
    this.weatherProvider = weatherProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The module method runs again on each call.
    return provideTvViewModelFactory(module, weatherProvider);
  }

  public static WeatherModule_ProvideTvViewModelFactoryFactory create(WeatherModule module,
      Provider<WeatherViewModel> weatherProvider) {
    return new WeatherModule_ProvideTvViewModelFactoryFactory(module, weatherProvider);
  }

  public static ViewModelProvider.Factory provideTvViewModelFactory(WeatherModule instance,
      Provider<WeatherViewModel> weatherProvider) {
    // Throws NullPointerException via checkNotNullFromProvides if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTvViewModelFactory(weatherProvider));
  }
}
