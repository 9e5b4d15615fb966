/*
 * Provides HasStoredHistoryUseCase objects, each receiving a WeatherRepository obtained from the
 * stored Provider when get() runs.
 */
package fr.telrobex.domain.weather.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

public final class HasStoredHistoryUseCase_Factory implements Factory<HasStoredHistoryUseCase> {
  /**
   * Kept as a Provider so the repository is not created until a use case is requested.
   */
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public HasStoredHistoryUseCase_Factory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public HasStoredHistoryUseCase get() {
    // Builds a new use case on each call; the factory caches nothing.
    return newInstance(weatherRepositoryProvider.get());
  }

  public static HasStoredHistoryUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new HasStoredHistoryUseCase_Factory(weatherRepositoryProvider);
  }

  public static HasStoredHistoryUseCase newInstance(WeatherRepository weatherRepository) {
    return new HasStoredHistoryUseCase(weatherRepository);
  }
}
