/*
 * Exposes the ViewModelProvider.Factory built by WeatherModule.provideTvViewModelFactory through
 * Dagger's Factory interface. The WeatherViewModel Provider is passed on unresolved, so this class
 * never creates a view model itself; the module method decides if and when to call it. Nothing is
 * cached, so every get() asks the module again.
 */
package fr.telrobex.outremer.home.weather.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.outremer.home.weather.WeatherViewModel;

import javax.inject.Provider;

public final class WeatherModule_ProvideTvViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final WeatherModule module;

  private final Provider<WeatherViewModel> weatherProvider;

  public WeatherModule_ProvideTvViewModelFactoryFactory(WeatherModule module,
      Provider<WeatherViewModel> weatherProvider) {
    this.module = module;
    this.weatherProvider = weatherProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The Provider itself is forwarded, not provider.get(), which keeps view-model creation out of
    // this call.
    return provideTvViewModelFactory(module, weatherProvider);
  }

  public static WeatherModule_ProvideTvViewModelFactoryFactory create(WeatherModule module,
      Provider<WeatherViewModel> weatherProvider) {
    return new WeatherModule_ProvideTvViewModelFactoryFactory(module, weatherProvider);
  }

  public static ViewModelProvider.Factory provideTvViewModelFactory(WeatherModule instance,
      Provider<WeatherViewModel> weatherProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideTvViewModelFactory(weatherProvider));
  }
}
