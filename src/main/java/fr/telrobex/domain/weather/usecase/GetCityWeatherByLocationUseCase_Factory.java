/*
 * Provides GetCityWeatherByLocationUseCase objects from a WeatherRepository that is resolved
 * through a Provider only when get() is called, so constructing the factory touches no repository.
 */
package fr.telrobex.domain.weather.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

public final class GetCityWeatherByLocationUseCase_Factory implements Factory<GetCityWeatherByLocationUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public GetCityWeatherByLocationUseCase_Factory(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public GetCityWeatherByLocationUseCase get() {
    // Each call returns a distinct use case. Whether the repository is shared between them depends
    // on its binding.
    return newInstance(weatherRepositoryProvider.get());
  }

  public static GetCityWeatherByLocationUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    // create() simply wraps the provider without resolving it.
    return new GetCityWeatherByLocationUseCase_Factory(weatherRepositoryProvider);
  }

  public static GetCityWeatherByLocationUseCase newInstance(WeatherRepository weatherRepository) {
    return new GetCityWeatherByLocationUseCase(weatherRepository);
  }
}
