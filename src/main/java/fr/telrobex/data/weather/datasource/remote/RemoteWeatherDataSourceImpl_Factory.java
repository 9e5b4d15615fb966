/*
 * Creates RemoteWeatherDataSourceImpl objects for Dagger from a WeatherApi provider. The provider
 * is stored at construction and resolved on each get(), which hands the API to newInstance.
 * newInstance also serves callers that already hold a WeatherApi and want to skip the provider.
 */
package fr.telrobex.data.weather.datasource.remote;

import dagger.internal.Factory;

import fr.telrobex.data.weather.api.WeatherApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RemoteWeatherDataSourceImpl_Factory implements Factory<RemoteWeatherDataSourceImpl> {
  private final Provider<WeatherApi> weatherApiProvider;

  public RemoteWeatherDataSourceImpl_Factory(Provider<WeatherApi> weatherApiProvider) {
    this.weatherApiProvider = weatherApiProvider;
  }

  @Override
  public RemoteWeatherDataSourceImpl get() {
    return newInstance(weatherApiProvider.get());
  }

  public static RemoteWeatherDataSourceImpl_Factory create(
      Provider<WeatherApi> weatherApiProvider) {
    return new RemoteWeatherDataSourceImpl_Factory(weatherApiProvider);
  }

  public static RemoteWeatherDataSourceImpl newInstance(WeatherApi weatherApi) {
    return new RemoteWeatherDataSourceImpl(weatherApi);
  }
}
