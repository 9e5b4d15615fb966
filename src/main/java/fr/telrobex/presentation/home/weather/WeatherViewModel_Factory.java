/*
 * Constructs WeatherViewModel from five weather use cases: keyword city search, city weather by
 * location, search history, the weather of several cities, and a check for stored history. Each
 * use case comes from its own Provider, which is stored at construction and read only when get()
 * runs, so every call resolves all five again and returns a new view model. create() wraps
 * providers in a new factory, while newInstance() takes ready objects. The five parameters have
 * distinct types, so a reordering in any signature becomes a compile error rather than a silent
 * swap.
 */
package fr.telrobex.presentation.home.weather;

import dagger.internal.Factory;

import fr.telrobex.domain.weather.usecase.GetCitiesWeathersUseCase;
import fr.telrobex.domain.weather.usecase.GetCityWeatherByLocationUseCase;
import fr.telrobex.domain.weather.usecase.GetSearchHistoryUseCase;
import fr.telrobex.domain.weather.usecase.HasStoredHistoryUseCase;
import fr.telrobex.domain.weather.usecase.SearchCityByKeywordUseCase;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final Provider<SearchCityByKeywordUseCase> searchCityByKeywordUseCaseProvider;

  private final Provider<GetCityWeatherByLocationUseCase> getCityWeatherByLocationUseCaseProvider;

  private final Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider;

  private final Provider<GetCitiesWeathersUseCase> getCitiesWeathersUseCaseProvider;

  private final Provider<HasStoredHistoryUseCase> hasStoredHistoryUseCaseProvider;

  public WeatherViewModel_Factory(
      Provider<SearchCityByKeywordUseCase> searchCityByKeywordUseCaseProvider,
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
    // Arguments are evaluated left to right: if one provider throws, the later ones are not called
    // and no view model is built.
    return newInstance(searchCityByKeywordUseCaseProvider.get(), getCityWeatherByLocationUseCaseProvider.get(), getSearchHistoryUseCaseProvider.get(), getCitiesWeathersUseCaseProvider.get(), hasStoredHistoryUseCaseProvider.get());
  }

  public static WeatherViewModel_Factory create(
      Provider<SearchCityByKeywordUseCase> searchCityByKeywordUseCaseProvider,
      Provider<GetCityWeatherByLocationUseCase> getCityWeatherByLocationUseCaseProvider,
      Provider<GetSearchHistoryUseCase> getSearchHistoryUseCaseProvider,
      Provider<GetCitiesWeathersUseCase> getCitiesWeathersUseCaseProvider,
      Provider<HasStoredHistoryUseCase> hasStoredHistoryUseCaseProvider) {
    // Each call makes a new factory and caches nothing, unlike the dependency-free mapper
    // factories.
    return new WeatherViewModel_Factory(searchCityByKeywordUseCaseProvider, getCityWeatherByLocationUseCaseProvider, getSearchHistoryUseCaseProvider, getCitiesWeathersUseCaseProvider, hasStoredHistoryUseCaseProvider);
  }

  public static WeatherViewModel newInstance(
      SearchCityByKeywordUseCase searchCityByKeywordUseCase,
      GetCityWeatherByLocationUseCase getCityWeatherByLocationUseCase,
      GetSearchHistoryUseCase getSearchHistoryUseCase,
      GetCitiesWeathersUseCase getCitiesWeathersUseCase,
      HasStoredHistoryUseCase hasStoredHistoryUseCase) {
    // Parameter order here must match the WeatherViewModel constructor.
    return new WeatherViewModel(searchCityByKeywordUseCase, getCityWeatherByLocationUseCase, getSearchHistoryUseCase, getCitiesWeathersUseCase, hasStoredHistoryUseCase);
  }
}
