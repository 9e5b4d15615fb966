/*
 * Supplies WeatherRepository by taking a WeatherRepositoryImpl from its provider and returning
 * whatever DataModule.provideWeatherRepository makes of it, which must be non-null.
 */
package fr.telrobex.outremer.internal.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.telrobex.data.weather.repository.WeatherRepositoryImpl;
import fr.telrobex.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

public final class DataModule_ProvideWeatherRepositoryFactory implements Factory<WeatherRepository> {
  private final DataModule module;

  /**
   * Fetched lazily inside get(), so building this factory does not ask for the implementation.
   */
  private final Provider<WeatherRepositoryImpl> weatherRepositoryImplProvider;

  public DataModule_ProvideWeatherRepositoryFactory(DataModule module,
      Provider<WeatherRepositoryImpl> weatherRepositoryImplProvider) {
    this.module = module;
    this.weatherRepositoryImplProvider = weatherRepositoryImplProvider;
  }

  @Override
  public WeatherRepository get() {
    // No result is kept; repeated calls fetch again from the provider and call the module again.
    return provideWeatherRepository(module, weatherRepositoryImplProvider.get());
  }

  public static DataModule_ProvideWeatherRepositoryFactory create(DataModule module,
      Provider<WeatherRepositoryImpl> weatherRepositoryImplProvider) {
    return new DataModule_ProvideWeatherRepositoryFactory(module, weatherRepositoryImplProvider);
  }

  public static WeatherRepository provideWeatherRepository(DataModule module,
      WeatherRepositoryImpl weatherRepositoryImpl) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideWeatherRepository(weatherRepositoryImpl));
  }
}
