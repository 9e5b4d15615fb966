/*
 * Creates WeatherViewModel instances from five weather use cases, covering keyword city search,
 * weather by location, search history, weather for several cities and a stored-history check.
 * Construction only records a Provider for each use case. Each get() resolves all five and passes
 * them to newInstance, which calls the WeatherViewModel constructor.
 */
package fr.telrobex.outremer.home.weather;

import dagger.internal.Factory;

import fr.telrobex.domain.weather.usecase.GetCitiesWeathersUseCase;
import fr.telrobex.domain.weather.usecase.GetCityWeatherByLocationUseCase;
import fr.telrobex.domain.weather.usecase.GetSearchHistoryUseCase;
import fr.telrobex.domain.weather.usecase.HasStoredHistoryUseCase;
import fr.telrobex.domain.weather.usecase.SearchCityByKeywordUseCase;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  /**
   * These five final fields are the whole state of the factory and are never reassigned.
   */
  private final Provider<SearchCityByKeywordUseCase> searchCityByKeywordUseCaseProvider;

  private final Provider<GetCityWeatherByLocationUseCase> getCityWeatherByLocationUseCaseProvider;

  private final Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider;

  private final Provider<GetCitiesWeathersUseCase> getCitiesWeathersUseCaseProvider;

  private final Provider<HasStoredHistoryUseCase> hasStoredHistoryUseCaseProvider;

  public WeatherViewModel_Factory(Provider<SearchCityByKeywordUseCase> searchCityByKeywordUseCaseProvider,
      Provider<GetCityWeatherByLocationUseCase> getCityWeatherByLocationUseCaseProvider,
      Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider,
      Provider<GetCitiesWeathersUseCase> getCitiesWeathersUseCaseProvider,
      Provider<HasStoredHistoryUseCase> hasStoredHistoryUseCaseProvider) {
    this.searchCityByKeywordUseCaseProvider = searchCityByKeywordUseCaseProvider;
    this.getCityWeatherByLocationUseCaseProvider = getCityWeatherByLocationUseCaseProvider;
    this.getSearchHistoryUseCaseProvider = getSearchHistoryUseCaseProvider;
    this.getCitiesWeathersUseCaseProvider = getCitiesWeathersUseCaseProvider;
    this.hasStoredHistoryUseCaseProvider = hasStoredHistoryUseCaseProvider;
  }

  @Override
  public WeatherViewModel get() {
    // Providers are queried in constructor-parameter order, with a fresh get() on each one per
    // call. Whether two WeatherViewModel objects share a use case depends on how each provider is
    // bound.
    return newInstance(searchCityByKeywordUseCaseProvider.get(), getCityWeatherByLocationUseCaseProvider.get(), getSearchHistoryUseCaseProvider.get(), getCitiesWeathersUseCaseProvider.get(), hasStoredHistoryUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor. Each call yields a separate factory over the same providers.
   */
  public static WeatherViewModel_Factory create(
      Provider<SearchCityByKeywordUseCase> searchCityByKeywordUseCaseProvider,
      Provider<GetCityWeatherByLocationUseCase> getCityWeatherByLocationUseCaseProvider,
      Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider,
      Provider<GetCitiesWeathersUseCase> getCitiesWeathersUseCaseProvider,
      Provider<HasStoredHistoryUseCase> hasStoredHistoryUseCaseProvider) {
    return new WeatherViewModel_Factory(searchCityByKeywordUseCaseProvider, getCityWeatherByLocationUseCaseProvider, getSearchHistoryUseCaseProvider, getCitiesWeathersUseCaseProvider, hasStoredHistoryUseCaseProvider);
  }

  /**
   * Builds a WeatherViewModel straight from ready use cases, bypassing the providers. Its
   * parameter order must stay aligned with the WeatherViewModel constructor.
   */
  public static WeatherViewModel newInstance(SearchCityByKeywordUseCase searchCityByKeywordUseCase,
      GetCityWeatherByLocationUseCase getCityWeatherByLocationUseCase,
      GetSearchHistoryUseCase getSearchHistoryUseCase,
      GetCitiesWeathersUseCase getCitiesWeathersUseCase,
      HasStoredHistoryUseCase hasStoredHistoryUseCase) {
    return new WeatherViewModel(searchCityByKeywordUseCase, getCityWeatherByLocationUseCase, getSearchHistoryUseCase, getCitiesWeathersUseCase, hasStoredHistoryUseCase);
  }
}
