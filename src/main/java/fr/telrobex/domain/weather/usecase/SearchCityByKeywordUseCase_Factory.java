/*
 * Provides SearchCityByKeywordUseCase objects built on a WeatherRepository fetched from a Provider
 * at request time.
 */
package fr.telrobex.domain.weather.usecase;

import dagger.internal.Factory;

import fr.telrobex.domain.weather.repository.WeatherRepository;

import javax.inject.Provider;

public final class SearchCityByKeywordUseCase_Factory implements Factory<SearchCityByKeywordUseCase> {
  private final Provider<WeatherRepository> weatherRepositoryProvider;

  public SearchCityByKeywordUseCase_Factory(Provider<WeatherRepository> weatherRepositoryProvider) {
    this.weatherRepositoryProvider = weatherRepositoryProvider;
  }

  @Override
  public SearchCityByKeywordUseCase get() {
    // Each call resolves the provider again and returns a new use case rather than a shared one.
    return newInstance(weatherRepositoryProvider.get());
  }

  public static SearchCityByKeywordUseCase_Factory create(
      Provider<WeatherRepository> weatherRepositoryProvider) {
    // The provider passes through unresolved, so creating the factory builds no repository.
    return new SearchCityByKeywordUseCase_Factory(weatherRepositoryProvider);
  }

  public static SearchCityByKeywordUseCase newInstance(WeatherRepository weatherRepository) {
    return new SearchCityByKeywordUseCase(weatherRepository);
  }
}
