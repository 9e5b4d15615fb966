/*
 * Provides GetSearchHistoryUseCase objects backed by a WeatherRepository taken from a Provider at
 * request time, following the same structure as the other weather use case factories.
 */
package fr.telrobex.domain.weather.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

public final class GetSearchHistoryUseCase_Factory implements Factory<GetSearchHistoryUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public GetSearchHistoryUseCase_Factory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public GetSearchHistoryUseCase get() {
    // Resolves the repository and builds a new use case on every call.
    return newInstance(weatherRepositoryProvider.get());
  }

  public static GetSearchHistoryUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new GetSearchHistoryUseCase_Factory(weatherRepositoryProvider);
  }

  /**
   * Direct construction path for when a repository is already available.
   */
  public static GetSearchHistoryUseCase newInstance(WeatherRepository weatherRepository) {
    return new GetSearchHistoryUseCase(weatherRepository);
  }
}
