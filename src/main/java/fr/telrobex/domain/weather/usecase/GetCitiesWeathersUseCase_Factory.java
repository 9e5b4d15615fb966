/*
 * Provides GetCitiesWeathersUseCase objects, each built around a WeatherRepository fetched from a
 * Provider when get() runs.
 */
package fr.telrobex.domain.weather.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

public final class GetCitiesWeathersUseCase_Factory implements Factory<GetCitiesWeathersUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public GetCitiesWeathersUseCase_Factory(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public GetCitiesWeathersUseCase get() {
    // Each call resolves the repository provider anew and constructs a separate use case instance.
    return newInstance(weatherRepositoryProvider.get());
  }

  public static GetCitiesWeathersUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    return new GetCitiesWeathersUseCase_Factory(weatherRepositoryProvider);
  }

  /**
   * Lets callers that hold a WeatherRepository build the use case directly, bypassing the
   * provider.
   */
  public static GetCitiesWeathersUseCase newInstance(WeatherRepository weatherRepository) {
    return new GetCitiesWeathersUseCase(weatherRepository);
  }
}
